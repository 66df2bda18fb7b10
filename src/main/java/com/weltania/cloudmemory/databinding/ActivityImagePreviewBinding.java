/*
 * Binds the activity_image_preview layout. bind looks up an included bottom_ll view, two
 * ImageViews, a TextView and a ViewPager2 by id, wraps bottom_ll in a LayoutBottomResLogicBinding,
 * and stores them with the root FrameLayout. inflate loads the layout and hands its root to bind.
 * If a child is missing, a NullPointerException names the first absent id.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weltania.cloudmemory.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the included layout, whose children are reached through this object.
   */
  @NonNull
  public final LayoutBottomResLogicBinding bottomLl;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final ImageView ivPicBack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ViewPager2 vpPicPreview;

  private ActivityImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBottomResLogicBinding bottomLl, @NonNull ImageView downloadIv,
      @NonNull ImageView ivPicBack, @NonNull TextView tvDate,
      @NonNull ViewPager2 vpPicPreview) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.downloadIv = downloadIv;
    this.ivPicBack = ivPicBack;
    this.tvDate = tvDate;
    this.vpPicPreview = vpPicPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_ll;
      // Kept as a plain View since only LayoutBottomResLogicBinding.bind consumes it.
      View bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }
      // The nested binding is built before the four remaining lookups run.
      LayoutBottomResLogicBinding binding_bottomLl = LayoutBottomResLogicBinding.bind(bottomLl);

      id = R.id.download_iv;
      ImageView downloadIv = (ImageView) rootView.findViewById(id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.iv_pic_back;
      ImageView ivPicBack = (ImageView) rootView.findViewById(id);
      if (ivPicBack == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.vp_pic_preview;
      // The pager is the last lookup, so the constructor below runs only after all five views are
      // found.
      ViewPager2 vpPicPreview = (ViewPager2) rootView.findViewById(id);
      if (vpPicPreview == null) {
        break missingId;
      }

      return new ActivityImagePreviewBinding((FrameLayout) rootView, binding_bottomLl, downloadIv,
          ivPicBack, tvDate, vpPicPreview);
    }
    // id still holds the lookup that broke out, and it is converted here to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
