/*
 * Inflates item_time_day_content_layout, or binds an existing view, and holds a LinearLayout root
 * with two TextViews and an ImageView found by id. It looks up the same three ids as the common
 * picture item binding. bind therefore accepts any LinearLayout root that contains views of those
 * types under those ids. Both inflate overloads end in bind, which throws with the name of the
 * first absent id instead of returning.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class ItemTimeDayContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pictureCCount;

  @NonNull
  public final ImageView pictureCCover;

  @NonNull
  public final TextView pictureCName;

  /**
   * The constructor is private, so fields are set only from views that bind has already found.
   */
  private ItemTimeDayContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pictureCCount, @NonNull ImageView pictureCCover,
      @NonNull TextView pictureCName) {
    this.rootView = rootView;
    this.pictureCCount = pictureCCount;
    this.pictureCCover = pictureCCover;
    this.pictureCName = pictureCName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeDayContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeDayContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching, when requested, happens
    // through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_time_day_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeDayContentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.picture_c_count;
      TextView pictureCCount = (TextView) rootView.findViewById(id);
      if (pictureCCount == null) {
        break missingId;
      }

      // Reached only when picture_c_count was found. If this lookup fails, id still names
      // picture_c_cover for the message.
      id = R.id.picture_c_cover;
      ImageView pictureCCover = (ImageView) rootView.findViewById(id);
      if (pictureCCover == null) {
        break missingId;
      }

      id = R.id.picture_c_name;
      TextView pictureCName = (TextView) rootView.findViewById(id);
      if (pictureCName == null) {
        break missingId;
      }

      return new ItemTimeDayContentLayoutBinding((LinearLayout) rootView, pictureCCount,
          pictureCCover, pictureCName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
