/*
 * Binds the year card layout, whose CardView root holds one image and two text views, to typed
 * final fields. inflate creates the tree from item_time_year_layout and calls bind. bind resolves
 * the three children by ID in order and throws on the first one it cannot find, so a returned
 * binding always has every field set.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.weltania.cloudmemory.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemTimeYearLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView tvTimeYearBg;

  @NonNull
  public final TextView tvTimeYearNum;

  @NonNull
  public final TextView tvTimeYearPicNum;

  private ItemTimeYearLayoutBinding(@NonNull CardView rootView, @NonNull ImageView tvTimeYearBg,
      @NonNull TextView tvTimeYearNum, @NonNull TextView tvTimeYearPicNum) {
    this.rootView = rootView;
    this.tvTimeYearBg = tvTimeYearBg;
    this.tvTimeYearNum = tvTimeYearNum;
    this.tvTimeYearPicNum = tvTimeYearPicNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeYearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeYearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_time_year_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeYearLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The view with this ID must be an ImageView; a different widget type makes this cast throw
      // a ClassCastException rather than report a missing view.
      id = R.id.tv_time_year_bg;
      ImageView tvTimeYearBg = (ImageView) rootView.findViewById(id);
      if (tvTimeYearBg == null) {
        break missingId;
      }

      id = R.id.tv_time_year_num;
      TextView tvTimeYearNum = (TextView) rootView.findViewById(id);
      if (tvTimeYearNum == null) {
        break missingId;
      }

      id = R.id.tv_time_year_pic_num;
      TextView tvTimeYearPicNum = (TextView) rootView.findViewById(id);
      if (tvTimeYearPicNum == null) {
        break missingId;
      }

      return new ItemTimeYearLayoutBinding((CardView) rootView, tvTimeYearBg, tvTimeYearNum,
          tvTimeYearPicNum);
    }
    // id here is the ID whose lookup returned null, for example tv_time_year_num when the
    // background image was found but the number text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
