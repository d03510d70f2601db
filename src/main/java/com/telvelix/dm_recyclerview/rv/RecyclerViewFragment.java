/*
 * Base fragment for lists. onCreate runs injection and argument parsing, onCreateView takes the
 * ListConfig and adapter from subclasses and builds the views, and onViewCreated starts the first
 * load unless the config asks for lazy loading. reload() runs loadData on AsyncTask's thread pool
 * through LoadTask, and onLoadFinished puts the result into the adapter's list on the main thread.
 * config, adapter, swipeRefreshLayout and emptyView are set only once onCreateView has run, so
 * reload() and getItems() need the view to exist.
 */
package com.telvelix.dm_recyclerview.rv;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvelix.dm_recyclerview.adapter.Adapter;

import java.lang.ref.WeakReference;
import java.util.List;

import listconfig.ListConfig;

import loading.LoadResult;
import loading.PageRequest;

/**
 * Fragment showing a list loaded in the background, with pull to refresh and an empty/error text.
 * The views are built in code: a RecyclerView inside a SwipeRefreshLayout, and a centred text
 * over them.
 */
public abstract class RecyclerViewFragment extends Fragment {

    /**
     * Set in onCreateView from getListConfig and read by createLayoutManager, reload and
     * onLoadFinished.
     */
    private ListConfig config;
    private Adapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView emptyView;

    /**
     * Runs first in onCreate, before parseArguments.
     */
    protected void injectDependencies() {
    }

    /**
     * Receives the fragment arguments, not the saved state.
     */
    protected void parseArguments(Bundle arguments) {
    }

    /**
     * Default: a builder with no options set.
     */
    protected ListConfig getListConfig() {
        return new ListConfig.Builder().build();
    }

    protected abstract Adapter createAdapter();

    /**
     * Reads config, so it works only after onCreateView has set it; the default grid has 2
     * columns.
     */
    protected LinearLayoutManager createLayoutManager() {
        return config.isGridLayout() ? new GridLayoutManager(getActivity(), 2) : new LinearLayoutManager(getActivity());
    }

    /**
     * Runs on a background thread.
     */
    public abstract LoadResult loadData(PageRequest request);

    /**
     * The adapter's live list, headers included.
     */
    protected List getItems() {
        return adapter.getItems();
    }

    /**
     * Starts a background load; its result replaces the items.
     */
    public void reload() {
        // The spinner is set only when pull to refresh is enabled.
        if (config.isSwipeToRefresh()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // The thread pool lets loads run in parallel instead of queuing, so two quick reloads can
        // finish in either order, and the one that finishes last sets the list.
        new LoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        parseArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // The config is read before the adapter and layout manager are created, because
        // createLayoutManager depends on it.
        config = getListConfig();
        adapter = createAdapter();

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        // A resource id of 0 means no divider.
        if (config.getDividerRes() != 0) {
            DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(context, config.getDividerRes()));
            recyclerView.addItemDecoration(divider);
        }
        if (config.getFillerHeight() > 0) {
            // room under the last row, so a collapsing app bar can collapse
            recyclerView.setPadding(0, 0, 0, config.getFillerHeight());
            recyclerView.setClipToPadding(false);
        }

        swipeRefreshLayout = new SwipeRefreshLayout(context);
        // When pull to refresh is off, the layout is disabled but the refresh listener is still
        // attached.
        swipeRefreshLayout.setEnabled(config.isSwipeToRefresh());
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        swipeRefreshLayout.addView(recyclerView);

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);

        FrameLayout root = new FrameLayout(context);
        root.addView(swipeRefreshLayout);
        // Added after the refresh layout so it is drawn on top of it, full width and vertically
        // centred.
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses that use lazy load must call reload themselves.
        if (!config.isLazyLoad()) {
            reload();
        }
    }

    /**
     * An error shows its message instead of the list; an empty list shows the empty text when the
     * config enables it.
     */
    private void onLoadFinished(LoadResult result) {
        // Clearing first keeps old rows from mixing with new ones; after an error the list stays
        // empty.
        swipeRefreshLayout.setRefreshing(false);
        List items = adapter.getItems();
        items.clear();
        if (result.isError()) {
            emptyView.setText(result.getErrorMessage());
            emptyView.setVisibility(View.VISIBLE);
        } else {
            items.addAll(result.getItems());
            boolean showEmpty = items.isEmpty() && config.isEmptyViewEnabled();
            // Without an empty-text resource, the text view keeps whatever text it last had, such
            // as an earlier error message.
            if (showEmpty && config.getEmptyTextRes() != 0) {
                emptyView.setText(config.getEmptyTextRes());
            }
            emptyView.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        }
        // Full refresh, so every visible row is rebound.
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the fragment weakly, so a closed screen can be collected while loading.
     */
    private static class LoadTask extends AsyncTask<Void, Void, LoadResult> {

        private final WeakReference<RecyclerViewFragment> fragmentRef;

        LoadTask(RecyclerViewFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected LoadResult doInBackground(Void... params) {
            // Null if the fragment has been collected, in which case the load is skipped.
            RecyclerViewFragment fragment = fragmentRef.get();
            // Each load gets a new PageRequest.
            return fragment == null ? null : fragment.loadData(new PageRequest());
        }

        @Override
        protected void onPostExecute(LoadResult result) {
            RecyclerViewFragment fragment = fragmentRef.get();
            // A fragment that is detached or has lost its view drops the result, because the
            // stored views would belong to a view that is gone.
            if (fragment != null && fragment.isAdded() && fragment.getView() != null) {
                fragment.onLoadFinished(result);
            }
        }
    }
}
