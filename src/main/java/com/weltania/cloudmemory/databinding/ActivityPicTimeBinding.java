/*
 * Holds typed references to the views of the activity_pic_time layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree and pass it to bind,
 * and bind can also wrap a tree that already exists. Bind finds every required id before it calls
 * the private constructor, so every public field is non-null once an instance exists. The
 * bottom_ll view is wrapped in its own nested binding instead of being kept as a raw view.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.weltania.cloudmemory.R;

public final class ActivityPicTimeBinding implements ViewBinding {
  /**
   * The root of the inflated tree stays private and is reached through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the bottom_ll view, so callers reach that section's views through
   * it rather than through this class.
   */
  @NonNull
  public final LayoutBottomResLogicBinding bottomLl;

  @NonNull
  public final RelativeLayout flBannerAd;

  @NonNull
  public final FrameLayout flPicTimeTop;

  @NonNull
  public final ImageView ivNoPic;

  @NonNull
  public final ImageView ivSelectClose;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final ImageView picTimeClose;

  @NonNull
  public final RecyclerView rvTimeDay;

  @NonNull
  public final RecyclerView rvTimeMonth;

  @NonNull
  public final RecyclerView rvTimeYear;

  @NonNull
  public final TabLayout tbTime;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPicTimeBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBottomResLogicBinding bottomLl, @NonNull RelativeLayout flBannerAd,
      @NonNull FrameLayout flPicTimeTop, @NonNull ImageView ivNoPic,
      @NonNull ImageView ivSelectClose, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llSelectAll, @NonNull ImageView picTimeClose,
      @NonNull RecyclerView rvTimeDay, @NonNull RecyclerView rvTimeMonth,
      @NonNull RecyclerView rvTimeYear, @NonNull TabLayout tbTime, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.flBannerAd = flBannerAd;
    this.flPicTimeTop = flPicTimeTop;
    this.ivNoPic = ivNoPic;
    this.ivSelectClose = ivSelectClose;
    this.llNoData = llNoData;
    this.llSelectAll = llSelectAll;
    this.picTimeClose = picTimeClose;
    this.rvTimeDay = rvTimeDay;
    this.rvTimeMonth = rvTimeMonth;
    this.rvTimeYear = rvTimeYear;
    this.tbTime = tbTime;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater derives no layout params from one, and the new tree is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that suit
    // parent, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_pic_time, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView in a fixed order and stops at the first one that is
   * absent; rootView itself must be a FrameLayout, because the cast at the end is checked only at
   * run time.
   */
  @NonNull
  public static ActivityPicTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if iv_no_pic cannot be found, the lookups for bottom_ll, fl_banner_ad and
    // fl_pic_time_top succeed, id is left at R.id.iv_no_pic, and control jumps past the return to
    // the throw, which reports that id.
    missingId: {
      id = R.id.bottom_ll;
      View bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }
      // The nested layout is bound at once, so any exception it raises escapes before the later
      // ids in this block are checked.
      LayoutBottomResLogicBinding binding_bottomLl = LayoutBottomResLogicBinding.bind(bottomLl);

      id = R.id.fl_banner_ad;
      RelativeLayout flBannerAd = rootView.findViewById(id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.fl_pic_time_top;
      FrameLayout flPicTimeTop = rootView.findViewById(id);
      if (flPicTimeTop == null) {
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

      id = R.id.pic_time_close;
      ImageView picTimeClose = rootView.findViewById(id);
      if (picTimeClose == null) {
        break missingId;
      }

      id = R.id.rv_time_day;
      RecyclerView rvTimeDay = rootView.findViewById(id);
      if (rvTimeDay == null) {
        break missingId;
      }

      id = R.id.rv_time_month;
      RecyclerView rvTimeMonth = rootView.findViewById(id);
      if (rvTimeMonth == null) {
        break missingId;
      }

      id = R.id.rv_time_year;
      RecyclerView rvTimeYear = rootView.findViewById(id);
      if (rvTimeYear == null) {
        break missingId;
      }

      id = R.id.tb_time;
      TabLayout tbTime = rootView.findViewById(id);
      if (tbTime == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups found a view; the cast throws
      // ClassCastException if the root is some other view type.
      return new ActivityPicTimeBinding((FrameLayout) rootView, binding_bottomLl, flBannerAd,
          flPicTimeTop, ivNoPic, ivSelectClose, llNoData, llSelectAll, picTimeClose, rvTimeDay,
          rvTimeMonth, rvTimeYear, tbTime, tvSelectAll);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the missing entry, such as one ending in id/iv_no_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
