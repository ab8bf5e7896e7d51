/*
 * Binds the fragment_faq layout to typed fields for its header and web view, and also exposes the
 * ConstraintLayout root as faqContainer. inflate produces the view tree and passes its root to
 * bind. bind returns an instance only when both children are found, and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCommonHeaderView faqCommonHeader;

  @NonNull
  public final ConstraintLayout faqContainer;

  @NonNull
  public final CustomWebView faqWebView;

  private FragmentFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCommonHeaderView faqCommonHeader, @NonNull ConstraintLayout faqContainer,
      @NonNull CustomWebView faqWebView) {
    this.rootView = rootView;
    this.faqCommonHeader = faqCommonHeader;
    this.faqContainer = faqContainer;
    this.faqWebView = faqWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so the root can be added by hand below; at this point parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to the view that was not found, skipping the
    // constructor.
    missingId: {
      id = R.id.faq_common_header;
      CustomCommonHeaderView faqCommonHeader = ViewBindings.findChildViewById(rootView, id);
      if (faqCommonHeader == null) {
        break missingId;
      }

      // The cast runs after the header check, so a missing header is reported even if the root is
      // of the wrong type.
      ConstraintLayout faqContainer = (ConstraintLayout) rootView;

      id = R.id.faq_web_view;
      CustomWebView faqWebView = ViewBindings.findChildViewById(rootView, id);
      if (faqWebView == null) {
        break missingId;
      }

      return new FragmentFaqBinding((ConstraintLayout) rootView, faqCommonHeader, faqContainer,
          faqWebView);
    }
    // For example, with faq_web_view absent, getResourceName turns R.id.faq_web_view into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
