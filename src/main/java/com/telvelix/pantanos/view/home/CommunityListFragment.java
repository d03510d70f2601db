/*
 * Communities tab built on RecyclerViewFragment, with lazy loading, pull to refresh and a divider.
 * loadData fetches the communities on a background thread and sends failures and an empty result
 * through ErrorHandler. Otherwise it adds the headers and a separator before handing the list on.
 * The first onResume, a swipe, or any MessageEvent on the EventBus starts a reload, and the bus
 * registration lasts from onCreate to onDestroy.
 */
package com.telvelix.pantanos.view.home;

import android.view.View;

import com.telvelix.dm_recyclerview.adapter.Adapter;
import com.telvelix.dm_recyclerview.adapter.AdapterBuilder;
import com.telvelix.dm_recyclerview.rv.RecyclerViewFragment;
import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Comunidad;
import com.telvelix.pantanos.model.json.ElementoMedible;
import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.model.json.Nacional;
import com.telvelix.pantanos.view.EmptyMarker;
import com.telvelix.pantanos.view.ListHeaderInserter;
import com.telvelix.pantanos.view.PlaceholderItem;
import com.telvelix.pantanos.view.pantanos.AgrupacionViewPagerActivity;

import data.ErrorHandler;
import data.PantanoRepository;

import app.medicion.view.MedicionDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import listconfig.ListConfig;

import loading.LoadResult;
import loading.LoadResults;
import loading.PageRequest;

/**
 * Communities tab: a national row and a separator, then one row per community. Tap opens the
 * grouping; long-press opens the measurement dialog.
 */
public class CommunityListFragment extends RecyclerViewFragment {

    /**
     * Forces a single reload on the first resume only; later resumes keep the loaded list.
     */
    private boolean firstResume = true;
    /**
     * Filled by the component's inject call in injectDependencies; all four fields are null before
     * onCreate.
     */
    PantanoRepository repository;
    ListHeaderInserter sectionBuilder;
    ErrorHandler errorHandler;
    EventBus eventBus;

    /**
     * The position is ignored; the national row always opens the same screen.
     */
    private void openNacional(final View view, int position) {
        AgrupacionViewPagerActivity.startNacional(getActivity());
    }

    private void openCommunity(final View view, int position) {
        // Positions index the full list, headers included; the cast holds because this handler is
        // registered only for Comunidad rows.
        Comunidad comunidad = (Comunidad) getItems().get(position);
        AgrupacionViewPagerActivity.startForComunidad(getContext(), comunidad);
    }

    private void showMeasurement(final View view, int position) {
        // The cast requires the long-pressed row to be an ElementoMedible; this handler is
        // registered only for Comunidad rows.
        Medicion medicion = ((ElementoMedible) getItems().get(position)).getMedicion();
        // Rows without a measurement ignore a long-press.
        if (medicion != null) {
            MedicionDialogFragment.openDialog(medicion, getFragmentManager());
        }
    }

    /**
     * Order matters. After the header inserter runs, index 1 must hold a Nacional. Inserting the
     * separator at index 2 leaves index 1 in place for the cast that follows.
     */
    private void addSpecialHeaders(final List list) {
        // The repository's date and week go to the header inserter. Rows are inserted straight
        // into the list the repository returned, so that list must accept additions.
        sectionBuilder.addHeaderAndPlaceholder(list, repository.getFecha(), repository.getSemana());
        list.add(2, new EmptyMarker());
        ((Nacional) list.get(1)).setNombre(getString(R.string.nacional));
    }

    @Override
    protected void injectDependencies() {
        ((PantanosApplication) getContext().getApplicationContext()).getComponent().injectCommunityListFragment(this);
        // Needs eventBus, which is set by the inject call just above; the matching unregister is
        // in onDestroy.
        eventBus.register(this);
    }

    @Override
    public LoadResult loadData(final PageRequest page) {
        List<ElementoMedible> comunidades;
        try {
            // Any exception becomes the error handler's result instead of failing the load.
            comunidades = repository.getComunidades();
        } catch (Exception e) {
            // The handler's result is returned as the outcome of the load, which
            // RecyclerViewFragment shows as an error or as rows.
            return errorHandler.handleError(e, "error cargando las comunidades");
        }
        // Checked before headers are added, so an empty repository gives the empty state and not a
        // list of headers alone.
        if (comunidades.isEmpty()) {
            return errorHandler.emptyState();
        }
        addSpecialHeaders(comunidades);
        return LoadResults.ofItems(comunidades);
    }

    @Override
    protected ListConfig getListConfig() {
        // With lazy load, onViewCreated does not start a load; the first onResume does.
        return new ListConfig.Builder().dividerDrawable(R.drawable.divider)
                .lazyLoad()
                .swipeToRefresh()
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in injectDependencies, so a destroyed fragment no longer
        // receives events.
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any MessageEvent reloads the whole list, on the main thread.
        super.reload();
    }

    @Override
    public void onResume() {
        super.onResume();

        // firstResume is an instance field, not saved state, so a recreated fragment reloads again
        // on its first resume.
        if (firstResume) {
            firstResume = false;
            reload();
        }
    }

    @Override
    protected Adapter createAdapter() {
        final AdapterBuilder builder = new AdapterBuilder(new ArrayList<>(), Comunidad.class);

        // Nacional rows open the national grouping on tap and have no long-press handler.
        builder.addClickableViewType(Nacional.class, ElementoMedibleViewHolder.class, R.layout.row_elemento_medible_noclickable,
                (View view, int position) -> {
                    openNacional(view, position);
                });

        // As with every registration here, the first class that matches an item wins.
        builder.addViewType(DateHeader.class, DateHeaderViewHolder.class, R.layout.row_header_fecha);
        // A null holder class: these rows show only their layout.
        builder.addViewType(PlaceholderItem.class, null, R.layout.row_header_sin_datos);
        // Placeholder and separator rows have no holder class and no listeners, so taps on them do
        // nothing.
        builder.addViewType(EmptyMarker.class, null, R.layout.row_header_separator);

        // Registered last, so a Comunidad row reaches this registration only if none of the
        // earlier classes matches it.
        builder.addLongClickableViewType(Comunidad.class, ElementoMedibleViewHolder.class, R.layout.row_elemento_medible_clickable,
                (View view, int position) -> {
                    openCommunity(view, position);
                },
                (View view, int position) -> {
                    showMeasurement(view, position);
                });

        return builder.build();
    }
}
