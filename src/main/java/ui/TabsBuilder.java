/*
 * Collects tab pages for a ViewPager2 as parallel lists of fragment factories and title resources,
 * and build() wraps them in a FragmentStateAdapter. The adapter calls a factory whenever the pager
 * needs that page's fragment, and looks up a title through the context of the RecyclerView it is
 * attached to.
 */
package ui;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Builds the pages of a ViewPager2: a fragment factory and a title for each tab, in order.
 */
public class TabsBuilder {

    private final List<Supplier<? extends Fragment>> factories = new ArrayList<>();
    private final List<Integer> titles = new ArrayList<>();

    public TabsBuilder addTab(Supplier<? extends Fragment> factory, @StringRes int title) {
        // Both lists grow together, so index i of each describes the same tab.
        factories.add(factory);
        titles.add(title);
        return this;
    }

    public TabsAdapter build(FragmentManager fragmentManager, Lifecycle lifecycle) {
        // The builder's own lists are passed, not copies, so tabs added after build also change
        // the adapter's lists.
        return new TabsAdapter(fragmentManager, lifecycle, factories, titles);
    }

    /**
     * Creates each page's fragment when the pager first needs it.
     */
    public static class TabsAdapter extends FragmentStateAdapter {

        private final List<Supplier<? extends Fragment>> factories;
        private final List<Integer> titles;
        /**
         * Taken from the pager when the adapter is set on it, for the titles.
         */
        private Context context;

        TabsAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<Supplier<? extends Fragment>> factories, List<Integer> titles) {
            super(fragmentManager, lifecycle);
            this.factories = factories;
            this.titles = titles;
        }

        @Override
        public Fragment createFragment(int position) {
            // Each call runs the factory again, yielding a new fragment instance.
            return factories.get(position).get();
        }

        @Override
        public int getItemCount() {
            return factories.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            context = recyclerView.getContext();
        }

        /**
         * Valid only after the adapter is attached to a RecyclerView; before that context is still
         * null.
         */
        public CharSequence getPageTitle(int position) {
            return context.getString(titles.get(position));
        }
    }
}
