/*
 * Gives typed access to the views of the fragment_sns_profile layout: a swipe refresh view, a
 * common header and a web view. The root ConstraintLayout is returned by getRoot and is also
 * exposed as snsProfileContainer. inflate builds the tree, and bind checks the children in order,
 * throwing on the first one absent.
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

public final class FragmentSnsProfileBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout snsProfileContainer;

  @NonNull
  public final CustomCommonHeaderView snsProfileHeader;

  @NonNull
  public final CustomWebView snsProfileWebView;

  private FragmentSnsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ConstraintLayout snsProfileContainer,
      @NonNull CustomCommonHeaderView snsProfileHeader, @NonNull CustomWebView snsProfileWebView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.snsProfileContainer = snsProfileContainer;
    this.snsProfileHeader = snsProfileHeader;
    this.snsProfileWebView = snsProfileWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachment off, so root takes layout parameters from it
    // but is only added when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sns_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnsProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go refresh view, header, web view. Whichever returns null first ends the block, with
    // its id kept for the message.
    missingId: {
      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // No lookup is needed here: the container is the root view, cast once.
      ConstraintLayout snsProfileContainer = (ConstraintLayout) rootView;

      id = R.id.sns_profile_header;
      CustomCommonHeaderView snsProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (snsProfileHeader == null) {
        break missingId;
      }

      id = R.id.sns_profile_web_view;
      CustomWebView snsProfileWebView = ViewBindings.findChildViewById(rootView, id);
      if (snsProfileWebView == null) {
        break missingId;
      }

      return new FragmentSnsProfileBinding((ConstraintLayout) rootView, refreshView,
          snsProfileContainer, snsProfileHeader, snsProfileWebView);
    }
    // getResourceName resolves the id to its full package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
