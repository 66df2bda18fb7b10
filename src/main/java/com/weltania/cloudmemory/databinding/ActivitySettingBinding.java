/*
 * Binds the activity_setting layout, whose root is a ScrollView, to five typed view fields.
 * Callers get an instance from inflate or from bind. Inflate creates the tree and forwards it to
 * bind. Bind looks up each id and returns only when all five exist, so the fields of a returned
 * instance are never null.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ScrollView, the same type that bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flPicMyTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChangePhone;

  @NonNull
  public final LinearLayout llRemoveAccount;

  @NonNull
  public final TextView tvTitle;

  private ActivitySettingBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flPicMyTop,
      @NonNull ImageView ivBack, @NonNull LinearLayout llChangePhone,
      @NonNull LinearLayout llRemoveAccount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPicMyTop = flPicMyTop;
    this.ivBack = ivBack;
    this.llChangePhone = llChangePhone;
    this.llRemoveAccount = llRemoveAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build fitting layout params here; attaching is left to the explicit
    // step below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ScrollView, because the constructor call casts it to one.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If ll_change_phone is missing, the first two lookups succeed, id is R.id.ll_change_phone
    // when the break runs, and the exception names that entry; ll_remove_account and tv_title are
    // never checked.
    missingId: {
      id = R.id.fl_pic_my_top;
      FrameLayout flPicMyTop = rootView.findViewById(id);
      if (flPicMyTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_change_phone;
      LinearLayout llChangePhone = rootView.findViewById(id);
      if (llChangePhone == null) {
        break missingId;
      }

      id = R.id.ll_remove_account;
      LinearLayout llRemoveAccount = rootView.findViewById(id);
      if (llRemoveAccount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five views were found, so no null reaches the constructor.
      return new ActivitySettingBinding((ScrollView) rootView, flPicMyTop, ivBack, llChangePhone,
          llRemoveAccount, tvTitle);
    }
    // Converts the numeric id to its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
