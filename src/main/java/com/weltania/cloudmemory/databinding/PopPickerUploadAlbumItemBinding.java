/*
 * Gives typed access to an inflated layout whose root is a LinearLayout and which holds another
 * LinearLayout, a cover ImageView and a title TextView. The inflate overloads build the view tree,
 * attach it to a parent only on request, and pass the root to bind. bind checks each required
 * child in order and either returns a new immutable instance or throws a NullPointerException
 * naming the first id it did not find.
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

public final class PopPickerUploadAlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemPopAlbumCreate;

  @NonNull
  public final ImageView ivPopCover;

  @NonNull
  public final TextView tvPopTitle;

  /**
   * Private so that the only way to get an instance is through bind, after every reference has
   * been checked for null.
   */
  private PopPickerUploadAlbumItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemPopAlbumCreate, @NonNull ImageView ivPopCover,
      @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.itemPopAlbumCreate = itemPopAlbumCreate;
    this.ivPopCover = ivPopCover;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPickerUploadAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPickerUploadAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is done by addView afterwards, so the
    // returned root is the inflated LinearLayout rather than the parent, which keeps the cast in
    // bind valid.
    View root = inflater.inflate(R.layout.pop_picker_upload_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPickerUploadAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as item_pop_album_create, iv_pop_cover, tv_pop_title. If the cover and title are
    // both absent, the message names iv_pop_cover.
    missingId: {
      id = R.id.item_pop_album_create;
      LinearLayout itemPopAlbumCreate = rootView.findViewById(id);
      if (itemPopAlbumCreate == null) {
        break missingId;
      }

      id = R.id.iv_pop_cover;
      ImageView ivPopCover = rootView.findViewById(id);
      if (ivPopCover == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = rootView.findViewById(id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the child
      // lookups have passed.
      return new PopPickerUploadAlbumItemBinding((LinearLayout) rootView, itemPopAlbumCreate,
          ivPopCover, tvPopTitle);
    }
    // Resolves the failing id to its resource name for the message; an id unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
