package com.google.android.material.badge;

import android.content.Context;

/**
 * Lets badge.BadgeUtils reach BadgeDrawable.createFromSavedState, which material 1.4.0 keeps
 * package-private: this class sits in material's package.
 */
public final class BadgeDrawableAccess {
    public static BadgeDrawable createFromSavedState(Context context, BadgeDrawable.SavedState savedState) {
        return BadgeDrawable.createFromSavedState(context, savedState);
    }
}
