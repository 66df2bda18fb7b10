/*
 * Inflates item_pager_year, or wraps an existing view, and exposes a CardView root plus three
 * ImageViews and six TextViews found by id. It looks up the same nine ids as the month pager
 * binding, so for binding to succeed this layout must define all of them with matching view types.
 * inflate creates the view detached, optionally adds it to the parent, and then calls bind. bind
 * returns a binding only after every lookup succeeds; otherwise it throws with the name of the
 * first absent id.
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

public final class ItemPagerYearBinding implements ViewBinding {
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
   * Reached only from bind, so no field ever holds null.
   */
  private ItemPagerYearBinding(@NonNull CardView rootView, @NonNull ImageView ivSkin,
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
  public static ItemPagerYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned card is neither attached nor given layout params
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below rather than by the inflater, which would
    // otherwise return the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pager_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerYearBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The labelled block lets every failed lookup share one throw. The block cannot reach its end
    // without a break, because its last statement returns.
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

      // vip_user_out_date is checked last, so it is reported only when all eight earlier lookups
      // have succeeded.
      id = R.id.vip_user_out_date;
      TextView vipUserOutDate = (TextView) rootView.findViewById(id);
      if (vipUserOutDate == null) {
        break missingId;
      }

      return new ItemPagerYearBinding((CardView) rootView, ivSkin, tvTip01, tvTip02, tvTip03,
          tvVipMoney, vipTag, vipUserHeader, vipUserName, vipUserOutDate);
    }
    // For an id such as R.id.vip_tag, getResourceName returns a name in package:id/vip_tag form,
    // which is concatenated onto the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
