/*
 * Gives typed access to the views of the fragment_sns_guideline layout. inflate creates the tree,
 * and bind resolves the refresh view, header and web view by id in that order, stopping at the
 * first one absent. The root ConstraintLayout is exposed twice, as rootView and as
 * snsGuidelineContainer.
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

public final class FragmentSnsGuidelineBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final CustomCommonHeaderView snsGuidelineCommonHeader;

  @NonNull
  public final ConstraintLayout snsGuidelineContainer;

  @NonNull
  public final CustomWebView snsGuidelineWebView;

  private FragmentSnsGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshView,
      @NonNull CustomCommonHeaderView snsGuidelineCommonHeader,
      @NonNull ConstraintLayout snsGuidelineContainer, @NonNull CustomWebView snsGuidelineWebView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.snsGuidelineCommonHeader = snsGuidelineCommonHeader;
    this.snsGuidelineContainer = snsGuidelineContainer;
    this.snsGuidelineWebView = snsGuidelineWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnsGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnsGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and adding by hand keeps root as the returned view however
    // attachToParent is set. A null parent with true throws.
    View root = inflater.inflate(R.layout.fragment_sns_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnsGuidelineBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor and leaves id at the lookup that
    // failed. For example, a layout without the header view produces a message naming
    // sns_guideline_common_header.
    missingId: {
      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.sns_guideline_common_header;
      CustomCommonHeaderView snsGuidelineCommonHeader = ViewBindings.findChildViewById(rootView, id);
      if (snsGuidelineCommonHeader == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException rather than the missing-id error.
      ConstraintLayout snsGuidelineContainer = (ConstraintLayout) rootView;

      id = R.id.sns_guideline_web_view;
      CustomWebView snsGuidelineWebView = ViewBindings.findChildViewById(rootView, id);
      if (snsGuidelineWebView == null) {
        break missingId;
      }

      return new FragmentSnsGuidelineBinding((ConstraintLayout) rootView, refreshView,
          snsGuidelineCommonHeader, snsGuidelineContainer, snsGuidelineWebView);
    }
    // getResourceName turns the stored id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
