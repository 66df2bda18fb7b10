/*
 * Binds the install_dialog layout, whose root is a RelativeLayout holding an OK button, a
 * LinearLayout container and a title text view. The inflate overloads inflate the layout with
 * attachToRoot false and hand the root to bind. bind checks btnInstallOK, llDownLoadInstall and
 * tvTitle in that order and throws a NullPointerException naming the first one absent.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class InstallDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Button, so the view under btnInstallOK must be a Button or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnInstallOK;

  @NonNull
  public final LinearLayout llDownLoadInstall;

  @NonNull
  public final TextView tvTitle;

  private InstallDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInstallOK,
      @NonNull LinearLayout llDownLoadInstall, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInstallOK = btnInstallOK;
    this.llDownLoadInstall = llDownLoadInstall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.install_dialog, parent, false);
    // attachToParent true requires a non-null parent. The view is added only after inflation, so
    // bind still receives the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnInstallOK;
      Button btnInstallOK = rootView.findViewById(R.id.btnInstallOK);
      if (btnInstallOK == null) {
        break missingId;
      }

      id = R.id.llDownLoadInstall;
      LinearLayout llDownLoadInstall = rootView.findViewById(R.id.llDownLoadInstall);
      if (llDownLoadInstall == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root is cast to RelativeLayout.
      return new InstallDialogBinding((RelativeLayout) rootView, btnInstallOK, llDownLoadInstall,
          tvTitle);
    }
    // id still holds the last value assigned before the break, which is the id of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
