/*
 * Places Material BadgeDrawable objects over an anchor view and converts a set of badges to and
 * from parcelable saved state. On API levels below 18 the badge becomes the foreground of a
 * wrapping FrameLayout. From 18 on it is added to the anchor view's overlay, and USE_COMPAT_PARENT
 * picks the path in attach, detach and bounds update alike. Attaching always sets the bounds
 * first. Both conversion methods keep the SparseArray keys, so a restored badge comes back under
 * the key it was saved with.
 */
package badge;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeDrawableAccess;
import com.google.android.material.internal.ParcelableSparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BadgeUtils {

    /**
     * Computed once when the class loads. View overlays only exist from API 18, so older devices
     * use the FrameLayout foreground instead.
     */
    public static final boolean USE_COMPAT_PARENT =  Build.VERSION.SDK_INT < 18;

    private BadgeUtils() {}


    /**
     * The bounds are set before the drawable is handed to its host. In compat mode this replaces
     * any foreground the frame already had.
     */
    public static void attachBadgeDrawable(
            @NonNull BadgeDrawable badgeDrawable, @NonNull View anchorView, @NonNull FrameLayout frameLayout) {
        updateBadgeBounds(badgeDrawable, anchorView, frameLayout);
        if (USE_COMPAT_PARENT) {
            frameLayout.setForeground(badgeDrawable);
        } else {
            anchorView.getOverlay().add(badgeDrawable);
        }
    }


    /**
     * A null badge does nothing. In compat mode the frame's foreground is cleared whatever
     * drawable it holds.
     */
    public static void detachBadgeDrawable(
            @Nullable BadgeDrawable badgeDrawable, @NonNull View anchorView, @NonNull FrameLayout frameLayout) {
        if (badgeDrawable == null) {
            return;
        }

        if (USE_COMPAT_PARENT) {
            frameLayout.setForeground(null);
        } else {
            anchorView.getOverlay().remove(badgeDrawable);
        }
    }


    /**
     * The bounds are the drawing rect of whichever view hosts the drawable, the frame or the
     * anchor. The badge then works out its own position from the anchor and the frame.
     */
    public static void updateBadgeBounds (
            @NonNull BadgeDrawable badgeDrawable, @NonNull View anchorView, @NonNull FrameLayout frameLayout) {
        Rect rect = new Rect();
        if (USE_COMPAT_PARENT) {
            frameLayout.getDrawingRect(rect);
        } else {
            anchorView.getDrawingRect(rect);
        }
        badgeDrawable.setBounds(rect);
        badgeDrawable.updateBadgeCoordinates(anchorView, frameLayout);
    }


    /**
     * Rebuilds one badge per saved entry under the same key. Any null entry throws and the partly
     * built array is dropped. An entry that is not a BadgeDrawable.SavedState fails at the cast
     * with ClassCastException.
     */
    @NonNull
    public static SparseArray<BadgeDrawable> createBadgeDrawablesFromSavedStates(
            Context context, @NonNull ParcelableSparseArray badgeSavedStates) {
        SparseArray<BadgeDrawable> badgeDrawables = new SparseArray<>(badgeSavedStates.size());
        for (int i = 0; i < badgeSavedStates.size(); i++) {
            int key = badgeSavedStates.keyAt(i);
            BadgeDrawable.SavedState savedState =
                    (BadgeDrawable.SavedState) badgeSavedStates.valueAt(i);
            if (savedState == null) {
                throw new IllegalArgumentException("BadgeDrawable's savedState cannot be null");
            }

            BadgeDrawable badgeDrawable = BadgeDrawableAccess.createFromSavedState(context, savedState);
            badgeDrawables.put(key, badgeDrawable);
        }
        return badgeDrawables;
    }


    /**
     * The reverse of createBadgeDrawablesFromSavedStates. Each badge's saved state is stored under
     * its key, and a null badge throws.
     */
    @NonNull
    public static ParcelableSparseArray createParcelableBadgeStates(
            @NonNull SparseArray<BadgeDrawable> badgeDrawables) {
        ParcelableSparseArray badgeSavedStates = new ParcelableSparseArray();
        for (int i = 0; i < badgeDrawables.size(); i++) {
            int key = badgeDrawables.keyAt(i);
            BadgeDrawable badgeDrawable = badgeDrawables.valueAt(i);
            if (badgeDrawable == null) {
                throw new IllegalArgumentException("badgeDrawable cannot be null");
            }

            BadgeDrawable.SavedState savedState = badgeDrawable.getSavedState();
            badgeSavedStates.put(key, savedState);
        }
        return badgeSavedStates;
    }


    /**
     * width and height act as half-extents around (x, y). For example, x=10, y=20, width=4,
     * height=3 gives (6, 17, 14, 23), an 8 by 6 rect. The int casts truncate toward zero.
     */
    public static void setRectCentered(
            @NonNull Rect originalBounds, float x, float y, float width, float height) {
        originalBounds.set(
                (int) (x - width),
                (int) (y - height),
                (int) (x + width),
                (int) (y + height));
    }
}
