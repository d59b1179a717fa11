/*
 * Turns a layout resource id and its inflated root view into the data binding object for one of
 * seven layouts in this module. getDataBinder first maps the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 7. It then checks that the root view's tag
 * equals the expected "layout/<name>_0" string and builds the matching binding class. getLayoutId
 * runs the reverse direction from tag string to resource id, and convertBrIdToString maps variable
 * ids to names. collectDependencies hands back the mappers of other modules so lookups this class
 * cannot answer can be tried there.
 */
package com.example.module_hzd_host;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.databinding.ActivityHpVideoPlayBindingImpl;
import com.example.module_hzd_host.databinding.ActivityMoreZhishiBindingImpl;
import com.example.module_hzd_host.databinding.ActivityMubanMoreBindingImpl;
import com.example.module_hzd_host.databinding.ActivityPaisheJiaochengBindingImpl;
import com.example.module_hzd_host.databinding.ActivityZipaiVideoBindingImpl;
import com.example.module_hzd_host.databinding.FragmentXiangjiHomeBindingImpl;
import com.example.module_hzd_host.databinding.FragmnetXiangjiJiaochengBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean "layout not in this module".
   */
  private static final int LAYOUT_ACTIVITYHPVIDEOPLAY = 1;

  private static final int LAYOUT_ACTIVITYMOREZHISHI = 2;

  private static final int LAYOUT_ACTIVITYMUBANMORE = 3;

  private static final int LAYOUT_ACTIVITYPAISHEJIAOCHENG = 4;

  private static final int LAYOUT_ACTIVITYZIPAIVIDEO = 5;

  private static final int LAYOUT_FRAGMENTXIANGJIHOME = 6;

  private static final int LAYOUT_FRAGMNETXIANGJIJIAOCHENG = 7;

  /**
   * The capacity of 7 fits the seven entries put below, each going from an R.layout id to its
   * local index.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // For example, R.layout.activity_hp_video_play is stored under local index 1, which selects
    // the first case of the switch in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_video_play, LAYOUT_ACTIVITYHPVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_zhishi, LAYOUT_ACTIVITYMOREZHISHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_muban_more, LAYOUT_ACTIVITYMUBANMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paishe_jiaocheng, LAYOUT_ACTIVITYPAISHEJIAOCHENG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zipai_video, LAYOUT_ACTIVITYZIPAIVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xiangji_home, LAYOUT_FRAGMENTXIANGJIHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmnet_xiangji_jiaocheng, LAYOUT_FRAGMNETXIANGJIJIAOCHENG);
  }

  /**
   * Returns null for layouts not listed here, and throws when a listed layout's view has no tag or
   * the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not registered, such as R.layout.activity_camera, reads as 0, skips the
    // block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so any registered layout with a null tag throws
      // RuntimeException whichever case it would have hit.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHPVIDEOPLAY: {
          // Calling equals on the literal means a tag of another type or text never matches and
          // falls to the IllegalArgumentException, which quotes the received tag.
          if("layout/activity_hp_video_play_0".equals(tag)) {
            return new ActivityHpVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREZHISHI: {
          if("layout/activity_more_zhishi_0".equals(tag)) {
            return new ActivityMoreZhishiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_zhishi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUBANMORE: {
          if("layout/activity_muban_more_0".equals(tag)) {
            return new ActivityMubanMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_muban_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAISHEJIAOCHENG: {
          if("layout/activity_paishe_jiaocheng_0".equals(tag)) {
            return new ActivityPaisheJiaochengBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paishe_jiaocheng is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZIPAIVIDEO: {
          if("layout/activity_zipai_video_0".equals(tag)) {
            return new ActivityZipaiVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zipai_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXIANGJIHOME: {
          if("layout/fragment_xiangji_home_0".equals(tag)) {
            return new FragmentXiangjiHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xiangji_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMNETXIANGJIJIAOCHENG: {
          if("layout/fragmnet_xiangji_jiaocheng_0".equals(tag)) {
            return new FragmnetXiangjiJiaochengBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmnet_xiangji_jiaocheng is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * This overload reads the tag only from the first view in the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a registered layout whose first view has a tag still returns
      // null, while a missing tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same "not found" value getDataBinder relies
    // on.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0, 1 and 2 are absent from the table, so SparseArray.get returns null for
    // them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added, and they are returned in the order they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.module_old_photo.DataBinderMapperImpl());
    result.add(new com.example.module_ui_compose.DataBinderMapperImpl());
    result.add(new com.torvato.lib_ali_login.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.torvato.module_splash.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built on the first access to sKeys rather than when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "onClick");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag: "layout/fragment_xiangji_home_0" gives
   * R.layout.fragment_xiangji_home, which the outer table maps to local index 6.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_hp_video_play_0", com.example.module_hzd_host.R.layout.activity_hp_video_play);
      sKeys.put("layout/activity_more_zhishi_0", com.example.module_hzd_host.R.layout.activity_more_zhishi);
      sKeys.put("layout/activity_muban_more_0", com.example.module_hzd_host.R.layout.activity_muban_more);
      sKeys.put("layout/activity_paishe_jiaocheng_0", com.example.module_hzd_host.R.layout.activity_paishe_jiaocheng);
      sKeys.put("layout/activity_zipai_video_0", com.example.module_hzd_host.R.layout.activity_zipai_video);
      sKeys.put("layout/fragment_xiangji_home_0", com.example.module_hzd_host.R.layout.fragment_xiangji_home);
      sKeys.put("layout/fragmnet_xiangji_jiaocheng_0", com.example.module_hzd_host.R.layout.fragmnet_xiangji_jiaocheng);
    }
  }
}
