/*
 * Holds final, typed references to the thirty views of the view_custom_common_header layout, among
 * them containers such as baseHeader, appBrowserHeader, browserHeader, dialogHeader, searchHeader
 * and snsPostHeader. Static factories inflate that layout or bind an existing view, routing
 * through ViewDataBinding.inflateInternal or bind with this layout's id and filling in the default
 * binding component when none is given. Nothing here sets text, images or visibility; callers read
 * and change the views through these fields.
 */
package com.jalberel.mobila_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.R;

public abstract class ViewCustomCommonHeaderBinding extends ViewDataBinding {
  /**
   * The fields are public and final, so callers reach each part of the header directly, for
   * example binding.searchField or binding.xBtn, without looking views up by id.
   */
  @NonNull
  public final ConstraintLayout appBrowserHeader;

  @NonNull
  public final AppCompatImageView appBrowserHeaderTitle;

  @NonNull
  public final AppCompatTextView appBrowserHeaderTitleText;

  @NonNull
  public final AppCompatImageView appReloadBtn;

  @NonNull
  public final AppCompatImageView appXBtn;

  @NonNull
  public final ConstraintLayout baseHeader;

  @NonNull
  public final ConstraintLayout browserHeader;

  @NonNull
  public final AppCompatTextView browserHeaderTitle;

  @NonNull
  public final AppCompatTextView browserHeaderUrl;

  @NonNull
  public final ConstraintLayout dialogHeader;

  /**
   * dialogTitle and titleText are typed as plain TextView while the other titles are
   * AppCompatTextView; each declared type must match the widget in the layout, or the cast made
   * when binding fails.
   */
  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatImageView dialogXBtn;

  @NonNull
  public final AppCompatImageView icLock;

  @NonNull
  public final AppCompatImageView icMenu;

  @NonNull
  public final AppCompatImageView icNotice;

  @NonNull
  public final ConstraintLayout icNoticeField;

  @NonNull
  public final AppCompatImageView icSearch;

  @NonNull
  public final LinearLayoutCompat mainSubTitle;

  @NonNull
  public final TextView mainSubTitleEnText;

  @NonNull
  public final TextView mainSubTitleJpText;

  @NonNull
  public final AppCompatImageView noticeBudge;

  @NonNull
  public final AppCompatImageView reloadBtn;

  /**
   * searchField is the only EditText among these fields, so it is the view that takes typed input.
   */
  @NonNull
  public final EditText searchField;

  @NonNull
  public final ConstraintLayout searchHeader;

  @NonNull
  public final AppCompatImageView shareBtn;

  @NonNull
  public final ConstraintLayout snsPostHeader;

  @NonNull
  public final AppCompatTextView snsPostHeaderTitle;

  @NonNull
  public final AppCompatImageView snsPostXBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView xBtn;

  /**
   * Takes the root, a local field count and the thirty views in alphabetical field order; a
   * subclass must pass each view in its exact position, because many parameters share a type and a
   * swap would compile but wire the wrong view.
   */
  protected ViewCustomCommonHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout appBrowserHeader,
      AppCompatImageView appBrowserHeaderTitle, AppCompatTextView appBrowserHeaderTitleText,
      AppCompatImageView appReloadBtn, AppCompatImageView appXBtn, ConstraintLayout baseHeader,
      ConstraintLayout browserHeader, AppCompatTextView browserHeaderTitle,
      AppCompatTextView browserHeaderUrl, ConstraintLayout dialogHeader, TextView dialogTitle,
      AppCompatImageView dialogXBtn, AppCompatImageView icLock, AppCompatImageView icMenu,
      AppCompatImageView icNotice, ConstraintLayout icNoticeField, AppCompatImageView icSearch,
      LinearLayoutCompat mainSubTitle, TextView mainSubTitleEnText, TextView mainSubTitleJpText,
      AppCompatImageView noticeBudge, AppCompatImageView reloadBtn, EditText searchField,
      ConstraintLayout searchHeader, AppCompatImageView shareBtn, ConstraintLayout snsPostHeader,
      AppCompatTextView snsPostHeaderTitle, AppCompatImageView snsPostXBtn, TextView titleText,
      AppCompatImageView xBtn) {
    // The super call must come first; each final field is then assigned exactly once, so it cannot
    // be replaced after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBrowserHeader = appBrowserHeader;
    this.appBrowserHeaderTitle = appBrowserHeaderTitle;
    this.appBrowserHeaderTitleText = appBrowserHeaderTitleText;
    this.appReloadBtn = appReloadBtn;
    this.appXBtn = appXBtn;
    this.baseHeader = baseHeader;
    this.browserHeader = browserHeader;
    this.browserHeaderTitle = browserHeaderTitle;
    this.browserHeaderUrl = browserHeaderUrl;
    this.dialogHeader = dialogHeader;
    this.dialogTitle = dialogTitle;
    this.dialogXBtn = dialogXBtn;
    this.icLock = icLock;
    this.icMenu = icMenu;
    this.icNotice = icNotice;
    this.icNoticeField = icNoticeField;
    this.icSearch = icSearch;
    this.mainSubTitle = mainSubTitle;
    this.mainSubTitleEnText = mainSubTitleEnText;
    this.mainSubTitleJpText = mainSubTitleJpText;
    this.noticeBudge = noticeBudge;
    this.reloadBtn = reloadBtn;
    this.searchField = searchField;
    this.searchHeader = searchHeader;
    this.shareBtn = shareBtn;
    this.snsPostHeader = snsPostHeader;
    this.snsPostHeaderTitle = snsPostHeaderTitle;
    this.snsPostXBtn = snsPostXBtn;
    this.titleText = titleText;
    this.xBtn = xBtn;
  }

  @NonNull
  public static ViewCustomCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false uses that parent only for layout parameters; true
    // also adds the header to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCustomCommonHeaderBinding>inflateInternal(inflater, R.layout.view_custom_common_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the header has no layout parameters until it
    // is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCustomCommonHeaderBinding>inflateInternal(inflater, R.layout.view_custom_common_header, null, false, component);
  }

  public static ViewCustomCommonHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomCommonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_custom_common_header; the returned binding is
    // cast to this type.
    return (ViewCustomCommonHeaderBinding)bind(component, view, R.layout.view_custom_common_header);
  }
}
