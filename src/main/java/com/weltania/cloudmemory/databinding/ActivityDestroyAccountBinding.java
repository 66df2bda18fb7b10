/*
 * Binds the activity_destroy_account layout. inflate loads it and calls bind, which resolves eight
 * child views by id (an ImageView, a RadioButton, a LinearLayout, a FrameLayout and four
 * TextViews) and stores them with the root FrameLayout in final fields. Callers either inflate a
 * new tree or bind an existing one, and both paths end in bind. A missing child stops binding with
 * a NullPointerException naming its resource.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class ActivityDestroyAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView destroyGo;

  @NonNull
  public final FrameLayout flPicMyTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout loginLl02;

  @NonNull
  public final RadioButton rbDestroy;

  @NonNull
  public final TextView tvDestroyDesc;

  @NonNull
  public final TextView tvDestroyPolicy;

  @NonNull
  public final TextView tvTitle;

  private ActivityDestroyAccountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView destroyGo, @NonNull FrameLayout flPicMyTop, @NonNull ImageView ivBack,
      @NonNull LinearLayout loginLl02, @NonNull RadioButton rbDestroy,
      @NonNull TextView tvDestroyDesc, @NonNull TextView tvDestroyPolicy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.destroyGo = destroyGo;
    this.flPicMyTop = flPicMyTop;
    this.ivBack = ivBack;
    this.loginLl02 = loginLl02;
    this.rbDestroy = rbDestroy;
    this.tvDestroyDesc = tvDestroyDesc;
    this.tvDestroyPolicy = tvDestroyPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control,
    // and the returned root is the inflated layout root, never parent.
    View root = inflater.inflate(R.layout.activity_destroy_account, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestroyAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all failures: each check breaks out with id still set
    // to the view that was not found, so the error names the first missing id in the order listed.
    missingId: {
      id = R.id.destroy_go;
      TextView destroyGo = (TextView) rootView.findViewById(id);
      if (destroyGo == null) {
        break missingId;
      }

      id = R.id.fl_pic_my_top;
      FrameLayout flPicMyTop = (FrameLayout) rootView.findViewById(id);
      if (flPicMyTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loginLl02;
      LinearLayout loginLl02 = (LinearLayout) rootView.findViewById(id);
      if (loginLl02 == null) {
        break missingId;
      }

      id = R.id.rb_destroy;
      RadioButton rbDestroy = (RadioButton) rootView.findViewById(id);
      if (rbDestroy == null) {
        break missingId;
      }

      id = R.id.tv_destroy_desc;
      TextView tvDestroyDesc = (TextView) rootView.findViewById(id);
      if (tvDestroyDesc == null) {
        break missingId;
      }

      id = R.id.tv_destroy_policy;
      TextView tvDestroyPolicy = (TextView) rootView.findViewById(id);
      if (tvDestroyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded, and the cast assumes the layout root is a FrameLayout.
      return new ActivityDestroyAccountBinding((FrameLayout) rootView, destroyGo, flPicMyTop,
          ivBack, loginLl02, rbDestroy, tvDestroyDesc, tvDestroyPolicy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resolved resource name; for example, an absent
    // tv_title reports its id/tv_title name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
