/*
 * Binds the fragment_my_car layout, whose ConstraintLayout root holds a header, a web view and a
 * SwipeRefreshLayout. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each child by ID and returns a binding that holds all of them, or throws if any is
 * absent. The root is also the container field, so rootView and myCarContainer point to the same
 * object.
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

public final class FragmentMyCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout myCarContainer;

  @NonNull
  public final CustomCommonHeaderView myCarHeader;

  @NonNull
  public final CustomWebView myCarWebView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentMyCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout myCarContainer, @NonNull CustomCommonHeaderView myCarHeader,
      @NonNull CustomWebView myCarWebView, @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.myCarContainer = myCarContainer;
    this.myCarHeader = myCarHeader;
    this.myCarWebView = myCarWebView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, while attaching is
    // left false and done by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID it searched for, so
    // the exception below names the first missing view. For example, if the header exists but
    // my_car_web_view does not, the message names my_car_web_view and refresh_view is never
    // searched.
    missingId: {
      // This cast throws ClassCastException when the given root is not a ConstraintLayout, before
      // any child lookup runs.
      ConstraintLayout myCarContainer = (ConstraintLayout) rootView;

      id = R.id.my_car_header;
      CustomCommonHeaderView myCarHeader = ViewBindings.findChildViewById(rootView, id);
      if (myCarHeader == null) {
        break missingId;
      }

      id = R.id.my_car_web_view;
      CustomWebView myCarWebView = ViewBindings.findChildViewById(rootView, id);
      if (myCarWebView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      return new FragmentMyCarBinding((ConstraintLayout) rootView, myCarContainer, myCarHeader,
          myCarWebView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
