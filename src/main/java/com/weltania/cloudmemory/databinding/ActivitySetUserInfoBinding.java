/*
 * Gives typed access to the four views of the activity_set_user_info layout under a LinearLayout
 * root. Both inflate overloads end in bind, which checks every id before the private constructor
 * runs, so each public field is non-null once an instance exists.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class ActivitySetUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSetUser;

  @NonNull
  public final ImageView ivSetUser;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final Button tvSetUserGo;

  private ActivitySetUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etSetUser,
      @NonNull ImageView ivSetUser, @NonNull TextView tvJump, @NonNull Button tvSetUserGo) {
    this.rootView = rootView;
    this.etSetUser = etSetUser;
    this.ivSetUser = ivSetUser;
    this.tvJump = tvJump;
    this.tvSetUserGo = tvSetUserGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived from one and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_set_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, otherwise the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivitySetUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the checks decides which id is reported: if both tv_jump and tv_set_user_go are
    // absent, id still holds R.id.tv_jump at the break, so only that one is named.
    missingId: {
      id = R.id.et_set_user;
      EditText etSetUser = rootView.findViewById(id);
      if (etSetUser == null) {
        break missingId;
      }

      id = R.id.iv_set_user;
      ImageView ivSetUser = rootView.findViewById(id);
      if (ivSetUser == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_set_user_go;
      // The assignment casts the found view to Button, so the layout must have a Button, or a
      // subclass of it, under this id.
      Button tvSetUserGo = rootView.findViewById(id);
      if (tvSetUserGo == null) {
        break missingId;
      }

      return new ActivitySetUserInfoBinding((LinearLayout) rootView, etSetUser, ivSetUser, tvJump,
          tvSetUserGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
