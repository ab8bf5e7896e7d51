/*
 * Wraps the fragment_app_browser layout so callers reach its header, web view, footer and
 * swipe-refresh views through typed fields instead of repeated id lookups. Both inflate methods
 * build the view tree and pass its root to bind. bind resolves each required child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. The root view
 * is held twice: as the private rootView returned by getRoot, and as the public
 * appBrowserContainer field.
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

public final class FragmentAppBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills this field by casting the root itself rather than
   * by looking up a child.
   */
  @NonNull
  public final ConstraintLayout appBrowserContainer;

  @NonNull
  public final CustomBrowserBottomView appBrowserFooter;

  @NonNull
  public final CustomWebView appBrowserWebview;

  @NonNull
  public final CustomCommonHeaderView header;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentAppBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBrowserContainer,
      @NonNull CustomBrowserBottomView appBrowserFooter, @NonNull CustomWebView appBrowserWebview,
      @NonNull CustomCommonHeaderView header, @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.appBrowserContainer = appBrowserContainer;
    this.appBrowserFooter = appBrowserFooter;
    this.appBrowserWebview = appBrowserWebview;
    this.header = header;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the inflated root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params here; any
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_app_browser, parent, false);
    // When this is true, parent must not be null, or the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labelled block skips the return and reaches the error path with id
    // still holding the id just looked up, so the order of the lookups decides which name is
    // reported.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id error.
      ConstraintLayout appBrowserContainer = (ConstraintLayout) rootView;

      id = R.id.app_browser_footer;
      CustomBrowserBottomView appBrowserFooter = ViewBindings.findChildViewById(rootView, id);
      if (appBrowserFooter == null) {
        break missingId;
      }

      id = R.id.app_browser_webview;
      CustomWebView appBrowserWebview = ViewBindings.findChildViewById(rootView, id);
      if (appBrowserWebview == null) {
        break missingId;
      }

      id = R.id.header;
      CustomCommonHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      return new FragmentAppBrowserBinding((ConstraintLayout) rootView, appBrowserContainer,
          appBrowserFooter, appBrowserWebview, header, refreshView);
    }
    // Example: if the footer exists but the web view does not, id is still
    // R.id.app_browser_webview here, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
