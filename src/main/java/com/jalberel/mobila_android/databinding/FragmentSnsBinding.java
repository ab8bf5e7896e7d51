/*
 * Gives typed access to the views of the fragment_sns layout. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and either returns the holder
 * or throws. The root ConstraintLayout serves as both rootView and snsContainer.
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

public final class FragmentSnsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout snsContainer;

  @NonNull
  public final CustomCommonHeaderView snsHeader;

  @NonNull
  public final CustomWebView snsWebView;

  private FragmentSnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ConstraintLayout snsContainer,
      @NonNull CustomCommonHeaderView snsHeader, @NonNull CustomWebView snsWebView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.snsContainer = snsContainer;
    this.snsHeader = snsHeader;
    this.snsWebView = snsWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true it is added
    // afterwards, and the root, not the parent, is still returned. Passing true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a failed one breaks out with id naming the
    // view that is missing.
    missingId: {
      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The container is the root itself, so it can never be missing; only the three children are
      // searched.
      ConstraintLayout snsContainer = (ConstraintLayout) rootView;

      id = R.id.sns_header;
      CustomCommonHeaderView snsHeader = ViewBindings.findChildViewById(rootView, id);
      if (snsHeader == null) {
        break missingId;
      }

      id = R.id.sns_web_view;
      CustomWebView snsWebView = ViewBindings.findChildViewById(rootView, id);
      if (snsWebView == null) {
        break missingId;
      }

      return new FragmentSnsBinding((ConstraintLayout) rootView, refreshView, snsContainer,
          snsHeader, snsWebView);
    }
    // The message carries the full resource name of the first missing id, resolved from the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
