/*
 * Binds the include_picture_top_layout layout, a LinearLayout root that holds four text views. It
 * can be inflated on its own through either inflate overload, or built by bind from a view already
 * in a tree, as FragmentPictureLayoutBinding does with its include_top view. In both cases bind
 * checks the four ids in order from 01 to 04 and throws on the first one it cannot find.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class IncludePictureTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView includePicture01;

  @NonNull
  public final TextView includePicture02;

  @NonNull
  public final TextView includePicture03;

  @NonNull
  public final TextView includePicture04;

  /**
   * Only bind calls this, after all four lookups have succeeded, so the fields are never null.
   */
  private IncludePictureTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView includePicture01, @NonNull TextView includePicture02,
      @NonNull TextView includePicture03, @NonNull TextView includePicture04) {
    this.rootView = rootView;
    this.includePicture01 = includePicture01;
    this.includePicture02 = includePicture02;
    this.includePicture03 = includePicture03;
    this.includePicture04 = includePicture04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePictureTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached, and the caller adds it
    // to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePictureTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_picture_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When FragmentPictureLayoutBinding calls this, rootView is its include_top view, so the lookups
   * search only inside that included part. The cast at the end requires that view to be a
   * LinearLayout.
   */
  @NonNull
  public static IncludePictureTopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.include_picture_01;
      TextView includePicture01 = rootView.findViewById(R.id.include_picture_01);
      if (includePicture01 == null) {
        break missingId;
      }

      id = R.id.include_picture_02;
      TextView includePicture02 = rootView.findViewById(R.id.include_picture_02);
      if (includePicture02 == null) {
        break missingId;
      }

      id = R.id.include_picture_03;
      TextView includePicture03 = rootView.findViewById(R.id.include_picture_03);
      if (includePicture03 == null) {
        break missingId;
      }

      // If only include_picture_04 is missing, the first three lookups pass and the message names
      // include_picture_04.
      id = R.id.include_picture_04;
      TextView includePicture04 = rootView.findViewById(R.id.include_picture_04);
      if (includePicture04 == null) {
        break missingId;
      }

      return new IncludePictureTopLayoutBinding((LinearLayout) rootView, includePicture01,
          includePicture02, includePicture03, includePicture04);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
