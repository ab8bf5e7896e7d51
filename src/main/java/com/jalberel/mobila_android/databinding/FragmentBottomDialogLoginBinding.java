/*
 * Binds the fragment_bottom_dialog_login layout, exposing a header, a web view and a swipe-refresh
 * view inside a ConstraintLayout root as final fields. inflate builds the view tree and delegates
 * to bind. bind looks up the three children by id and either returns a fully populated instance or
 * throws a NullPointerException naming the first missing id. loginContainer and rootView refer to
 * the same root view.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView;
import com.jalberel.mobila_android.view.custom.CustomWebView;

public final class FragmentBottomDialogLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCommonHeaderView loginCommonHeader;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final CustomWebView loginWebView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentBottomDialogLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCommonHeaderView loginCommonHeader,
      @NonNull ConstraintLayout loginContainer, @NonNull CustomWebView loginWebView,
      @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.loginCommonHeader = loginCommonHeader;
    this.loginContainer = loginContainer;
    this.loginWebView = loginWebView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is added to it below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomDialogLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path, with id still set to the view
    // it was seeking.
    missingId: {
      id = R.id.login_common_header;
      CustomCommonHeaderView loginCommonHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginCommonHeader == null) {
        break missingId;
      }

      // The cast comes after the header lookup, so a missing header is reported as a missing id
      // even when the root is not a ConstraintLayout.
      ConstraintLayout loginContainer = (ConstraintLayout) rootView;

      id = R.id.login_web_view;
      CustomWebView loginWebView = ViewBindings.findChildViewById(rootView, id);
      if (loginWebView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      return new FragmentBottomDialogLoginBinding((ConstraintLayout) rootView, loginCommonHeader,
          loginContainer, loginWebView, refreshView);
    }
    // Example: a layout lacking only refresh_view arrives here with id equal to R.id.refresh_view,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
