/*
 * Binds the activity_pic_location layout, whose RelativeLayout root contains a FrameLayout, an
 * ImageView, a RecyclerView, a TextView and a RelativeLayout with ID ad_container. Both inflate
 * overloads end in bind, which checks the five children in order. The binding is built only if all
 * of them are present, so every public field is non-null.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltania.cloudmemory.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityPicLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final FrameLayout flPicLocTop;

  @NonNull
  public final ImageView picLocClose;

  /**
   * Typed as the androidx RecyclerView, so the rv_loc view must be that class or a subclass, or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final RecyclerView rvLoc;

  @NonNull
  public final TextView tvLocPicTip;

  private ActivityPicLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull FrameLayout flPicLocTop,
      @NonNull ImageView picLocClose, @NonNull RecyclerView rvLoc, @NonNull TextView tvLocPicTip) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.flPicLocTop = flPicLocTop;
    this.picLocClose = picLocClose;
    this.rvLoc = rvLoc;
    this.tvLocPicTip = tvLocPicTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pic_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicLocationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_pic_loc_top;
      FrameLayout flPicLocTop = rootView.findViewById(id);
      if (flPicLocTop == null) {
        break missingId;
      }

      id = R.id.pic_loc_close;
      ImageView picLocClose = rootView.findViewById(id);
      if (picLocClose == null) {
        break missingId;
      }

      id = R.id.rv_loc;
      RecyclerView rvLoc = rootView.findViewById(id);
      if (rvLoc == null) {
        break missingId;
      }

      id = R.id.tv_loc_pic_tip;
      TextView tvLocPicTip = rootView.findViewById(id);
      if (tvLocPicTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the LinearLayout roots of the login and
      // main layouts, or the cast throws ClassCastException.
      return new ActivityPicLocationBinding((RelativeLayout) rootView, adContainer, flPicLocTop,
          picLocClose, rvLoc, tvLocPicTip);
    }
    // For example, a missing tv_loc_pic_tip gives a message ending in ":id/tv_loc_pic_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
