/*
 * Binds the layout_image_preview_vp item: a FrameLayout root containing a play icon, a PhotoView,
 * a SubsamplingScaleImageView, a RelativeLayout and a VideoView. inflate creates the tree and
 * passes its root to bind. bind resolves all five children by ID and throws on the first one
 * missing, so the layout must contain every one of them for a binding to exist.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.weltania.cloudmemory.R;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutImagePreviewVpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final SubsamplingScaleImageView previewLongImg;

  @NonNull
  public final RelativeLayout previewVideo;

  /**
   * The VideoView is found by its own ID from the root, not through previewVideo. This lookup
   * therefore succeeds wherever the VideoView sits in the tree.
   */
  @NonNull
  public final VideoView videoView;

  private LayoutImagePreviewVpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay,
      @NonNull PhotoView previewImage, @NonNull SubsamplingScaleImageView previewLongImg,
      @NonNull RelativeLayout previewVideo, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.previewImage = previewImage;
    this.previewLongImg = previewLongImg;
    this.previewVideo = previewVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagePreviewVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagePreviewVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView does it when asked, and it throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_image_preview_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagePreviewVpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = (PhotoView) rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_long_img;
      // Both preview widgets come from the com.luck.picture.lib library. The cast fails with a
      // ClassCastException if the layout declares a different class under this ID.
      SubsamplingScaleImageView previewLongImg = (SubsamplingScaleImageView) rootView.findViewById(id);
      if (previewLongImg == null) {
        break missingId;
      }

      id = R.id.preview_video;
      RelativeLayout previewVideo = (RelativeLayout) rootView.findViewById(id);
      if (previewVideo == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = (VideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutImagePreviewVpBinding((FrameLayout) rootView, ivPlay, previewImage,
          previewLongImg, previewVideo, videoView);
    }
    // This is reached only by a break. id names whichever of iv_play, preview_image,
    // preview_long_img, preview_video or video_view first came back null, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
