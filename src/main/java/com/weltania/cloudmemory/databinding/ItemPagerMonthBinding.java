/*
 * Inflates item_pager_month, or binds an existing view, and exposes a CardView root with nine
 * children found by id: three ImageViews and six TextViews. Either inflate overload inflates
 * without attaching, optionally adds the view to the parent, and then hands it to bind. bind
 * checks the ids in a fixed order and stops at the first one that is absent, throwing with its
 * resource name. A binding is therefore created only once all nine lookups succeed.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class ItemPagerMonthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSkin;

  @NonNull
  public final TextView tvTip01;

  @NonNull
  public final TextView tvTip02;

  @NonNull
  public final TextView tvTip03;

  @NonNull
  public final TextView tvVipMoney;

  @NonNull
  public final ImageView vipTag;

  @NonNull
  public final ImageView vipUserHeader;

  @NonNull
  public final TextView vipUserName;

  @NonNull
  public final TextView vipUserOutDate;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ItemPagerMonthBinding(@NonNull CardView rootView, @NonNull ImageView ivSkin,
      @NonNull TextView tvTip01, @NonNull TextView tvTip02, @NonNull TextView tvTip03,
      @NonNull TextView tvVipMoney, @NonNull ImageView vipTag, @NonNull ImageView vipUserHeader,
      @NonNull TextView vipUserName, @NonNull TextView vipUserOutDate) {
    this.rootView = rootView;
    this.ivSkin = ivSkin;
    this.tvTip01 = tvTip01;
    this.tvTip02 = tvTip02;
    this.tvTip03 = tvTip03;
    this.tvVipMoney = tvVipMoney;
    this.vipTag = vipTag;
    this.vipUserHeader = vipUserHeader;
    this.vipUserName = vipUserName;
    this.vipUserOutDate = vipUserOutDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the card itself is returned. If
    // attachToParent is true while parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.item_pager_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerMonthBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in declaration order. When two views are missing, only the earlier one is
    // reported; for example, tv_tip01 is reported before vip_tag.
    missingId: {
      id = R.id.iv_skin;
      ImageView ivSkin = (ImageView) rootView.findViewById(id);
      if (ivSkin == null) {
        break missingId;
      }

      id = R.id.tv_tip01;
      TextView tvTip01 = (TextView) rootView.findViewById(id);
      if (tvTip01 == null) {
        break missingId;
      }

      id = R.id.tv_tip02;
      TextView tvTip02 = (TextView) rootView.findViewById(id);
      if (tvTip02 == null) {
        break missingId;
      }

      id = R.id.tv_tip03;
      TextView tvTip03 = (TextView) rootView.findViewById(id);
      if (tvTip03 == null) {
        break missingId;
      }

      id = R.id.tv_vip_money;
      TextView tvVipMoney = (TextView) rootView.findViewById(id);
      if (tvVipMoney == null) {
        break missingId;
      }

      // Each cast assumes the id names a view of the stated type. If a view of another type uses
      // the same id, the result is a ClassCastException rather than the missing-view message.
      id = R.id.vip_tag;
      ImageView vipTag = (ImageView) rootView.findViewById(id);
      if (vipTag == null) {
        break missingId;
      }

      id = R.id.vip_user_header;
      ImageView vipUserHeader = (ImageView) rootView.findViewById(id);
      if (vipUserHeader == null) {
        break missingId;
      }

      id = R.id.vip_user_name;
      TextView vipUserName = (TextView) rootView.findViewById(id);
      if (vipUserName == null) {
        break missingId;
      }

      id = R.id.vip_user_out_date;
      TextView vipUserOutDate = (TextView) rootView.findViewById(id);
      if (vipUserOutDate == null) {
        break missingId;
      }

      // The root must itself be a CardView for this cast to succeed.
      return new ItemPagerMonthBinding((CardView) rootView, ivSkin, tvTip01, tvTip02, tvTip03,
          tvVipMoney, vipTag, vipUserHeader, vipUserName, vipUserOutDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
