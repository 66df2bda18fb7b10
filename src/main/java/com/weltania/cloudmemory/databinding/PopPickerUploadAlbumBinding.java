/*
 * Gives typed access to an inflated layout with a FrameLayout root that holds a close ImageView
 * and two LinearLayout containers. Both inflate methods inflate without attaching, add the root to
 * the parent if asked, and then delegate to bind. bind finds the three children in a fixed order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class PopPickerUploadAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPickerClose;

  @NonNull
  public final LinearLayout llPopAlbum;

  @NonNull
  public final LinearLayout llPopAlbumCreate;

  private PopPickerUploadAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPickerClose, @NonNull LinearLayout llPopAlbum,
      @NonNull LinearLayout llPopAlbumCreate) {
    this.rootView = rootView;
    this.ivPickerClose = ivPickerClose;
    this.llPopAlbum = llPopAlbum;
    this.llPopAlbumCreate = llPopAlbumCreate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPickerUploadAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the root's XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPickerUploadAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off keeps the returned view as the layout root, which bind needs
    // because it casts that view to FrameLayout; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_picker_upload_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPickerUploadAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as iv_picker_close, ll_pop_album, ll_pop_album_create. If both LinearLayouts are
    // absent, the message names ll_pop_album, because id is left at the first failure.
    missingId: {
      id = R.id.iv_picker_close;
      ImageView ivPickerClose = rootView.findViewById(id);
      if (ivPickerClose == null) {
        break missingId;
      }

      id = R.id.ll_pop_album;
      LinearLayout llPopAlbum = rootView.findViewById(id);
      if (llPopAlbum == null) {
        break missingId;
      }

      id = R.id.ll_pop_album_create;
      LinearLayout llPopAlbumCreate = rootView.findViewById(id);
      if (llPopAlbumCreate == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a view that is not a FrameLayout,
      // even if all three children were found.
      return new PopPickerUploadAlbumBinding((FrameLayout) rootView, ivPickerClose, llPopAlbum,
          llPopAlbumCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
