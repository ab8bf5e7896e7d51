/*
 * View binding for dialog_browser_footer_menu: inflating leads to bind, which looks up each
 * required child by id and builds the binding from the root LinearLayout. The first id it can't
 * find ends the lookup and throws a NullPointerException that names the missing resource.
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
 * View binding for dialog_browser_footer_menu: the open-in-browser and copy-URL rows.
 */
public final class DialogBrowserFooterMenuBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnOpen;

  private DialogBrowserFooterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCopy,
      @NonNull TextView btnOpen) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnOpen = btnOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrowserFooterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrowserFooterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout params; attaching is done
    // below.
    View root = inflater.inflate(R.layout.dialog_browser_footer_menu, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrowserFooterMenuBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still holding the id that failed, which is
    // then named in the exception.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new DialogBrowserFooterMenuBinding((LinearLayout) rootView, btnCopy, btnOpen);
    }
    // getResourceName gives the full name, such as the package, type and entry of btn_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
