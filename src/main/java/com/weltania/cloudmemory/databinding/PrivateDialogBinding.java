/*
 * Gives typed access to an inflated layout whose root is a LinearLayout and which holds two
 * Buttons and two TextViews. The inflate overloads create the view tree and optionally add it to a
 * parent, then pass the root to bind. bind looks up the four children in a fixed order. It returns
 * an instance holding them, or throws a NullPointerException naming the first child it did not
 * find.
 */
package com.weltania.cloudmemory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltania.cloudmemory.R;

public final class PrivateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPrivateCancel;

  @NonNull
  public final Button btPrivateGo;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvUgency;

  /**
   * Only stores references; the null checks have already been done in bind, which is the only
   * caller.
   */
  private PrivateDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btPrivateCancel,
      @NonNull Button btPrivateGo, @NonNull TextView tvPrivate, @NonNull TextView tvUgency) {
    this.rootView = rootView;
    this.btPrivateCancel = btPrivateCancel;
    this.btPrivateGo = btPrivateGo;
    this.tvPrivate = tvPrivate;
    this.tvUgency = tvUgency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are built from the root's XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned view even when a parent is
    // given; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.private_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order is bt_private_cancel, bt_private_go, tv_private, tv_ugency. For example, with only
    // tv_ugency missing, the first three lookups pass and the message names tv_ugency.
    missingId: {
      id = R.id.bt_private_cancel;
      Button btPrivateCancel = rootView.findViewById(id);
      if (btPrivateCancel == null) {
        break missingId;
      }

      id = R.id.bt_private_go;
      Button btPrivateGo = rootView.findViewById(id);
      if (btPrivateGo == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_ugency;
      TextView tvUgency = rootView.findViewById(id);
      if (tvUgency == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is called on a view that is not a LinearLayout.
      return new PrivateDialogBinding((LinearLayout) rootView, btPrivateCancel, btPrivateGo,
          tvPrivate, tvUgency);
    }
    // id still holds the failed lookup's id here, because each break leaves the block right after
    // that assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
