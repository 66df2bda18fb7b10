/*
 * Binds the dialog_album layout, a RelativeLayout root with an EditText, a close ImageView and a
 * confirm TextView, to typed fields. The inflate overloads inflate the layout and hand its root to
 * bind, and callers with an existing root may call bind directly. bind finds et_album,
 * iv_album_close and tv_album_confirm in that order. It returns a holder only if all three exist,
 * and otherwise throws naming the first absent one.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class DialogAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAlbum;

  @NonNull
  public final ImageView ivAlbumClose;

  @NonNull
  public final TextView tvAlbumConfirm;

  private DialogAlbumBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAlbum,
      @NonNull ImageView ivAlbumClose, @NonNull TextView tvAlbumConfirm) {
    this.rootView = rootView;
    this.etAlbum = etAlbum;
    this.ivAlbumClose = ivAlbumClose;
    this.tvAlbumConfirm = tvAlbumConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params; the root is attached manually
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_album;
      // findViewById searches the whole subtree of rootView, so the EditText is found at any depth
      // inside the layout.
      EditText etAlbum = rootView.findViewById(id);
      if (etAlbum == null) {
        break missingId;
      }

      id = R.id.iv_album_close;
      ImageView ivAlbumClose = rootView.findViewById(id);
      if (ivAlbumClose == null) {
        break missingId;
      }

      id = R.id.tv_album_confirm;
      TextView tvAlbumConfirm = rootView.findViewById(id);
      if (tvAlbumConfirm == null) {
        break missingId;
      }

      // The cast makes bind accept only a RelativeLayout root; other view types throw
      // ClassCastException after the three lookups.
      return new DialogAlbumBinding((RelativeLayout) rootView, etAlbum, ivAlbumClose,
          tvAlbumConfirm);
    }
    // Example: if only tv_album_confirm is absent, the first two checks pass, id ends as
    // R.id.tv_album_confirm and the message ends with id/tv_album_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
