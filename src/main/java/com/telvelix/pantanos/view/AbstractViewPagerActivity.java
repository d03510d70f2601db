/*
 * Base activity that inflates a layout with a toolbar, a ViewPager2 and a tab layout, binds them,
 * and connects the tabs to pages built by an adapter that the subclass supplies.
 */
package com.telvelix.pantanos.view;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvelix.pantanos.R;
import com.google.android.material.tabs.TabLayout;

import base.BaseActivity;

import ui.TabsBuilder.TabsAdapter;

public abstract class AbstractViewPagerActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  protected Toolbar mToolbar;

  @BindView(R.id.viewPager)
  ViewPager2 mViewPager;

  @BindView(R.id.tabLayout)
  TabLayout mTabLayout;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // The layout must be set before binding, and binding must happen before the toolbar is used.
    // configure() runs before setupViewPager(), so a subclass can prepare the state that
    // createAdapter() needs.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_abstract_view_pager);
    ButterKnife.bind(this);
    setSupportActionBar(mToolbar);
    configure();
    setupViewPager();
  }

  protected ViewPager2 getViewPager() {
      return mViewPager;
  }

  /**
   * Called once from onCreate. An override that skips the attach call leaves the tabs and pages
   * unconnected.
   */
  protected void setupViewPager() {
      TabsAdapter adapter = createAdapter();
      TabPagerBinder.attach(mViewPager, mTabLayout, adapter);
  }

  protected abstract TabsAdapter createAdapter();

    protected void configure() {}

}
