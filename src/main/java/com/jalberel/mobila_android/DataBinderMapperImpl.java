/*
 * Maps Android layout resource ids and view tags to the binding classes for sixteen layouts, and
 * maps binding-variable ids to their names. The static block turns each R.layout id into a small
 * local constant from 1 to 16. getDataBinder switches on that constant to pick a binding class,
 * after confirming the root view's tag is the expected string for that layout. getLayoutId goes
 * the other way, from a tag string back to the R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All three tables are static, filled once when their
 * class loads, and only read afterwards.
 */
package com.jalberel.mobila_android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalberel.mobila_android.databinding.ActivityMainBindingImpl;
import com.jalberel.mobila_android.databinding.ActivityOutAppBrowserBindingImpl;
import com.jalberel.mobila_android.databinding.ActivitySplashBindingImpl;
import com.jalberel.mobila_android.databinding.FragmentPhotoEditorBindingImpl;
import com.jalberel.mobila_android.databinding.LayoutBodyCropViewPhotoEditorBindingImpl;
import com.jalberel.mobila_android.databinding.LayoutCropOptionPhotoEditorBindingImpl;
import com.jalberel.mobila_android.databinding.LayoutPenPhotoEditorBindingImpl;
import com.jalberel.mobila_android.databinding.LayoutShapePhotoEditorBindingImpl;
import com.jalberel.mobila_android.databinding.LayoutTabPhotoEditorBindingImpl;
import com.jalberel.mobila_android.databinding.RvItColorBindingImpl;
import com.jalberel.mobila_android.databinding.RvItStickerBindingImpl;
import com.jalberel.mobila_android.databinding.ViewCustomBottomBindingImpl;
import com.jalberel.mobila_android.databinding.ViewCustomBrowserBottomBindingImpl;
import com.jalberel.mobila_android.databinding.ViewCustomCommonHeaderBindingImpl;
import com.jalberel.mobila_android.databinding.ViewCustomTitleHeaderBindingImpl;
import com.jalberel.mobila_android.databinding.ViewCutomWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because the lookup below reads 0 as an unknown layout. Each
   * value must be distinct and must match exactly one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYOUTAPPBROWSER = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_FRAGMENTPHOTOEDITOR = 4;

  private static final int LAYOUT_LAYOUTBODYCROPVIEWPHOTOEDITOR = 5;

  private static final int LAYOUT_LAYOUTCROPOPTIONPHOTOEDITOR = 6;

  private static final int LAYOUT_LAYOUTPENPHOTOEDITOR = 7;

  private static final int LAYOUT_LAYOUTSHAPEPHOTOEDITOR = 8;

  private static final int LAYOUT_LAYOUTTABPHOTOEDITOR = 9;

  private static final int LAYOUT_RVITCOLOR = 10;

  private static final int LAYOUT_RVITSTICKER = 11;

  private static final int LAYOUT_VIEWCUSTOMBOTTOM = 12;

  private static final int LAYOUT_VIEWCUSTOMBROWSERBOTTOM = 13;

  private static final int LAYOUT_VIEWCUSTOMCOMMONHEADER = 14;

  private static final int LAYOUT_VIEWCUSTOMTITLEHEADER = 15;

  private static final int LAYOUT_VIEWCUTOMWEBVIEW = 16;

  /**
   * Keyed by R.layout id and sized for the sixteen entries put in the static block. A key that is
   * not present reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put pairs one layout resource with its local constant. A layout added here also needs a
    // matching case in getDataBinder and an entry in InnerLayoutIdLookup. Without the case,
    // getDataBinder returns null for that layout, and without the entry getLayoutId cannot find it
    // by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_out_app_browser, LAYOUT_ACTIVITYOUTAPPBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_editor, LAYOUT_FRAGMENTPHOTOEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_body_crop_view_photo_editor, LAYOUT_LAYOUTBODYCROPVIEWPHOTOEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crop_option_photo_editor, LAYOUT_LAYOUTCROPOPTIONPHOTOEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pen_photo_editor, LAYOUT_LAYOUTPENPHOTOEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shape_photo_editor, LAYOUT_LAYOUTSHAPEPHOTOEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_photo_editor, LAYOUT_LAYOUTTABPHOTOEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_it_color, LAYOUT_RVITCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_it_sticker, LAYOUT_RVITSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_bottom, LAYOUT_VIEWCUSTOMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_browser_bottom, LAYOUT_VIEWCUSTOMBROWSERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_common_header, LAYOUT_VIEWCUSTOMCOMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_title_header, LAYOUT_VIEWCUSTOMTITLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cutom_web_view, LAYOUT_VIEWCUTOMWEBVIEW);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of the sixteen
   * known layouts. For a known layout, the view's tag must equal that layout's expected tag
   * string, otherwise the method throws instead of returning.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that is not in the table, so foreign layouts fall
    // through to the null return below. For example, R.layout.rv_it_color maps to 10, and a tag of
    // "layout/rv_it_color_0" then produces an RvItColorBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag on a known layout is an error rather than a null return, so the caller
      // learns about the mismatch immediately.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the string literal, so the Object tag can be compared without a
          // cast. A tag that does not match throws IllegalArgumentException, and the message
          // includes the tag that was received.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTAPPBROWSER: {
          if("layout/activity_out_app_browser_0".equals(tag)) {
            return new ActivityOutAppBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_app_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOEDITOR: {
          if("layout/fragment_photo_editor_0".equals(tag)) {
            return new FragmentPhotoEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBODYCROPVIEWPHOTOEDITOR: {
          if("layout/layout_body_crop_view_photo_editor_0".equals(tag)) {
            return new LayoutBodyCropViewPhotoEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_body_crop_view_photo_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCROPOPTIONPHOTOEDITOR: {
          if("layout/layout_crop_option_photo_editor_0".equals(tag)) {
            return new LayoutCropOptionPhotoEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_crop_option_photo_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPENPHOTOEDITOR: {
          if("layout/layout_pen_photo_editor_0".equals(tag)) {
            return new LayoutPenPhotoEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pen_photo_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAPEPHOTOEDITOR: {
          if("layout/layout_shape_photo_editor_0".equals(tag)) {
            return new LayoutShapePhotoEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shape_photo_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABPHOTOEDITOR: {
          if("layout/layout_tab_photo_editor_0".equals(tag)) {
            return new LayoutTabPhotoEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_photo_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITCOLOR: {
          if("layout/rv_it_color_0".equals(tag)) {
            return new RvItColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_it_color is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITSTICKER: {
          if("layout/rv_it_sticker_0".equals(tag)) {
            return new RvItStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_it_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMBOTTOM: {
          if("layout/view_custom_bottom_0".equals(tag)) {
            return new ViewCustomBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMBROWSERBOTTOM: {
          if("layout/view_custom_browser_bottom_0".equals(tag)) {
            return new ViewCustomBrowserBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_browser_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMCOMMONHEADER: {
          if("layout/view_custom_common_header_0".equals(tag)) {
            return new ViewCustomCommonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_common_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMTITLEHEADER: {
          if("layout/view_custom_title_header_0".equals(tag)) {
            return new ViewCustomTitleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_title_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUTOMWEBVIEW: {
          if("layout/view_cutom_web_view_0".equals(tag)) {
            return new ViewCutomWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cutom_web_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every case in the switch either returns or
    // throws.
    return null;
  }

  /**
   * Multi-root variant of the lookup. A null or empty array yields null, and only the first view's
   * tag is checked. The switch has no cases, so a known layout whose first view has a tag returns
   * null, while one whose first view has no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the binding lookup: turns a root view's tag string into its R.layout id. A null or
   * unknown tag returns 0, the same "not found" value the sparse array uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. Checking for null before calling intValue
    // avoids a NullPointerException on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Returns the variable name stored for a local id. For any id outside 0 to 8 it returns null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the data binding library's base adapters mapper. This lets
   * the framework consult that mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding variables: index 0 holds "_all" and 1 to 8 hold variable names in
   * alphabetical order. As a nested class, it is loaded only on first access, so the table is
   * built the first time convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "color");
      sKeys.put(2, "icon");
      sKeys.put(3, "isHome");
      sKeys.put(4, "isMap");
      sKeys.put(5, "isMyCar");
      sKeys.put(6, "isSns");
      sKeys.put(7, "isVisible");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Like InnerBrLookup, its map is built on first use.
   * Each key is the same tag string that getDataBinder compares against, so the two lists must
   * change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_main_0", com.jalberel.mobila_android.R.layout.activity_main);
      sKeys.put("layout/activity_out_app_browser_0", com.jalberel.mobila_android.R.layout.activity_out_app_browser);
      sKeys.put("layout/activity_splash_0", com.jalberel.mobila_android.R.layout.activity_splash);
      sKeys.put("layout/fragment_photo_editor_0", com.jalberel.mobila_android.R.layout.fragment_photo_editor);
      sKeys.put("layout/layout_body_crop_view_photo_editor_0", com.jalberel.mobila_android.R.layout.layout_body_crop_view_photo_editor);
      sKeys.put("layout/layout_crop_option_photo_editor_0", com.jalberel.mobila_android.R.layout.layout_crop_option_photo_editor);
      sKeys.put("layout/layout_pen_photo_editor_0", com.jalberel.mobila_android.R.layout.layout_pen_photo_editor);
      sKeys.put("layout/layout_shape_photo_editor_0", com.jalberel.mobila_android.R.layout.layout_shape_photo_editor);
      sKeys.put("layout/layout_tab_photo_editor_0", com.jalberel.mobila_android.R.layout.layout_tab_photo_editor);
      sKeys.put("layout/rv_it_color_0", com.jalberel.mobila_android.R.layout.rv_it_color);
      sKeys.put("layout/rv_it_sticker_0", com.jalberel.mobila_android.R.layout.rv_it_sticker);
      sKeys.put("layout/view_custom_bottom_0", com.jalberel.mobila_android.R.layout.view_custom_bottom);
      sKeys.put("layout/view_custom_browser_bottom_0", com.jalberel.mobila_android.R.layout.view_custom_browser_bottom);
      sKeys.put("layout/view_custom_common_header_0", com.jalberel.mobila_android.R.layout.view_custom_common_header);
      sKeys.put("layout/view_custom_title_header_0", com.jalberel.mobila_android.R.layout.view_custom_title_header);
      sKeys.put("layout/view_cutom_web_view_0", com.jalberel.mobila_android.R.layout.view_cutom_web_view);
    }
  }
}
