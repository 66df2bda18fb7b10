/*
 * Binds the layout_bottom_res_logic bar: a LinearLayout root with four ImageViews, logicAdd,
 * logicDelete, logicFavor and logicShare. inflate builds the tree and passes the root to bind,
 * which checks the four by ID in order before constructing the binding. The root itself is exposed
 * twice, through getRoot and the bottomRoot field.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weltania.cloudmemory.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutBottomResLogicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind assigns it from the root cast rather than from a
   * findViewById lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout bottomRoot;

  @NonNull
  public final ImageView logicAdd;

  @NonNull
  public final ImageView logicDelete;

  @NonNull
  public final ImageView logicFavor;

  @NonNull
  public final ImageView logicShare;

  private LayoutBottomResLogicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomRoot, @NonNull ImageView logicAdd,
      @NonNull ImageView logicDelete, @NonNull ImageView logicFavor,
      @NonNull ImageView logicShare) {
    this.rootView = rootView;
    this.bottomRoot = bottomRoot;
    this.logicAdd = logicAdd;
    this.logicDelete = logicDelete;
    this.logicFavor = logicFavor;
    this.logicShare = logicShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomResLogicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomResLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView below. parent, if given, only shapes the layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_res_logic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomResLogicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // No ID lookup is needed because this is the root; a root that is not a LinearLayout fails
      // here with a ClassCastException before any child is checked.
      LinearLayout bottomRoot = (LinearLayout) rootView;

      id = R.id.logic_add;
      ImageView logicAdd = (ImageView) rootView.findViewById(id);
      if (logicAdd == null) {
        break missingId;
      }

      id = R.id.logic_delete;
      ImageView logicDelete = (ImageView) rootView.findViewById(id);
      if (logicDelete == null) {
        break missingId;
      }

      id = R.id.logic_favor;
      ImageView logicFavor = (ImageView) rootView.findViewById(id);
      if (logicFavor == null) {
        break missingId;
      }

      id = R.id.logic_share;
      ImageView logicShare = (ImageView) rootView.findViewById(id);
      if (logicShare == null) {
        break missingId;
      }

      return new LayoutBottomResLogicBinding((LinearLayout) rootView, bottomRoot, logicAdd,
          logicDelete, logicFavor, logicShare);
    }
    // id holds the last ID tried. For example, if logic_add and logic_delete resolve but
    // logic_favor does not, the message names logic_favor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
