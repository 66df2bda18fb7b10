/*
 * Inflates item_loc_layout, or wraps an existing view, and finds one ImageView and two TextViews
 * under a LinearLayout root. Instances are built only through bind, which is reached directly or
 * from either inflate overload, so every field is set to a view that was found and is non-null.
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

public final class ItemLocLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocBg;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvNum;

  private ItemLocLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLocBg,
      @NonNull TextView tvLoc, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivLocBg = ivLocBg;
    this.tvLoc = tvLoc;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; attaching afterwards with addView means bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_loc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, if iv_loc_bg exists but tv_loc does not, id holds R.id.tv_loc and the tv_num lookup
    // never runs.
    missingId: {
      id = R.id.iv_loc_bg;
      ImageView ivLocBg = (ImageView) rootView.findViewById(id);
      if (ivLocBg == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = (TextView) rootView.findViewById(id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemLocLayoutBinding((LinearLayout) rootView, ivLocBg, tvLoc, tvNum);
    }
    // getResourceName yields the full name in package:type/entry form, ending in id/tv_loc in the
    // example above, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
