/*
 * Binds the activity_help layout, whose root is a ScrollView, to three typed child views: a
 * FrameLayout, an ImageView and a TextView. inflate loads the layout and defers to bind, which
 * finds each child by id and builds the binding through the private constructor, or throws a
 * NullPointerException naming the first id not found.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flPicMyTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityHelpBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flPicMyTop,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPicMyTop = flPicMyTop;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order fl_pic_my_top, iv_back, tv_title, and the first null one
    // decides the reported id.
    missingId: {
      id = R.id.fl_pic_my_top;
      FrameLayout flPicMyTop = (FrameLayout) rootView.findViewById(id);
      if (flPicMyTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the root is a ScrollView; otherwise the cast throws ClassCastException.
      return new ActivityHelpBinding((ScrollView) rootView, flPicMyTop, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
