/*
 * Looks up the activity's views in source and assigns them to its fields. Every lookup is required
 * except the backdrop, so a layout without R.id.backdrop still binds. unbind is empty, so the
 * fields keep their view references.
 */
package com.telvelix.pantanos.view.pantano;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telvelix.pantanos.R;
import com.google.android.material.tabs.TabLayout;

public class PantanoDetalleActivity_ViewBinding implements Unbinder {

   public PantanoDetalleActivity_ViewBinding(PantanoDetalleActivity target, View source) {
      target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

      // The optional lookup leaves mBackdrop null when the view is absent, instead of failing like
      // the required ones.
      target.mBackdrop = Utils.findOptionalViewAsType(source, R.id.backdrop, "field 'mBackdrop'", ImageView.class);

      target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", ViewGroup.class);

      target.textViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textViewToolbarTitle, "field 'textViewToolbarTitle'", TextView.class);

      target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);

      target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
   }

   @Override
   public void unbind() {}

}
