/*
 * Binds the pop_pic_logic layout: a LinearLayout root with five text views, tvPicAdd, tvPicCancel,
 * tvPicCover, tvPicDelete and tvPicEditName. inflate builds the tree and calls bind. bind finds
 * the five children by ID in a fixed order and leaves the labeled block at the first one missing,
 * turning that ID into the exception message. A binding exists only when all five were found.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltania.cloudmemory.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PopPicLogicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPicAdd;

  @NonNull
  public final TextView tvPicCancel;

  @NonNull
  public final TextView tvPicCover;

  @NonNull
  public final TextView tvPicDelete;

  @NonNull
  public final TextView tvPicEditName;

  private PopPicLogicBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPicAdd,
      @NonNull TextView tvPicCancel, @NonNull TextView tvPicCover, @NonNull TextView tvPicDelete,
      @NonNull TextView tvPicEditName) {
    this.rootView = rootView;
    this.tvPicAdd = tvPicAdd;
    this.tvPicCancel = tvPicCancel;
    this.tvPicCover = tvPicCover;
    this.tvPicDelete = tvPicDelete;
    this.tvPicEditName = tvPicEditName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPicLogicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPicLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true, the root is
    // added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_pic_logic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPicLogicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Order matters only for the error text. With tv_pic_cover and tv_pic_edit_name both absent,
    // the search stops at tv_pic_cover and that is the name reported.
    missingId: {
      id = R.id.tv_pic_add;
      TextView tvPicAdd = (TextView) rootView.findViewById(id);
      if (tvPicAdd == null) {
        break missingId;
      }

      id = R.id.tv_pic_cancel;
      TextView tvPicCancel = (TextView) rootView.findViewById(id);
      if (tvPicCancel == null) {
        break missingId;
      }

      id = R.id.tv_pic_cover;
      TextView tvPicCover = (TextView) rootView.findViewById(id);
      if (tvPicCover == null) {
        break missingId;
      }

      id = R.id.tv_pic_delete;
      TextView tvPicDelete = (TextView) rootView.findViewById(id);
      if (tvPicDelete == null) {
        break missingId;
      }

      id = R.id.tv_pic_edit_name;
      TextView tvPicEditName = (TextView) rootView.findViewById(id);
      if (tvPicEditName == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned a view; a root that is not a
      // LinearLayout still fails this cast.
      return new PopPicLogicBinding((LinearLayout) rootView, tvPicAdd, tvPicCancel, tvPicCover,
          tvPicDelete, tvPicEditName);
    }
    // getResourceName turns the numeric ID back into its name, so the message shows a readable
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
