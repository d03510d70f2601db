/*
 * Connects a ViewPager2 to a TabLayout. It installs the adapter, adds a margin between pages from
 * a dimension resource, and lets a TabLayoutMediator keep tabs and pages in sync, with tab titles
 * taken from the adapter.
 */
package com.telvelix.pantanos.view;

import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.telvelix.pantanos.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ui.TabsBuilder.TabsAdapter;

public final class TabPagerBinder {

    public static void attach(
            final ViewPager2 viewPager,
            final TabLayout tabLayout,
            final TabsAdapter adapter) {

        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws an IllegalStateException when the pager has no adapter.
        viewPager.setAdapter(adapter);

        int sep = viewPager.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.viewpager_separator);

        // Adds sep pixels of space between neighbouring pages while swiping.
        viewPager.setPageTransformer(new MarginPageTransformer(sep));

        new TabLayoutMediator(
                tabLayout,
                viewPager,
                (tab, position) -> bindTab(adapter, tab, position)
        ).attach();
    }

    private static void bindTab(
            TabsAdapter adapter,
            TabLayout.Tab tab,
            int position) {

        // Called by the mediator for each tab position, so the titles always match the adapter's
        // pages.
        CharSequence title = adapter.getPageTitle(position);
        tab.setText(title);
    }
}
