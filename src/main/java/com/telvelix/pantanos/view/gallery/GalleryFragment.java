/*
 * Gallery grid built on RecyclerViewFragment. loadData gets the pantanos with a picture from the
 * injected PantanoListSource on a background thread. createAdapter registers one clickable cell
 * kind for PantanoDetalle, and createLayoutManager takes its column count from resources. A tap
 * reads the PantanoDetalle at the tapped position and opens its detail screen by id.
 */
package com.telvelix.pantanos.view.gallery;

import entity.PantanoDetalle;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvelix.dm_recyclerview.adapter.Adapter;
import com.telvelix.dm_recyclerview.adapter.AdapterBuilder;
import com.telvelix.dm_recyclerview.rv.RecyclerViewFragment;
import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;

import data.PantanoListSource;

import java.util.ArrayList;
import java.util.List;

import listconfig.ListConfig;

import loading.FullWidthItem;
import loading.LoadResult;
import loading.LoadResults;
import loading.PageRequest;

/**
 * Grid of the pantanos that have a picture; tapping a cell opens that pantano's detail screen.
 */
public class GalleryFragment extends RecyclerViewFragment {

    /**
     * Package-private so GalleryFragmentInjector can set it.
     */
    PantanoListSource repository;

    /**
     * getContext() is non-null here because injection runs from onCreate, after the fragment is
     * attached.
     */
    @Override
    protected void injectDependencies() {
        ((PantanosApplication)getContext().getApplicationContext()).getComponent().injectGallery(this);
    }

    @Override
    public LoadResult loadData(PageRequest page) {
        // The list is fetched when loadData runs, not when the outcome is read later. The result
        // is always a success, so this screen never produces an error or empty state of its own.
        final List pantanos = repository.getPantanosWithPicture();

        // The repository's list is passed on as is; onLoadFinished copies its elements into the
        // adapter's own list.
        return LoadResults.ofItems(pantanos);
    }

    /**
     * Only the grid option is set. Because createLayoutManager is overridden below, that option
     * does not choose the layout manager here.
     */
    @Override
    protected ListConfig getListConfig() {
        return new ListConfig.Builder()
                .gridLayout()
                .build();
    }

    @Override
    protected Adapter createAdapter() {
        // Starts with an empty list; rows arrive from loadData.
        AdapterBuilder builder = new AdapterBuilder(new ArrayList<>(), PantanoDetalle.class);

        // Only PantanoDetalle items have a registration in this adapter.
        builder.addClickableViewType(PantanoDetalle.class, GalleryViewHolder.class, R.layout.row_gallery,(View view, int position) -> {
           openPantanoDetail(view, position);
        });

        return builder.build();
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // A FullWidthItem spans every column and any other item spans one; with 3 columns, a
        // FullWidthItem takes 3 and a picture takes 1.
        final int columns = getResources().getInteger(R.integer.grid_columns);

        // grid_columns is a resource, so the column count can change with the screen
        // configuration.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columns);
        // getItems() is read at layout time, so the lookup always sees the current list.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItems().get(position) instanceof FullWidthItem ? columns : 1;
            }
        });
        return layoutManager;
    }

    private void openPantanoDetail(final View view, int position) {
        // The cast has no check, so only PantanoDetalle rows may carry this click handler; getId()
        // must not be null.
        PantanoDetalleActivity.launch(getActivity(), ((PantanoDetalle) getItems().get(position)).getId().intValue());
    }
}
