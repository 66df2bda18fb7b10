/*
 * Gives typed access to the image and three text views of the item_time_month_layout row, rooted
 * at a LinearLayout. Both inflate overloads build the view tree and pass its root to bind, which
 * finds each child by ID and hands them to the private constructor. bind also works on a tree
 * inflated elsewhere. The fields are final, so a binding always refers to the views it was built
 * with.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltania.cloudmemory.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemTimeMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTimeMonth;

  @NonNull
  public final TextView tvTimeMonthNum;

  @NonNull
  public final TextView tvTimeMonthPicNum;

  @NonNull
  public final TextView tvTimeMonthYear;

  private ItemTimeMonthLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTimeMonth,
      @NonNull TextView tvTimeMonthNum, @NonNull TextView tvTimeMonthPicNum,
      @NonNull TextView tvTimeMonthYear) {
    this.rootView = rootView;
    this.ivTimeMonth = ivTimeMonth;
    this.tvTimeMonthNum = tvTimeMonthNum;
    this.tvTimeMonthPicNum = tvTimeMonthPicNum;
    this.tvTimeMonthYear = tvTimeMonthYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the inflater can compute layout params, and attaching is left to
   * addView. A true attachToParent with a null parent throws a NullPointerException.
   */
  @NonNull
  public static ItemTimeMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and the first absent one ends the search. If only
   * tv_time_month_pic_num is missing, id still holds its ID at the break and the message names it.
   */
  @NonNull
  public static ItemTimeMonthLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_time_month;
      ImageView ivTimeMonth = (ImageView) rootView.findViewById(id);
      if (ivTimeMonth == null) {
        break missingId;
      }

      id = R.id.tv_time_month_num;
      TextView tvTimeMonthNum = (TextView) rootView.findViewById(id);
      if (tvTimeMonthNum == null) {
        break missingId;
      }

      id = R.id.tv_time_month_pic_num;
      TextView tvTimeMonthPicNum = (TextView) rootView.findViewById(id);
      if (tvTimeMonthPicNum == null) {
        break missingId;
      }

      id = R.id.tv_time_month_year;
      TextView tvTimeMonthYear = (TextView) rootView.findViewById(id);
      if (tvTimeMonthYear == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemTimeMonthLayoutBinding((LinearLayout) rootView, ivTimeMonth, tvTimeMonthNum,
          tvTimeMonthPicNum, tvTimeMonthYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
