/*
 * Binds the fragment_dicm_layout layout, a FrameLayout root, to twelve typed members. One member,
 * bottomLl, is a nested binding built from an included subtree, not a plain view. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each id in a fixed order,
 * binds the bottom_ll subtree through LayoutBottomResLogicBinding.bind as soon as it is found, and
 * builds the holder only after every lookup succeeds. Any absent id stops the search and throws an
 * exception naming that id, so a fragment using this class must not touch the fields until bind or
 * inflate has returned.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;
import com.weltania.cloudmemory.widgets.RecyclerPreloadView;

public final class FragmentDicmLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding for the bottom_ll subtree, so its child views are reached through
   * this object rather than directly from this holder.
   */
  @NonNull
  public final LayoutBottomResLogicBinding bottomLl;

  /**
   * Typed as the project's RecyclerPreloadView, so the view with id dicm_rv in this layout must be
   * of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerPreloadView dicmRv;

  @NonNull
  public final ImageView dicmUserHeaderIv;

  @NonNull
  public final ImageView ivDicmMenu;

  @NonNull
  public final ImageView ivNoPic;

  @NonNull
  public final ImageView ivSelectClose;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RelativeLayout rlAutoSave;

  /**
   * A framework Switch; its checked state is read and set through this reference.
   */
  @NonNull
  public final Switch toolSwitch;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tvSelectAll;

  private FragmentDicmLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBottomResLogicBinding bottomLl, @NonNull RecyclerPreloadView dicmRv,
      @NonNull ImageView dicmUserHeaderIv, @NonNull ImageView ivDicmMenu,
      @NonNull ImageView ivNoPic, @NonNull ImageView ivSelectClose,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llSelectAll,
      @NonNull RelativeLayout rlAutoSave, @NonNull Switch toolSwitch, @NonNull TextView tv01,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.dicmRv = dicmRv;
    this.dicmUserHeaderIv = dicmUserHeaderIv;
    this.ivDicmMenu = ivDicmMenu;
    this.ivNoPic = ivNoPic;
    this.ivSelectClose = ivSelectClose;
    this.llNoData = llNoData;
    this.llSelectAll = llSelectAll;
    this.rlAutoSave = rlAutoSave;
    this.toolSwitch = toolSwitch;
    this.tv01 = tv01;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDicmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned FrameLayout is unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDicmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; the manual addView below keeps the return value the
    // FrameLayout root, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_dicm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDicmLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_ll;
      // Looked up as a plain View, because only its subtree is needed here, to build the nested
      // binding.
      View bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws reaches the
      // caller before dicm_rv or later ids are checked.
      LayoutBottomResLogicBinding bindingBottomLl = LayoutBottomResLogicBinding.bind(bottomLl);

      // The remaining eleven ids are checked one by one; the first one that is null ends the block
      // with id still pointing at it.
      id = R.id.dicm_rv;
      RecyclerPreloadView dicmRv = rootView.findViewById(id);
      if (dicmRv == null) {
        break missingId;
      }

      id = R.id.dicm_user_header_iv;
      ImageView dicmUserHeaderIv = rootView.findViewById(id);
      if (dicmUserHeaderIv == null) {
        break missingId;
      }

      id = R.id.iv_dicm_menu;
      ImageView ivDicmMenu = rootView.findViewById(id);
      if (ivDicmMenu == null) {
        break missingId;
      }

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

      id = R.id.rl_auto_save;
      RelativeLayout rlAutoSave = rootView.findViewById(id);
      if (rlAutoSave == null) {
        break missingId;
      }

      id = R.id.tool_switch;
      Switch toolSwitch = rootView.findViewById(id);
      if (toolSwitch == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here, after all
      // lookups and the nested bind have succeeded.
      return new FragmentDicmLayoutBinding((FrameLayout) rootView, bindingBottomLl, dicmRv,
          dicmUserHeaderIv, ivDicmMenu, ivNoPic, ivSelectClose, llNoData, llSelectAll,
          rlAutoSave, toolSwitch, tv01, tvSelectAll);
    }
    // Example: if rl_auto_save is absent but every earlier view exists, id is R.id.rl_auto_save
    // when the block ends, the message ends with id/rl_auto_save, and tool_switch, tv01 and
    // tv_select_all are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
