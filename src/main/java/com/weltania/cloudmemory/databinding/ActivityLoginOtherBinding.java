/*
 * Holds typed references to the views of the activity_login_other layout: an EditText, a close
 * ImageView, three TextViews and a LinearLayout with ID loginLl02. Both inflate overloads inflate
 * the layout and pass the root to bind, which also takes a root inflated elsewhere. bind checks
 * the six children in order and builds the binding only when all are found, so the public fields
 * are never null.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltania.cloudmemory.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityLoginOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final TextView loginGetCode;

  @NonNull
  public final LinearLayout loginLl02;

  /**
   * The login_phone_et view must be an EditText or a subclass; another class fails with
   * ClassCastException at its lookup in bind.
   */
  @NonNull
  public final EditText loginPhoneEt;

  @NonNull
  public final TextView loginUserPolicy;

  @NonNull
  public final TextView privatePolicy;

  private ActivityLoginOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView loginClose,
      @NonNull TextView loginGetCode, @NonNull LinearLayout loginLl02,
      @NonNull EditText loginPhoneEt, @NonNull TextView loginUserPolicy,
      @NonNull TextView privatePolicy) {
    this.rootView = rootView;
    this.loginClose = loginClose;
    this.loginGetCode = loginGetCode;
    this.loginLl02 = loginLl02;
    this.loginPhoneEt = loginPhoneEt;
    this.loginUserPolicy = loginUserPolicy;
    this.privatePolicy = privatePolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflated root receives no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityLoginOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent;
    // attaching, when asked, is done next by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOtherBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.loginClose;
      ImageView loginClose = rootView.findViewById(id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.login_get_code;
      TextView loginGetCode = rootView.findViewById(id);
      if (loginGetCode == null) {
        break missingId;
      }

      id = R.id.loginLl02;
      LinearLayout loginLl02 = rootView.findViewById(id);
      if (loginLl02 == null) {
        break missingId;
      }

      id = R.id.login_phone_et;
      EditText loginPhoneEt = rootView.findViewById(id);
      if (loginPhoneEt == null) {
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

      // The cast requires activity_login_other's root to be a LinearLayout, or a
      // ClassCastException is thrown after all lookups succeed.
      return new ActivityLoginOtherBinding((LinearLayout) rootView, loginClose, loginGetCode,
          loginLl02, loginPhoneEt, loginUserPolicy, privatePolicy);
    }
    // For example, a missing login_get_code gives a message ending in ":id/login_get_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
