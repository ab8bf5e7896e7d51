/*
 * Binds the fragment_pdf layout, a ConstraintLayout root with a header, a CustomBrowserBottomView
 * footer and a web view; unlike the other fragment bindings here it has no refresh view. inflate
 * builds the tree and passes the root to bind. bind resolves each child by ID and returns a
 * binding holding them all, or throws naming the first ID it cannot find. appBrowserContainer is
 * the same object as rootView.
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
import com.jalberel.mobila_android.view.custom.CustomBrowserBottomView;
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView;
import com.jalberel.mobila_android.view.custom.CustomWebView;

public final class FragmentPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBrowserContainer;

  @NonNull
  public final CustomCommonHeaderView header;

  @NonNull
  public final CustomBrowserBottomView pdfBrowserFooter;

  @NonNull
  public final CustomWebView pdfBrowserWebview;

  private FragmentPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBrowserContainer, @NonNull CustomCommonHeaderView header,
      @NonNull CustomBrowserBottomView pdfBrowserFooter,
      @NonNull CustomWebView pdfBrowserWebview) {
    this.rootView = rootView;
    this.appBrowserContainer = appBrowserContainer;
    this.header = header;
    this.pdfBrowserFooter = pdfBrowserFooter;
    this.pdfBrowserWebview = pdfBrowserWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached; attachToParent
    // true adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup control breaks here with id set to the ID just searched. So a layout
    // lacking pdf_browser_footer produces a message naming that ID, and pdf_browser_webview is not
    // searched.
    missingId: {
      // This cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      ConstraintLayout appBrowserContainer = (ConstraintLayout) rootView;

      id = R.id.header;
      CustomCommonHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pdf_browser_footer;
      CustomBrowserBottomView pdfBrowserFooter = ViewBindings.findChildViewById(rootView, id);
      if (pdfBrowserFooter == null) {
        break missingId;
      }

      id = R.id.pdf_browser_webview;
      CustomWebView pdfBrowserWebview = ViewBindings.findChildViewById(rootView, id);
      if (pdfBrowserWebview == null) {
        break missingId;
      }

      return new FragmentPdfBinding((ConstraintLayout) rootView, appBrowserContainer, header,
          pdfBrowserFooter, pdfBrowserWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
