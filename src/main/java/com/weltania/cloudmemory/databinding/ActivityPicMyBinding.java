/*
 * Binds the activity_pic_my layout: twelve typed children under a LinearLayout root, one of which
 * is an included section wrapped in a LayoutBottomResLogicBinding. Both inflate overloads lead to
 * bind, which resolves the include first. It then looks up the eleven other views in order and
 * throws a NullPointerException naming the first absent ID. Only bind calls the private
 * constructor, so every field of a returned binding is set.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltania.cloudmemory.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityPicMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with ID bottom_ll; that section's children are reached through it.
   */
  @NonNull
  public final LayoutBottomResLogicBinding bottomLl;

  @NonNull
  public final FrameLayout flPicMyTop;

  @NonNull
  public final FrameLayout flRvContent;

  @NonNull
  public final ImageView ivNoPic;

  @NonNull
  public final ImageView ivSelectClose;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final ImageView picMyBack;

  @NonNull
  public final ImageView picMyMenu;

  @NonNull
  public final RecyclerView rvMyDay;

  @NonNull
  public final TextView tvMyAlbumName;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Takes the nested binding rather than its root view, so callers reach the bottom section's
   * children through bottomLl.
   */
  private ActivityPicMyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomResLogicBinding bottomLl, @NonNull FrameLayout flPicMyTop,
      @NonNull FrameLayout flRvContent, @NonNull ImageView ivNoPic,
      @NonNull ImageView ivSelectClose, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llSelectAll, @NonNull ImageView picMyBack,
      @NonNull ImageView picMyMenu, @NonNull RecyclerView rvMyDay, @NonNull TextView tvMyAlbumName,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.flPicMyTop = flPicMyTop;
    this.flRvContent = flRvContent;
    this.ivNoPic = ivNoPic;
    this.ivSelectClose = ivSelectClose;
    this.llNoData = llNoData;
    this.llSelectAll = llSelectAll;
    this.picMyBack = picMyBack;
    this.picMyMenu = picMyMenu;
    this.rvMyDay = rvMyDay;
    this.tvMyAlbumName = tvMyAlbumName;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout parameters; attachToParent true
   * requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityPicMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pic_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicMyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_ll;
      // Found as a plain View because it is passed whole to LayoutBottomResLogicBinding.bind.
      View bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the include is bound even when a later view
      // here turns out to be missing.
      LayoutBottomResLogicBinding binding_bottomLl = LayoutBottomResLogicBinding.bind(bottomLl);

      id = R.id.fl_pic_my_top;
      FrameLayout flPicMyTop = rootView.findViewById(id);
      if (flPicMyTop == null) {
        break missingId;
      }

      id = R.id.fl_rv_content;
      FrameLayout flRvContent = rootView.findViewById(id);
      if (flRvContent == null) {
        break missingId;
      }

      // Each lookup casts findViewById's result to the declared type, so a view with the right ID
      // but another class throws ClassCastException.
      id = R.id.iv_no_pic;
      ImageView ivNoPic = rootView.findViewById(id);
      if (ivNoPic == null) {
        break missingId;
      }

      id = R.id.iv_select_close;
      ImageView ivSelectClose = rootView.findViewById(id);
      if (ivSelectClose == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.pic_my_back;
      ImageView picMyBack = rootView.findViewById(id);
      if (picMyBack == null) {
        break missingId;
      }

      id = R.id.pic_my_menu;
      ImageView picMyMenu = rootView.findViewById(id);
      if (picMyMenu == null) {
        break missingId;
      }

      id = R.id.rv_my_day;
      RecyclerView rvMyDay = rootView.findViewById(id);
      if (rvMyDay == null) {
        break missingId;
      }

      id = R.id.tv_my_album_name;
      TextView tvMyAlbumName = rootView.findViewById(id);
      if (tvMyAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast requires activity_pic_my's root to be a LinearLayout; all children are already
      // found, so a wrong root type surfaces here as ClassCastException.
      return new ActivityPicMyBinding((LinearLayout) rootView, binding_bottomLl, flPicMyTop,
          flRvContent, ivNoPic, ivSelectClose, llNoData, llSelectAll, picMyBack, picMyMenu,
          rvMyDay, tvMyAlbumName, tvSelectAll);
    }
    // For example, a missing ll_no_data gives a message ending in ":id/ll_no_data", the full name
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
