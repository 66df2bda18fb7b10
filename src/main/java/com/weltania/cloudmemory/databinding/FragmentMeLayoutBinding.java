/*
 * Holds typed references to the views of the fragment_me_layout layout, whose root is a
 * ScrollView. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * each of the fourteen child ids in turn, throws at the first one that is absent, and otherwise
 * builds the object through the private constructor. Once built, every public field is a final
 * non-null reference into the same view tree that getRoot returns, so callers can use the fields
 * without null checks.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class FragmentMeLayoutBinding implements ViewBinding {
  /**
   * The inflated or given root view; the cast in bind fixes its type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final RelativeLayout flBannerAd;

  @NonNull
  public final ImageView meIvHeader;

  @NonNull
  public final ImageView meIvVip;

  @NonNull
  public final LinearLayout meLl01;

  @NonNull
  public final LinearLayout meLl02;

  @NonNull
  public final LinearLayout meLl03;

  @NonNull
  public final LinearLayout meLl04;

  @NonNull
  public final LinearLayout meLlHelp;

  @NonNull
  public final LinearLayout meLlTop;

  @NonNull
  public final TextView meTvLoginOut;

  @NonNull
  public final TextView meTvNickName;

  /**
   * Typed as ProgressBar, so the view under me_tv_progress must be a ProgressBar or a subclass;
   * otherwise the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar meTvProgress;

  @NonNull
  public final TextView meTvSize;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMeLayoutBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout adContainer,
      @NonNull RelativeLayout flBannerAd, @NonNull ImageView meIvHeader, @NonNull ImageView meIvVip,
      @NonNull LinearLayout meLl01, @NonNull LinearLayout meLl02, @NonNull LinearLayout meLl03,
      @NonNull LinearLayout meLl04, @NonNull LinearLayout meLlHelp, @NonNull LinearLayout meLlTop,
      @NonNull TextView meTvLoginOut, @NonNull TextView meTvNickName,
      @NonNull ProgressBar meTvProgress, @NonNull TextView meTvSize) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.flBannerAd = flBannerAd;
    this.meIvHeader = meIvHeader;
    this.meIvVip = meIvVip;
    this.meLl01 = meLl01;
    this.meLl02 = meLl02;
    this.meLl03 = meLl03;
    this.meLl04 = meLl04;
    this.meLlHelp = meLlHelp;
    this.meLlTop = meLlTop;
    this.meTvLoginOut = meTvLoginOut;
    this.meTvNickName = meTvNickName;
    this.meTvProgress = meTvProgress;
    this.meTvSize = meTvSize;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not turned into
    // LayoutParams, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true inflate returns the
    // parent instead of the new root, and bind would then search the wrong view. The parent is
    // still passed so that the root gets LayoutParams that suit it.
    View root = inflater.inflate(R.layout.fragment_me_layout, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before the lookup, so after a break id holds exactly the id that was
    // not found. For example, if ad_container is present but fl_banner_ad is absent, the message
    // names fl_banner_ad and the later ids are never checked.
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = rootView.findViewById(R.id.ad_container);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      RelativeLayout flBannerAd = rootView.findViewById(R.id.fl_banner_ad);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.me_iv_header;
      ImageView meIvHeader = rootView.findViewById(R.id.me_iv_header);
      if (meIvHeader == null) {
        break missingId;
      }

      id = R.id.me_iv_vip;
      ImageView meIvVip = rootView.findViewById(R.id.me_iv_vip);
      if (meIvVip == null) {
        break missingId;
      }

      id = R.id.me_ll_01;
      LinearLayout meLl01 = rootView.findViewById(R.id.me_ll_01);
      if (meLl01 == null) {
        break missingId;
      }

      id = R.id.me_ll_02;
      LinearLayout meLl02 = rootView.findViewById(R.id.me_ll_02);
      if (meLl02 == null) {
        break missingId;
      }

      id = R.id.me_ll_03;
      LinearLayout meLl03 = rootView.findViewById(R.id.me_ll_03);
      if (meLl03 == null) {
        break missingId;
      }

      id = R.id.me_ll_04;
      LinearLayout meLl04 = rootView.findViewById(R.id.me_ll_04);
      if (meLl04 == null) {
        break missingId;
      }

      id = R.id.me_ll_help;
      LinearLayout meLlHelp = rootView.findViewById(R.id.me_ll_help);
      if (meLlHelp == null) {
        break missingId;
      }

      id = R.id.me_ll_top;
      LinearLayout meLlTop = rootView.findViewById(R.id.me_ll_top);
      if (meLlTop == null) {
        break missingId;
      }

      id = R.id.me_tv_login_out;
      TextView meTvLoginOut = rootView.findViewById(R.id.me_tv_login_out);
      if (meTvLoginOut == null) {
        break missingId;
      }

      id = R.id.me_tv_nick_name;
      TextView meTvNickName = rootView.findViewById(R.id.me_tv_nick_name);
      if (meTvNickName == null) {
        break missingId;
      }

      id = R.id.me_tv_progress;
      ProgressBar meTvProgress = rootView.findViewById(R.id.me_tv_progress);
      if (meTvProgress == null) {
        break missingId;
      }

      id = R.id.me_tv_size;
      TextView meTvSize = rootView.findViewById(R.id.me_tv_size);
      if (meTvSize == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentMeLayoutBinding((ScrollView) rootView, adContainer, flBannerAd, meIvHeader,
          meIvVip, meLl01, meLl02, meLl03, meLl04, meLlHelp, meLlTop, meTvLoginOut, meTvNickName,
          meTvProgress, meTvSize);
    }
    // Reached only after a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
