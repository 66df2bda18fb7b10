/*
 * Inflates item_picture_layout_add, or binds an existing view, and finds a single LinearLayout by
 * id inside a LinearLayout root. Both inflate overloads go through bind, which either returns the
 * binding or throws with the resource name of the id.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class ItemPictureLayoutAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPicAdd;

  private ItemPictureLayoutAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPicAdd) {
    this.rootView = rootView;
    this.llPicAdd = llPicAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureLayoutAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureLayoutAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root. addView then attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_picture_layout_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureLayoutAddBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ll_pic_add;
      LinearLayout llPicAdd = (LinearLayout) rootView.findViewById(id);
      if (llPicAdd == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. With only one lookup, the only path to
      // the throw below is ll_pic_add being absent.
      return new ItemPictureLayoutAddBinding((LinearLayout) rootView, llPicAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
