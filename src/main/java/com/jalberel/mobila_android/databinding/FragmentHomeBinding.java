/*
 * Binds the fragment_home layout, which holds a tab strip, a header and a ViewPager2 under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind resolves the children in the
 * order tab, header, pager and throws a NullPointerException naming the first one that is absent.
 * The tabs and pager are only held here; nothing in this file links them.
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
import androidx.viewpager2.widget.ViewPager2;

import com.jalberel.mobila_android.R;
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout categoryTab;

  /**
   * Set by casting the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final CustomCommonHeaderView homeHeader;

  @NonNull
  public final ViewPager2 pager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout categoryTab, @NonNull ConstraintLayout homeContainer,
      @NonNull CustomCommonHeaderView homeHeader, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.categoryTab = categoryTab;
    this.homeContainer = homeContainer;
    this.homeHeader = homeHeader;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater read layout params from parent
    // without adding the view to it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab lookup comes before the root cast, so a missing tab is reported ahead of a
      // ClassCastException for a root that is not a ConstraintLayout.
      id = R.id.category_tab;
      TabLayout categoryTab = ViewBindings.findChildViewById(rootView, id);
      if (categoryTab == null) {
        break missingId;
      }

      ConstraintLayout homeContainer = (ConstraintLayout) rootView;

      id = R.id.home_header;
      CustomCommonHeaderView homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, categoryTab, homeContainer,
          homeHeader, pager);
    }
    // id still holds the id whose lookup returned null. For example, with only the pager missing,
    // this resolves R.id.pager to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
