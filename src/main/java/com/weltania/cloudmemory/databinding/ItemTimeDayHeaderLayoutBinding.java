/*
 * Inflates item_time_day_header_layout, or wraps an existing view, and exposes a LinearLayout root
 * plus a count TextView, a cover ImageView and a name TextView located by id. Its three ids match
 * those of the two bindings above, while the layout it inflates differs. inflate creates the view
 * unattached, adds it to a parent on request, and passes it to bind. bind returns a binding or
 * throws naming the first missing id.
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

public final class ItemTimeDayHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pictureCCount;

  @NonNull
  public final ImageView pictureCCover;

  @NonNull
  public final TextView pictureCName;

  private ItemTimeDayHeaderLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemTimeDayHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeDayHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the header root as the returned view; addView attaches it
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_day_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeDayHeaderLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.picture_c_count;
      TextView pictureCCount = (TextView) rootView.findViewById(id);
      if (pictureCCount == null) {
        break missingId;
      }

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

      return new ItemTimeDayHeaderLayoutBinding((LinearLayout) rootView, pictureCCount, pictureCCover,
          pictureCName);
    }
    // If picture_c_name is the missing view, the message ends with its full resource name in
    // package:id/picture_c_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
