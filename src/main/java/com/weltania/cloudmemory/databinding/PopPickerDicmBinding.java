/*
 * Wraps an inflated picker layout whose root is a FrameLayout and keeps typed references to its
 * children: a close ImageView, two LinearLayout containers, a confirm TextView, a title, and
 * TextViews for the origin choices (all, cloud, local) and the type choices (all, image, video).
 * Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each child once and hands the
 * results to the private constructor. After that the object does not change, so callers read the
 * public final fields instead of calling findViewById again.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

/**
 * Every public field is non-null once an instance exists, because bind throws before the
 * constructor runs if any lookup fails.
 */
public final class PopPickerDicmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower FrameLayout type
   * instead of a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPickerClose;

  @NonNull
  public final LinearLayout llOrigin;

  @NonNull
  public final LinearLayout llPickerType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvOriginAll;

  @NonNull
  public final TextView tvOriginCloud;

  @NonNull
  public final TextView tvOriginLocal;

  @NonNull
  public final TextView tvPickerTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeAll;

  @NonNull
  public final TextView tvTypeImage;

  @NonNull
  public final TextView tvTypeVideo;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references and does no checks.
   */
  private PopPickerDicmBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPickerClose,
      @NonNull LinearLayout llOrigin, @NonNull LinearLayout llPickerType,
      @NonNull TextView tvConfirm, @NonNull TextView tvOrigin, @NonNull TextView tvOriginAll,
      @NonNull TextView tvOriginCloud, @NonNull TextView tvOriginLocal,
      @NonNull TextView tvPickerTitle, @NonNull TextView tvType, @NonNull TextView tvTypeAll,
      @NonNull TextView tvTypeImage, @NonNull TextView tvTypeVideo) {
    this.rootView = rootView;
    this.ivPickerClose = ivPickerClose;
    this.llOrigin = llOrigin;
    this.llPickerType = llPickerType;
    this.tvConfirm = tvConfirm;
    this.tvOrigin = tvOrigin;
    this.tvOriginAll = tvOriginAll;
    this.tvOriginCloud = tvOriginCloud;
    this.tvOriginLocal = tvOriginLocal;
    this.tvPickerTitle = tvPickerTitle;
    this.tvType = tvType;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeImage = tvTypeImage;
    this.tvTypeVideo = tvTypeVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPickerDicmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no container to build
    // LayoutParams from; use the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPickerDicmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when attachToParent is true. The parent
    // is used only to build the root's LayoutParams, and the returned view stays the layout root
    // rather than the parent. Attaching happens afterwards with addView.
    View root = inflater.inflate(R.layout.pop_picker_dicm, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable annotation, or
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPickerDicmBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the resource id of
    // the lookup that failed.
    int id;
    // Each step sets id and then breaks out on null, so the first missing view in this fixed order
    // decides the message. For example, if iv_picker_close is found but ll_origin is not, control
    // leaves at the second check with id equal to R.id.ll_origin, and later views are never
    // searched.
    missingId: {
      id = R.id.iv_picker_close;
      ImageView ivPickerClose = rootView.findViewById(id);
      if (ivPickerClose == null) {
        break missingId;
      }

      id = R.id.ll_origin;
      LinearLayout llOrigin = rootView.findViewById(id);
      if (llOrigin == null) {
        break missingId;
      }

      id = R.id.ll_picker_type;
      LinearLayout llPickerType = rootView.findViewById(id);
      if (llPickerType == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_origin_all;
      TextView tvOriginAll = rootView.findViewById(id);
      if (tvOriginAll == null) {
        break missingId;
      }

      id = R.id.tv_origin_cloud;
      TextView tvOriginCloud = rootView.findViewById(id);
      if (tvOriginCloud == null) {
        break missingId;
      }

      id = R.id.tv_origin_local;
      TextView tvOriginLocal = rootView.findViewById(id);
      if (tvOriginLocal == null) {
        break missingId;
      }

      id = R.id.tv_picker_title;
      TextView tvPickerTitle = rootView.findViewById(id);
      if (tvPickerTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_all;
      TextView tvTypeAll = rootView.findViewById(id);
      if (tvTypeAll == null) {
        break missingId;
      }

      id = R.id.tv_type_image;
      TextView tvTypeImage = rootView.findViewById(id);
      if (tvTypeImage == null) {
        break missingId;
      }

      id = R.id.tv_type_video;
      TextView tvTypeVideo = rootView.findViewById(id);
      if (tvTypeVideo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast still throws ClassCastException
      // if the view passed to bind is not a FrameLayout.
      return new PopPickerDicmBinding((FrameLayout) rootView, ivPickerClose, llOrigin, llPickerType,
          tvConfirm, tvOrigin, tvOriginAll, tvOriginCloud, tvOriginLocal, tvPickerTitle, tvType,
          tvTypeAll, tvTypeImage, tvTypeVideo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
