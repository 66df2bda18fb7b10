/*
 * Binds the fragment_picture_layout layout, a LinearLayout root that holds a banner container, an
 * included top bar and a RecyclerPreloadView. The inflate overloads inflate the layout and pass
 * its root to bind, which checks the three ids in order and throws on the first one missing. The
 * included bar is not kept as a plain view but wrapped in its own IncludePictureTopLayoutBinding,
 * so its four text views are reached through includeTop.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;
import com.weltania.cloudmemory.widgets.RecyclerPreloadView;

public final class FragmentPictureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flBannerAd;

  /**
   * Nested binding whose getRoot is the view with id include_top in this layout.
   */
  @NonNull
  public final IncludePictureTopLayoutBinding includeTop;

  @NonNull
  public final RecyclerPreloadView pictureRv;

  private FragmentPictureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flBannerAd, @NonNull IncludePictureTopLayoutBinding includeTop,
      @NonNull RecyclerPreloadView pictureRv) {
    this.rootView = rootView;
    this.flBannerAd = flBannerAd;
    this.includeTop = includeTop;
    this.pictureRv = pictureRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl_banner_ad;
      RelativeLayout flBannerAd = rootView.findViewById(R.id.fl_banner_ad);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.include_top;
      // Looked up as a plain View because its child views are resolved by the nested bind call
      // below.
      View includeTop = rootView.findViewById(R.id.include_top);
      if (includeTop == null) {
        break missingId;
      }
      // Runs before picture_rv is checked. A missing child inside the included bar therefore
      // throws from the nested bind, naming that child's id, even if picture_rv is also absent.
      IncludePictureTopLayoutBinding binding_includeTop = IncludePictureTopLayoutBinding.bind(includeTop);

      id = R.id.picture_rv;
      RecyclerPreloadView pictureRv = rootView.findViewById(R.id.picture_rv);
      if (pictureRv == null) {
        break missingId;
      }

      return new FragmentPictureLayoutBinding((LinearLayout) rootView, flBannerAd,
          binding_includeTop, pictureRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
