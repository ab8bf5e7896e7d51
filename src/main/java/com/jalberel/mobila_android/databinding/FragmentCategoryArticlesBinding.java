/*
 * Gives typed access to the fragment_category_articles layout, whose ConstraintLayout root holds a
 * web view and a swipe-refresh view. bind checks that both children exist before building the
 * binding, so every public field of a returned instance is non-null. A missing child ends in a
 * NullPointerException carrying that id's resource name.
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
import com.jalberel.mobila_android.view.custom.CustomWebView;

public final class FragmentCategoryArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout articleContainer;

  @NonNull
  public final CustomWebView articleWebView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentCategoryArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleContainer, @NonNull CustomWebView articleWebView,
      @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.articleContainer = articleContainer;
    this.articleWebView = articleWebView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and takes its layout params from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_articles, parent, false);
    // If the flag is true and parent is null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryArticlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a ConstraintLayout; otherwise this cast throws before any child lookup
      // runs.
      ConstraintLayout articleContainer = (ConstraintLayout) rootView;

      id = R.id.article_web_view;
      CustomWebView articleWebView = ViewBindings.findChildViewById(rootView, id);
      if (articleWebView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      return new FragmentCategoryArticlesBinding((ConstraintLayout) rootView, articleContainer,
          articleWebView, refreshView);
    }
    // id holds the last id tried, which is the one whose lookup returned null. The web view is
    // checked before the refresh view, so when both are absent the web view is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
