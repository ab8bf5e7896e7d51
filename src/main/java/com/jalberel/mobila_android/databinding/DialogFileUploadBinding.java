/*
 * View binding for dialog_file_upload: inflate leads to bind, which looks up btn_cancel,
 * file_upload and take_picture below the root in that order and builds the binding around the root
 * LinearLayout. The first id not found stops the lookup and throws a NullPointerException naming
 * that resource.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalberel.mobila_android.R;

/**
 * View binding for dialog_file_upload: pick a file, take a picture, or cancel.
 */
public final class DialogFileUploadBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView fileUpload;

  @NonNull
  public final TextView takePicture;

  private DialogFileUploadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel,
      @NonNull TextView fileUpload,
      @NonNull TextView takePicture) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.fileUpload = fileUpload;
    this.takePicture = takePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent only provides layout params, and attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.dialog_file_upload, parent, false);
    if (attachToParent) {
      // Adds the view by hand, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set; for example, if only take_picture is
    // absent, id holds R.id.take_picture and the message names it.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.file_upload;
      TextView fileUpload = ViewBindings.findChildViewById(rootView, id);
      if (fileUpload == null) {
        break missingId;
      }

      id = R.id.take_picture;
      TextView takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails the cast.
      return new DialogFileUploadBinding((LinearLayout) rootView, btnCancel, fileUpload, takePicture);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
