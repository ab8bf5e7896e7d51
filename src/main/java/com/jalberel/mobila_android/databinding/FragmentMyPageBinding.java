/*
 * Binds the fragment_my_page layout, a ConstraintLayout root holding a header, a web view and a
 * SwipeRefreshLayout, into one object with a field per view. Inflating goes through the
 * three-argument inflate, which hands the new root to bind. bind either finds every child and
 * builds the binding, or stops at the first ID it cannot find and throws. The container field and
 * rootView refer to the same root view.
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

public final class FragmentMyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout myPageContainer;

  @NonNull
  public final CustomCommonHeaderView myPageHeader;

  @NonNull
  public final CustomWebView myPageWebView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentMyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout myPageContainer, @NonNull CustomCommonHeaderView myPageHeader,
      @NonNull CustomWebView myPageWebView, @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.myPageContainer = myPageContainer;
    this.myPageHeader = myPageHeader;
    this.myPageWebView = myPageWebView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false sizes the root for that parent without adding it; it
    // is added below only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each null check jump straight to the throw. id is updated before
    // every lookup, so after a break it holds the ID that was missing; if my_page_header is
    // absent, neither later view is searched.
    missingId: {
      // The root itself serves as the container, and it must be a ConstraintLayout or this cast
      // throws.
      ConstraintLayout myPageContainer = (ConstraintLayout) rootView;

      id = R.id.my_page_header;
      CustomCommonHeaderView myPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (myPageHeader == null) {
        break missingId;
      }

      id = R.id.my_page_web_view;
      CustomWebView myPageWebView = ViewBindings.findChildViewById(rootView, id);
      if (myPageWebView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      return new FragmentMyPageBinding((ConstraintLayout) rootView, myPageContainer, myPageHeader,
          myPageWebView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
