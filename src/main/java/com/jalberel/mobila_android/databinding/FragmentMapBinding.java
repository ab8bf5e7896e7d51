/*
 * Binds the fragment_map layout, giving typed fields for a header and a web view inside a
 * ConstraintLayout root that is also exposed as mapContainer. bind casts the root first, then
 * looks up the header and the web view in that order. It returns a binding only when both exist,
 * and otherwise throws a NullPointerException with the missing id's resource name.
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

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final CustomCommonHeaderView mapHeader;

  @NonNull
  public final CustomWebView mapWebView;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mapContainer, @NonNull CustomCommonHeaderView mapHeader,
      @NonNull CustomWebView mapWebView) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.mapHeader = mapHeader;
    this.mapWebView = mapWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params. The root is added to it below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before either lookup
      // runs.
      ConstraintLayout mapContainer = (ConstraintLayout) rootView;

      id = R.id.map_header;
      CustomCommonHeaderView mapHeader = ViewBindings.findChildViewById(rootView, id);
      if (mapHeader == null) {
        break missingId;
      }

      id = R.id.map_web_view;
      CustomWebView mapWebView = ViewBindings.findChildViewById(rootView, id);
      if (mapWebView == null) {
        break missingId;
      }

      return new FragmentMapBinding((ConstraintLayout) rootView, mapContainer, mapHeader,
          mapWebView);
    }
    // With both children missing, id is R.id.map_header here, since the header is checked first
    // and the web view lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
