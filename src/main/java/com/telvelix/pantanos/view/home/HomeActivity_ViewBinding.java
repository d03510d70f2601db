/*
 * Calls the parent activity's binding first, then looks up the search Toolbar by id and stores it
 * on HomeActivity. The lookup throws if the layout has no Toolbar with that id.
 */
package com.telvelix.pantanos.view.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.AbstractViewPagerActivity_ViewBinding;

public class HomeActivity_ViewBinding extends AbstractViewPagerActivity_ViewBinding {

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        super(target, source);
        target.mToolbarSearch = Utils.findRequiredViewAsType(source, R.id.searchtoolbar, "field 'mToolbarSearch'", Toolbar.class);
    }

}
