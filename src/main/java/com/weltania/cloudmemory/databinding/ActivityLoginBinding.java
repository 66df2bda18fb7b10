/*
 * Binds the activity_login layout to eleven typed child views under a root RelativeLayout: a
 * RelativeLayout, an ImageView, five TextViews, three LinearLayouts and a RadioButton. inflate
 * loads the layout and forwards its root to bind, which checks each id in turn and passes all
 * views to the private constructor once every one is found. Instances come only from these static
 * factories. Any missing child raises a NullPointerException naming its resource.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; unlike the child fields, it is private.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flBannerAd;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final TextView loginCommit;

  @NonNull
  public final LinearLayout loginLl01;

  @NonNull
  public final LinearLayout loginLl02;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final LinearLayout loginPolicyLl;

  @NonNull
  public final RadioButton loginPolicyRb;

  @NonNull
  public final TextView loginUserPolicy;

  @NonNull
  public final TextView loginWithCode;

  @NonNull
  public final TextView privatePolicy;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flBannerAd, @NonNull ImageView loginClose,
      @NonNull TextView loginCommit, @NonNull LinearLayout loginLl01,
      @NonNull LinearLayout loginLl02, @NonNull TextView loginPhone,
      @NonNull LinearLayout loginPolicyLl, @NonNull RadioButton loginPolicyRb,
      @NonNull TextView loginUserPolicy, @NonNull TextView loginWithCode,
      @NonNull TextView privatePolicy) {
    this.rootView = rootView;
    this.flBannerAd = flBannerAd;
    this.loginClose = loginClose;
    this.loginCommit = loginCommit;
    this.loginLl01 = loginLl01;
    this.loginLl02 = loginLl02;
    this.loginPhone = loginPhone;
    this.loginPolicyLl = loginPolicyLl;
    this.loginPolicyRb = loginPolicyRb;
    this.loginUserPolicy = loginUserPolicy;
    this.loginWithCode = loginWithCode;
    this.privatePolicy = privatePolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's layout attributes are not applied against
    // a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root rather than
    // parent; attaching happens once, below, if requested.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, since attachToParent true with a null parent fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every check breaks to the shared error path with id set to the view just
    // searched, so a layout lacking both login_commit and login_phone reports login_commit, the
    // earlier lookup.
    missingId: {
      id = R.id.fl_banner_ad;
      RelativeLayout flBannerAd = (RelativeLayout) rootView.findViewById(id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.loginClose;
      ImageView loginClose = (ImageView) rootView.findViewById(id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.login_commit;
      TextView loginCommit = (TextView) rootView.findViewById(id);
      if (loginCommit == null) {
        break missingId;
      }

      id = R.id.loginLl01;
      LinearLayout loginLl01 = (LinearLayout) rootView.findViewById(id);
      if (loginLl01 == null) {
        break missingId;
      }

      // loginLl02 shares its id name with the destroy-account layout's field, but each bind
      // searches only its own rootView.
      id = R.id.loginLl02;
      LinearLayout loginLl02 = (LinearLayout) rootView.findViewById(id);
      if (loginLl02 == null) {
        break missingId;
      }

      id = R.id.login_phone;
      TextView loginPhone = (TextView) rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_policy_ll;
      LinearLayout loginPolicyLl = (LinearLayout) rootView.findViewById(id);
      if (loginPolicyLl == null) {
        break missingId;
      }

      id = R.id.login_policy_rb;
      RadioButton loginPolicyRb = (RadioButton) rootView.findViewById(id);
      if (loginPolicyRb == null) {
        break missingId;
      }

      id = R.id.login_user_policy;
      TextView loginUserPolicy = (TextView) rootView.findViewById(id);
      if (loginUserPolicy == null) {
        break missingId;
      }

      id = R.id.login_with_code;
      TextView loginWithCode = (TextView) rootView.findViewById(id);
      if (loginWithCode == null) {
        break missingId;
      }

      id = R.id.private_policy;
      TextView privatePolicy = (TextView) rootView.findViewById(id);
      if (privatePolicy == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast requires the layout root
      // to be a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, flBannerAd, loginClose,
          loginCommit, loginLl01, loginLl02, loginPhone, loginPolicyLl, loginPolicyRb,
          loginUserPolicy, loginWithCode, privatePolicy);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
