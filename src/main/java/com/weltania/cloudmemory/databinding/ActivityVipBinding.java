/*
 * Gives typed access to the activity_vip views under a ConstraintLayout root: a ZoomViewPager, a
 * radio button and a frame, two tip texts, a pay text and a back image. Inflate creates the tree
 * and forwards it to bind. Bind finds all seven ids in order and only then calls the private
 * constructor, so no field of a returned instance is null.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;
import com.weltania.cloudmemory.widgets.ZoomViewPager;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVipPolicyRb;

  @NonNull
  public final TextView tvPayBtn;

  @NonNull
  public final ImageView vipBack;

  @NonNull
  public final RadioButton vipPolicyRb;

  @NonNull
  public final TextView vipTip01;

  @NonNull
  public final TextView vipTip02;

  /**
   * Typed as the app's ZoomViewPager, so the view under vp_zoom must be that class or a subclass,
   * or the assignment in bind throws.
   */
  @NonNull
  public final ZoomViewPager vpZoom;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVipPolicyRb, @NonNull TextView tvPayBtn, @NonNull ImageView vipBack,
      @NonNull RadioButton vipPolicyRb, @NonNull TextView vipTip01, @NonNull TextView vipTip02,
      @NonNull ZoomViewPager vpZoom) {
    this.rootView = rootView;
    this.flVipPolicyRb = flVipPolicyRb;
    this.tvPayBtn = tvPayBtn;
    this.vipBack = vipBack;
    this.vipPolicyRb = vipPolicyRb;
    this.vipTip01 = vipTip01;
    this.vipTip02 = vipTip02;
    this.vpZoom = vpZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so that fitting layout params are built, while attaching waits for the
    // explicit step below.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the constructor call casts it to one.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If vip_tip_01 and vp_zoom are both missing, the checks stop at vip_tip_01 after four
    // successful lookups, so only that id is reported; the absence of vp_zoom shows up only once
    // vip_tip_01 exists.
    missingId: {
      id = R.id.fl_vip_policy_rb;
      FrameLayout flVipPolicyRb = rootView.findViewById(id);
      if (flVipPolicyRb == null) {
        break missingId;
      }

      id = R.id.tv_pay_btn;
      TextView tvPayBtn = rootView.findViewById(id);
      if (tvPayBtn == null) {
        break missingId;
      }

      id = R.id.vip_back;
      ImageView vipBack = rootView.findViewById(id);
      if (vipBack == null) {
        break missingId;
      }

      id = R.id.vip_policy_rb;
      RadioButton vipPolicyRb = rootView.findViewById(id);
      if (vipPolicyRb == null) {
        break missingId;
      }

      id = R.id.vip_tip_01;
      TextView vipTip01 = rootView.findViewById(id);
      if (vipTip01 == null) {
        break missingId;
      }

      id = R.id.vip_tip_02;
      TextView vipTip02 = rootView.findViewById(id);
      if (vipTip02 == null) {
        break missingId;
      }

      id = R.id.vp_zoom;
      ZoomViewPager vpZoom = rootView.findViewById(id);
      if (vpZoom == null) {
        break missingId;
      }

      // Runs only after all seven views were found.
      return new ActivityVipBinding((ConstraintLayout) rootView, flVipPolicyRb, tvPayBtn, vipBack,
          vipPolicyRb, vipTip01, vipTip02, vpZoom);
    }
    // Resolves the numeric id to its resource name so the message names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
