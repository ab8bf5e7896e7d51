/*
 * Gives typed access to the header and web view of the fragment_sns_post layout, which, unlike the
 * other SNS bindings, has no refresh view or separate container field. inflate builds the tree,
 * and bind resolves both children by id or throws naming the one not found.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView;
import com.jalberel.mobila_android.view.custom.CustomWebView;

public final class FragmentSnsPostBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCommonHeaderView snsPostHeader;

  @NonNull
  public final CustomWebView snsPostWebView;

  private FragmentSnsPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCommonHeaderView snsPostHeader, @NonNull CustomWebView snsPostWebView) {
    this.rootView = rootView;
    this.snsPostHeader = snsPostHeader;
    this.snsPostWebView = snsPostWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnsPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnsPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether root is added to parent afterwards. The inflater never
    // attaches it, and root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_sns_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnsPostBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the block is left with id still holding that view's id, which the throw
    // below turns into its resource name.
    missingId: {
      id = R.id.sns_post_header;
      CustomCommonHeaderView snsPostHeader = ViewBindings.findChildViewById(rootView, id);
      if (snsPostHeader == null) {
        break missingId;
      }

      id = R.id.sns_post_web_view;
      CustomWebView snsPostWebView = ViewBindings.findChildViewById(rootView, id);
      if (snsPostWebView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both children were found.
      return new FragmentSnsPostBinding((ConstraintLayout) rootView, snsPostHeader, snsPostWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
