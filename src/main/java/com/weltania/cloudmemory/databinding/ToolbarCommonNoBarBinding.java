/*
 * Gives typed access to an inflated toolbar layout whose root is a RelativeLayout, with a plain
 * View, a back ImageView and two TextViews inside it. The inflate overloads create the tree,
 * attach it to a parent only on request, and pass the root to bind. bind finds the children and
 * uses the root itself as the toolbar container. It returns an immutable instance or throws a
 * NullPointerException naming the first child it did not find. Both rootView and rlToolbar end up
 * pointing at the same RelativeLayout.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class ToolbarCommonNoBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so no particular widget subclass is assumed for this child.
   */
  @NonNull
  public final View mineCenterLine;

  /**
   * The same object as rootView, since bind assigns the root itself here; changes made through
   * either reference affect the single root.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final ImageView toolbarBackIv;

  @NonNull
  public final TextView toolbarRightTv;

  @NonNull
  public final TextView toolbarTitleTv;

  private ToolbarCommonNoBarBinding(@NonNull RelativeLayout rootView, @NonNull View mineCenterLine,
      @NonNull RelativeLayout rlToolbar, @NonNull ImageView toolbarBackIv,
      @NonNull TextView toolbarRightTv, @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.mineCenterLine = mineCenterLine;
    this.rlToolbar = rlToolbar;
    this.toolbarBackIv = toolbarBackIv;
    this.toolbarRightTv = toolbarRightTv;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonNoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonNoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the RelativeLayout root that bind
    // casts; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_common_no_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonNoBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup before the root cast, so a missing mineCenterLine is reported as a
      // NullPointerException even when the root is not a RelativeLayout.
      id = R.id.mineCenterLine;
      View mineCenterLine = rootView.findViewById(id);
      if (mineCenterLine == null) {
        break missingId;
      }

      // No lookup happens here, because the root is the toolbar container. This step cannot break
      // out of the block, and it leaves id unchanged. If the root is not a RelativeLayout, it
      // throws ClassCastException before the remaining children are searched.
      RelativeLayout rlToolbar = (RelativeLayout) rootView;

      // The remaining lookups run as toolbarBackIv, toolbarRightTv, toolbarTitleTv; with only the
      // title missing, the message names toolbarTitleTv.
      id = R.id.toolbarBackIv;
      ImageView toolbarBackIv = rootView.findViewById(id);
      if (toolbarBackIv == null) {
        break missingId;
      }

      id = R.id.toolbarRightTv;
      TextView toolbarRightTv = rootView.findViewById(id);
      if (toolbarRightTv == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      TextView toolbarTitleTv = rootView.findViewById(id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      return new ToolbarCommonNoBarBinding((RelativeLayout) rootView, mineCenterLine, rlToolbar,
          toolbarBackIv, toolbarRightTv, toolbarTitleTv);
    }
    // Resolves the failing id to its resource name for the message; an id unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
