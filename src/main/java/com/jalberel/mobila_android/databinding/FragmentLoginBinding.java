/*
 * Binds the fragment_login layout, exposing its header, browser footer, web view and swipe-refresh
 * view as non-null final fields alongside the ConstraintLayout root. Both inflate overloads lead
 * into bind, which looks up the four children in a fixed order and returns a populated instance
 * only when all four exist. The first absent child stops the lookups and raises a
 * NullPointerException carrying that child's resource name, so the children after it are never
 * checked.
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
import com.jalberel.mobila_android.view.custom.CustomBrowserBottomView;
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView;
import com.jalberel.mobila_android.view.custom.CustomWebView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCommonHeaderView loginCommonHeader;

  /**
   * Not looked up: bind assigns the root itself, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final CustomBrowserBottomView loginFooter;

  @NonNull
  public final CustomWebView loginWebView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCommonHeaderView loginCommonHeader,
      @NonNull ConstraintLayout loginContainer, @NonNull CustomBrowserBottomView loginFooter,
      @NonNull CustomWebView loginWebView, @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.loginCommonHeader = loginCommonHeader;
    this.loginContainer = loginContainer;
    this.loginFooter = loginFooter;
    this.loginWebView = loginWebView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller must add the root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is used only for layout params, and the optional
    // attaching happens next.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the error path with id
    // unchanged.
    missingId: {
      id = R.id.login_common_header;
      CustomCommonHeaderView loginCommonHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginCommonHeader == null) {
        break missingId;
      }

      // The cast sits after the header lookup, so a missing header reports its id even when the
      // root is not a ConstraintLayout, which would otherwise throw ClassCastException here.
      ConstraintLayout loginContainer = (ConstraintLayout) rootView;

      id = R.id.login_footer;
      CustomBrowserBottomView loginFooter = ViewBindings.findChildViewById(rootView, id);
      if (loginFooter == null) {
        break missingId;
      }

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

      return new FragmentLoginBinding((ConstraintLayout) rootView, loginCommonHeader,
          loginContainer, loginFooter, loginWebView, refreshView);
    }
    // Example: if the header and footer are found but the web view is missing, id is
    // R.id.login_web_view and refresh_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
