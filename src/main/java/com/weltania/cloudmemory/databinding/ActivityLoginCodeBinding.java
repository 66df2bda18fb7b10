/*
 * Holds typed references to the views of the activity_login_code layout. Either inflate overload
 * inflates the layout and hands its root to bind, and bind also accepts a root inflated elsewhere.
 * bind finds each child by ID and calls the private constructor only when all six are present.
 * Every field is final and set once, so a returned binding always points at the same views.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jyn.vcview.VerificationCodeView;
import com.weltania.cloudmemory.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginClose;

  /**
   * Declared as VerificationCodeView, so the login_code_verify view must be that class or a
   * subclass; any other class fails with ClassCastException when bind looks it up.
   */
  @NonNull
  public final VerificationCodeView loginCodeVerify;

  @NonNull
  public final LinearLayout loginLl02;

  @NonNull
  public final TextView loginSmsReset;

  @NonNull
  public final TextView loginUserPolicy;

  @NonNull
  public final TextView privatePolicy;

  private ActivityLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView loginClose,
      @NonNull VerificationCodeView loginCodeVerify, @NonNull LinearLayout loginLl02,
      @NonNull TextView loginSmsReset, @NonNull TextView loginUserPolicy,
      @NonNull TextView privatePolicy) {
    this.rootView = rootView;
    this.loginClose = loginClose;
    this.loginCodeVerify = loginCodeVerify;
    this.loginLl02 = loginLl02;
    this.loginSmsReset = loginSmsReset;
    this.loginUserPolicy = loginUserPolicy;
    this.privatePolicy = privatePolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters and inflate returns the
    // layout's own root; a non-null parent is required whenever attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.loginClose;
      ImageView loginClose = rootView.findViewById(id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.login_code_verify;
      VerificationCodeView loginCodeVerify = rootView.findViewById(id);
      if (loginCodeVerify == null) {
        break missingId;
      }

      id = R.id.loginLl02;
      LinearLayout loginLl02 = rootView.findViewById(id);
      if (loginLl02 == null) {
        break missingId;
      }

      id = R.id.login_sms_reset;
      TextView loginSmsReset = rootView.findViewById(id);
      if (loginSmsReset == null) {
        break missingId;
      }

      id = R.id.login_user_policy;
      TextView loginUserPolicy = rootView.findViewById(id);
      if (loginUserPolicy == null) {
        break missingId;
      }

      id = R.id.private_policy;
      TextView privatePolicy = rootView.findViewById(id);
      if (privatePolicy == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityLoginCodeBinding((LinearLayout) rootView, loginClose, loginCodeVerify,
          loginLl02, loginSmsReset, loginUserPolicy, privatePolicy);
    }
    // Turns the numeric ID into its full resource name, so a missing private_policy yields a
    // message ending in ":id/private_policy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
