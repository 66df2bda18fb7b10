/*
 * Binds the app_update_dialog layout to typed fields under a RelativeLayout root: a title text and
 * a content text, a close image, an install button and a FrameLayout. Both inflate overloads
 * produce the tree and pass it to bind, which finds each of the five ids before the private
 * constructor runs.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class AppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInstallOK;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as FrameLayout, so the layout must use a FrameLayout, or a subclass, for this id,
   * because bind's assignment casts to that type.
   */
  @NonNull
  public final FrameLayout llDownLoadInstall;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private AppUpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInstallOK,
      @NonNull ImageView ivClose, @NonNull FrameLayout llDownLoadInstall,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInstallOK = btnInstallOK;
    this.ivClose = ivClose;
    this.llDownLoadInstall = llDownLoadInstall;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-derived layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.app_update_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout, because the final cast throws otherwise.
   */
  @NonNull
  public static AppUpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If tvContent is missing, the button, close image and frame are found, id holds
    // R.id.tvContent at the break, and tvTitle is never checked.
    missingId: {
      id = R.id.btnInstallOK;
      Button btnInstallOK = rootView.findViewById(id);
      if (btnInstallOK == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llDownLoadInstall;
      FrameLayout llDownLoadInstall = rootView.findViewById(id);
      if (llDownLoadInstall == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so each field receives a non-null view.
      return new AppUpdateDialogBinding((RelativeLayout) rootView, btnInstallOK, ivClose,
          llDownLoadInstall, tvContent, tvTitle);
    }
    // Resolves the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
