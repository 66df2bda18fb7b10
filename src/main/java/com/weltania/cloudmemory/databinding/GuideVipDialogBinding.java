/*
 * Binds the guide_vip_dialog layout, whose root is a LinearLayout. The inflate overloads hand the
 * root to bind, which checks the two image views and throws on the first one missing. The loading
 * field needs no lookup because it is the root itself.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class GuideVipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuideVip;

  @NonNull
  public final ImageView ivVipClose;

  /**
   * The same object as the root that getRoot returns; bind sets it from the cast of the root.
   */
  @NonNull
  public final LinearLayout loading;

  private GuideVipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuideVip,
      @NonNull ImageView ivVipClose, @NonNull LinearLayout loading) {
    this.rootView = rootView;
    this.ivGuideVip = ivGuideVip;
    this.ivVipClose = ivVipClose;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is asked for, addView does it, so the view
    // handed to bind is the new root.
    View root = inflater.inflate(R.layout.guide_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideVipDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_guide_vip;
      ImageView ivGuideVip = rootView.findViewById(R.id.iv_guide_vip);
      if (ivGuideVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_close;
      ImageView ivVipClose = rootView.findViewById(R.id.iv_vip_close);
      if (ivVipClose == null) {
        break missingId;
      }

      // There is no findViewById or null check here because the root is reused as loading. This
      // step cannot fail except by ClassCastException if the root is not a LinearLayout.
      LinearLayout loading = (LinearLayout) rootView;

      return new GuideVipDialogBinding((LinearLayout) rootView, ivGuideVip, ivVipClose, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
