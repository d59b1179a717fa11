/*
 * Maps this module's layouts to their binding classes. A layout resource id is first turned into a
 * small local code. The root view's tag must then match that layout's expected tag string, and the
 * match picks the binding class to build; a mismatched tag throws. Tags can also be turned back
 * into resource ids, and variable ids into names. Layouts this module doesn't know give null or 0,
 * and collectDependencies supplies the mappers of the libraries it builds on.
 */
package com.dev.module_old_photo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.module_old_photo.databinding.ActivityHpLaoZhaoPianEditBindingImpl;
import com.dev.module_old_photo.databinding.ActivityHpLaoZhaoPianExplainBindingImpl;
import com.dev.module_old_photo.databinding.FragmentHpLaoZhaoPianExampleBindingImpl;
import com.dev.module_old_photo.databinding.FragmentHpLaoZhaoPianMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHPLAOZHAOPIANEDIT = 1;

  private static final int LAYOUT_ACTIVITYHPLAOZHAOPIANEXPLAIN = 2;

  private static final int LAYOUT_FRAGMENTHPLAOZHAOPIANEXAMPLE = 3;

  private static final int LAYOUT_FRAGMENTHPLAOZHAOPIANMAIN = 4;

  /**
   * Codes start at 1 because SparseIntArray.get yields 0 for an unknown id, which the > 0 checks
   * read as not ours.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.module_old_photo.R.layout.activity_hp_lao_zhao_pian_edit, LAYOUT_ACTIVITYHPLAOZHAOPIANEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.module_old_photo.R.layout.activity_hp_lao_zhao_pian_explain, LAYOUT_ACTIVITYHPLAOZHAOPIANEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.module_old_photo.R.layout.fragment_hp_lao_zhao_pian_example, LAYOUT_FRAGMENTHPLAOZHAOPIANEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.module_old_photo.R.layout.fragment_hp_lao_zhao_pian_main, LAYOUT_FRAGMENTHPLAOZHAOPIANMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a view carrying the exact tag string for its layout gets a binding; an untagged view
      // throws before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPLAOZHAOPIANEDIT: {
          if ("layout/activity_hp_lao_zhao_pian_edit_0".equals(tag)) {
            return new ActivityHpLaoZhaoPianEditBindingImpl(component, view);
          }
          // A known layout id with any other tag is an error, not a null result.
          throw new IllegalArgumentException("The tag for activity_hp_lao_zhao_pian_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPLAOZHAOPIANEXPLAIN: {
          if ("layout/activity_hp_lao_zhao_pian_explain_0".equals(tag)) {
            return new ActivityHpLaoZhaoPianExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_lao_zhao_pian_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHPLAOZHAOPIANEXAMPLE: {
          if ("layout/fragment_hp_lao_zhao_pian_example_0".equals(tag)) {
            return new FragmentHpLaoZhaoPianExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hp_lao_zhao_pian_example is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHPLAOZHAOPIANMAIN: {
          if ("layout/fragment_hp_lao_zhao_pian_main_0".equals(tag)) {
            return new FragmentHpLaoZhaoPianMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hp_lao_zhao_pian_main is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not own the layout id.
    return null;
  }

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
      // No layout here binds from several root views, so every known id falls through this empty
      // switch to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown or null tag maps to 0, the same no-layout value the lookups above use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Bindings for the base adapters' layouts and the base library's layouts resolve through these
    // two mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Filled only when a variable name is first asked for, since a nested class's static block runs
   * on its first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_hp_lao_zhao_pian_edit_0", com.dev.module_old_photo.R.layout.activity_hp_lao_zhao_pian_edit);
      sKeys.put("layout/activity_hp_lao_zhao_pian_explain_0", com.dev.module_old_photo.R.layout.activity_hp_lao_zhao_pian_explain);
      sKeys.put("layout/fragment_hp_lao_zhao_pian_example_0", com.dev.module_old_photo.R.layout.fragment_hp_lao_zhao_pian_example);
      sKeys.put("layout/fragment_hp_lao_zhao_pian_main_0", com.dev.module_old_photo.R.layout.fragment_hp_lao_zhao_pian_main);
    }
  }
}
