/*
 * Binds the dialog_share_bottom layout, a ConstraintLayout root, to a close ImageView, a
 * LinearLayout and two TextViews. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the four ids in a fixed order: iv_share_close, ll_share_root,
 * tv_share_circle, tv_share_wechat. It returns a holder only if every one is found, and otherwise
 * throws naming the first missing id, so later ids are never checked once one fails.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class DialogShareBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareClose;

  @NonNull
  public final LinearLayout llShareRoot;

  @NonNull
  public final TextView tvShareCircle;

  @NonNull
  public final TextView tvShareWechat;

  private DialogShareBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShareClose, @NonNull LinearLayout llShareRoot,
      @NonNull TextView tvShareCircle, @NonNull TextView tvShareWechat) {
    this.rootView = rootView;
    this.ivShareClose = ivShareClose;
    this.llShareRoot = llShareRoot;
    this.tvShareCircle = tvShareCircle;
    this.tvShareWechat = tvShareWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_ attributes are not applied until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params while still
    // returning it instead of parent; the manual addView needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_share_close;
      ImageView ivShareClose = rootView.findViewById(id);
      if (ivShareClose == null) {
        break missingId;
      }

      id = R.id.ll_share_root;
      LinearLayout llShareRoot = rootView.findViewById(id);
      if (llShareRoot == null) {
        break missingId;
      }

      // findViewById walks all descendants of rootView, so these TextViews are found whether or
      // not they sit inside llShareRoot.
      id = R.id.tv_share_circle;
      TextView tvShareCircle = rootView.findViewById(id);
      if (tvShareCircle == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = rootView.findViewById(id);
      if (tvShareWechat == null) {
        break missingId;
      }

      // The cast means only a ConstraintLayout root can be bound, even when all four children
      // exist.
      return new DialogShareBottomBinding((ConstraintLayout) rootView, ivShareClose, llShareRoot,
          tvShareCircle, tvShareWechat);
    }
    // Example: with iv_share_close and ll_share_root present but tv_share_circle absent, the
    // message ends with id/tv_share_circle, and tv_share_wechat is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
