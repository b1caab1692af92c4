/*
 * Maps data-binding layout resources to their binding classes and translates between variable ids,
 * layout ids and root-view tags. A static SparseIntArray turns each known R.layout id into a small
 * local constant. That constant picks the binding class once the root view's tag is checked. Two
 * inner holder classes keep the reverse lookups for variable names and for tag-to-layout ids, each
 * filled the first time it is used. collectDependencies adds the library's base adapters mapper so
 * lookups can reach it as well.
 */
package com.app.aha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.aha.databinding.CkdFragmnetCalculatorBindingImpl;
import com.app.aha.databinding.ContentMainBindingImpl;
import com.app.aha.databinding.GrfCalculatorFragmnetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for absent keys, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_CKDFRAGMNETCALCULATOR = 1;

  private static final int LAYOUT_CONTENTMAIN = 2;

  private static final int LAYOUT_GRFCALCULATORFRAGMNET = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ckd_fragmnet_calculator, LAYOUT_CKDFRAGMNETCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grf_calculator_fragmnet, LAYOUT_GRFCALCULATORFRAGMNET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout other than the three mapped ones gives 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each bound layout root carries a tag naming its layout and variant. A null tag throws
      // RuntimeException and a mismatched tag throws IllegalArgumentException, rather than
      // building the wrong binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CKDFRAGMNETCALCULATOR: {
          if ("layout/ckd_fragmnet_calculator_0".equals(tag)) {
            return new CkdFragmnetCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ckd_fragmnet_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_GRFCALCULATORFRAGMNET: {
          if ("layout/grf_calculator_fragmnet_0".equals(tag)) {
            return new GrfCalculatorFragmnetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grf_calculator_fragmnet is invalid. Received: " + tag);
        }
      }
    }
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
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: null or unknown tags give 0, while "layout/content_main_0" gives
    // R.layout.content_main.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 2 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys match the constants in BR and must stay in step with them when variables change.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "grf");
      sKeys.put(2, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/ckd_fragmnet_calculator_0", R.layout.ckd_fragmnet_calculator);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/grf_calculator_fragmnet_0", R.layout.grf_calculator_fragmnet);
    }
  }
}
