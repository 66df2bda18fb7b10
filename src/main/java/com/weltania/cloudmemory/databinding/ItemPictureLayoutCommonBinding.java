/*
 * Inflates item_picture_layout_common, or binds an existing view, and holds a LinearLayout root
 * with a count TextView, a cover ImageView and a name TextView found by id. inflate builds the
 * view detached, adds it to the parent when asked, and then calls bind. bind looks up the three
 * ids in order and either returns the binding or throws with the name of the first absent id.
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

public final class ItemPictureLayoutCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pictureCCount;

  @NonNull
  public final ImageView pictureCCover;

  @NonNull
  public final TextView pictureCName;

  private ItemPictureLayoutCommonBinding(@NonNull LinearLayout rootView,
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
  public static ItemPictureLayoutCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureLayoutCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, together with the later addView call, means the layout root reaches bind
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_picture_layout_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureLayoutCommonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookup order is count, then cover, then name; this order decides which id is reported when
      // several are absent.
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

      // The root must be a LinearLayout; any other root type fails this cast even after all three
      // children were found.
      return new ItemPictureLayoutCommonBinding((LinearLayout) rootView, pictureCCount, pictureCCover,
          pictureCName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
