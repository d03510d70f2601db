/*
 * Assigns the toolbar, pager and tab layout fields of the activity from a root view. Each lookup
 * throws if the id is missing or the view is of another type.
 */
package com.telvelix.pantanos.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvelix.pantanos.R;
import com.google.android.material.tabs.TabLayout;

public class AbstractViewPagerActivity_ViewBinding implements Unbinder {
  public AbstractViewPagerActivity_ViewBinding(AbstractViewPagerActivity target, View source) {
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  /**
   * Does nothing, so the fields stay set after unbind.
   */
  @Override
  public void unbind() {}
}
