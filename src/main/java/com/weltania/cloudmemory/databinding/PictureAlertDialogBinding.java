/*
 * Binds the picture_alert_dialog layout: a LinearLayout root, also exposed as loading, and one
 * required text view, tv_process. With a single child to find, bind checks it directly instead of
 * through a labeled block.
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

public final class PictureAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView tvProcess;

  private PictureAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loading,
      @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.loading = loading;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView attaches the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.picture_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureAlertDialogBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "loading" view.
    LinearLayout loading = (LinearLayout) rootView;

    // If tv_process is absent, the NullPointerException message carries its resource name, of the
    // form package:id/tv_process, and no binding is created.
    int id = R.id.tv_process;
    TextView tvProcess = (TextView) rootView.findViewById(id);
    if (tvProcess == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and loading are the same object, so getRoot() and loading refer to one view.
    return new PictureAlertDialogBinding((LinearLayout) rootView, loading, tvProcess);
  }
}
