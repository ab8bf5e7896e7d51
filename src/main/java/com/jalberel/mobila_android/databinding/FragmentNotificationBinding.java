/*
 * Binds the fragment_notification layout, whose ConstraintLayout root contains a header, a web
 * view and a SwipeRefreshLayout. Callers inflate through either inflate overload or bind an
 * existing root with bind. Both routes end in bind, which resolves the three children by ID in a
 * fixed order and gives back a binding that holds them. A missing child turns into an exception
 * naming its resource rather than a null field. notificationContainer is the root itself, cast
 * once more.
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

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout notificationContainer;

  @NonNull
  public final CustomCommonHeaderView notificationHeader;

  @NonNull
  public final CustomWebView notificationWebView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationContainer,
      @NonNull CustomCommonHeaderView notificationHeader,
      @NonNull CustomWebView notificationWebView, @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.notificationHeader = notificationHeader;
    this.notificationWebView = notificationWebView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params but never lets the inflater attach; the manual
    // addView below runs only for attachToParent and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header, web view, refresh view. Any null breaks to the code after the block with
    // id left at the failing ID, so the message reports exactly that view, e.g. refresh_view when
    // only the first two are present.
    missingId: {
      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout notificationContainer = (ConstraintLayout) rootView;

      id = R.id.notification_header;
      CustomCommonHeaderView notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.notification_web_view;
      CustomWebView notificationWebView = ViewBindings.findChildViewById(rootView, id);
      if (notificationWebView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      return new FragmentNotificationBinding((ConstraintLayout) rootView, notificationContainer,
          notificationHeader, notificationWebView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
