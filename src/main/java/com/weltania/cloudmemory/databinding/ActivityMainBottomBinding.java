/*
 * Binds the activity_main_bottom layout: three RelativeLayouts and three ImageViews under a
 * LinearLayout root. It serves both standalone through inflate and as the nested binding of an
 * included view, where bind receives the include's root. bind looks up each child by ID in order
 * and throws on the first one absent, while the root itself is taken as given and not looked up by
 * ID.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weltania.cloudmemory.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityMainBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemPerson;

  @NonNull
  public final ImageView ivMainDicm;

  @NonNull
  public final ImageView ivMainPic;

  /**
   * Same object as the one getRoot returns; bind assigns it from rootView instead of finding it by
   * ID.
   */
  @NonNull
  public final LinearLayout llBottomRooter;

  @NonNull
  public final RelativeLayout rlMainDicm;

  @NonNull
  public final RelativeLayout rlMainPerson;

  @NonNull
  public final RelativeLayout rlMainPic;

  private ActivityMainBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemPerson, @NonNull ImageView ivMainDicm,
      @NonNull ImageView ivMainPic, @NonNull LinearLayout llBottomRooter,
      @NonNull RelativeLayout rlMainDicm, @NonNull RelativeLayout rlMainPerson,
      @NonNull RelativeLayout rlMainPic) {
    this.rootView = rootView;
    this.ivItemPerson = ivItemPerson;
    this.ivMainDicm = ivMainDicm;
    this.ivMainPic = ivMainPic;
    this.llBottomRooter = llBottomRooter;
    this.rlMainDicm = rlMainDicm;
    this.rlMainPerson = rlMainPerson;
    this.rlMainPic = rlMainPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only provides layout parameters; attachToParent true
   * requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, and if an ID occurs more than once it
      // returns the first match found.
      id = R.id.iv_item_person;
      ImageView ivItemPerson = rootView.findViewById(id);
      if (ivItemPerson == null) {
        break missingId;
      }

      id = R.id.iv_main_dicm;
      ImageView ivMainDicm = rootView.findViewById(id);
      if (ivMainDicm == null) {
        break missingId;
      }

      id = R.id.iv_main_pic;
      ImageView ivMainPic = rootView.findViewById(id);
      if (ivMainPic == null) {
        break missingId;
      }

      // No lookup and no null check here: a root that is not a LinearLayout fails at this cast
      // with ClassCastException, before the three RelativeLayout lookups run.
      LinearLayout llBottomRooter = (LinearLayout) rootView;

      id = R.id.rl_main_dicm;
      RelativeLayout rlMainDicm = rootView.findViewById(id);
      if (rlMainDicm == null) {
        break missingId;
      }

      id = R.id.rl_main_person;
      RelativeLayout rlMainPerson = rootView.findViewById(id);
      if (rlMainPerson == null) {
        break missingId;
      }

      id = R.id.rl_main_pic;
      RelativeLayout rlMainPic = rootView.findViewById(id);
      if (rlMainPic == null) {
        break missingId;
      }

      return new ActivityMainBottomBinding((LinearLayout) rootView, ivItemPerson, ivMainDicm,
          ivMainPic, llBottomRooter, rlMainDicm, rlMainPerson, rlMainPic);
    }
    // For example, a missing rl_main_person gives a message ending in ":id/rl_main_person", the
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
