/*
 * Binds the fragment_terms layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which finds the swipe-refresh view, the common header and the web view by ID and throws
 * as soon as one is absent. The root must itself be a ConstraintLayout; it is returned by
 * getRoot() and also exposed as termsContainer. After construction the class only hands out these
 * final references and keeps no other state.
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

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final CustomCommonHeaderView termsCommonHeader;

  @NonNull
  public final ConstraintLayout termsContainer;

  @NonNull
  public final CustomWebView termsWebView;

  private FragmentTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull CustomCommonHeaderView termsCommonHeader,
      @NonNull ConstraintLayout termsContainer, @NonNull CustomWebView termsWebView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.termsCommonHeader = termsCommonHeader;
    this.termsContainer = termsContainer;
    this.termsWebView = termsWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards, so the
    // method returns the layout's own root rather than the parent. attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of the labelled block leaves
    // id naming the first missing view for the error message.
    missingId: {
      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.terms_common_header;
      CustomCommonHeaderView termsCommonHeader = ViewBindings.findChildViewById(rootView, id);
      if (termsCommonHeader == null) {
        break missingId;
      }

      // The container is not looked up: the root is cast directly, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout termsContainer = (ConstraintLayout) rootView;

      id = R.id.terms_web_view;
      CustomWebView termsWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      return new FragmentTermsBinding((ConstraintLayout) rootView, refreshView, termsCommonHeader,
          termsContainer, termsWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
