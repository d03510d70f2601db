/*
 * Shows the demarcation catalogue as a refreshable list, which RecyclerViewFragment fills by
 * calling loadData. The injected repository supplies the rows and the date and week for the
 * header. The error handler turns a failed read or an empty catalogue into a result. Click
 * positions index getItems(), the same list loadData returned with its header rows. For that
 * reason the adapter must register every row type that list can hold. A MessageEvent on the bus
 * rebuilds the whole list.
 */
package com.telvelix.pantanos.view.home;

import android.view.View;

import com.telvelix.dm_recyclerview.adapter.Adapter;
import com.telvelix.dm_recyclerview.adapter.AdapterBuilder;
import com.telvelix.dm_recyclerview.rv.RecyclerViewFragment;
import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Demarcacion;
import com.telvelix.pantanos.model.json.ElementoMedible;
import com.telvelix.pantanos.model.json.Medicion;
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
 * Demarcations tab: header and placeholder rows, then one row per demarcation. Tap opens its
 * grouping; long-press opens the measurement dialog.
 */
public class DemarcacionListFragment extends RecyclerViewFragment {

    /**
     * The component's inject call in injectDependencies fills these fields, so none of them can be
     * used before it runs.
     */
    PantanoRepository repository;
    ListHeaderInserter sectionBuilder;
    ErrorHandler errorHandler;
    EventBus eventBus;

    /**
     * The position indexes getItems() directly, header rows included, so no offset is subtracted.
     */
    private void openDemarcacion(final View view, int position) {
        // Only Demarcacion rows carry this handler, so the cast holds.
        Demarcacion demarcacion = (Demarcacion) getItems().get(position);
        AgrupacionViewPagerActivity.startForDemarcacion(getContext(), demarcacion);
    }

    private void showMeasurement(final View view, int position) {
        Medicion medicion = ((ElementoMedible) getItems().get(position)).getMedicion();
        // A long-press does nothing when the row has no measurement.
        if (medicion != null) {
            MedicionDialogFragment.openDialog(medicion, getFragmentManager());
        }
    }

    @Override
    protected void injectDependencies() {
        ((PantanosApplication) getContext().getApplicationContext()).getComponent().injectDemarcacionListFragment(this);
        // Needs eventBus, which is set by the inject call just above; the matching unregister is
        // in onDestroy.
        eventBus.register(this);
    }

    @Override
    public LoadResult loadData(PageRequest page) {
        List<Demarcacion> demarcaciones;
        try {
            demarcaciones = repository.getDemarcaciones();
        } catch (Exception e) {
            // Any exception becomes the error handler's result instead of failing the load.
            return errorHandler.handleError(e, "error cargando las demarcaciones");
        }
        // Checked before headers are added, so an empty repository gives the empty state.
        if (demarcaciones.isEmpty()) {
            return errorHandler.emptyState();
        }
        // Headers go into the same list that is returned, so click positions count them too.
        sectionBuilder.addHeaderAndPlaceholder(demarcaciones, repository.getFecha(), repository.getSemana());
        // The list now mixes DateHeader and PlaceholderItem rows with the Demarcacion ones, and
        // LoadResults.ofItems takes it as the complete set of items.
        return LoadResults.ofItems(demarcaciones);
    }

    @Override
    protected ListConfig getListConfig() {
        // Only a divider and swipe-to-refresh are set. The empty case comes back from loadData as
        // errorHandler.emptyState() instead.
        return new ListConfig.Builder().dividerDrawable(R.drawable.divider)
                .swipeToRefresh()
                .build();

    }

    @Override
    public void onDestroy() {
        // After unregister, no further MessageEvent can call reload on this destroyed fragment.
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any MessageEvent reloads the whole list, on the main thread.
        super.reload();
    }

    @Override
    protected Adapter createAdapter() {
        // The adapter starts with an empty item list, and loadData results supply the rows.
        final AdapterBuilder builder = new AdapterBuilder(new ArrayList<>(), Demarcacion.class);

        // One view type gives Demarcacion rows both handlers: the first lambda handles a tap and
        // the second a long-press.
        builder.addLongClickableViewType(Demarcacion.class, ElementoMedibleViewHolder.class, R.layout.row_elemento_medible_clickable,
                (View view, int position) -> {
                    openDemarcacion(view, position);
                },
                (View view, int position) -> {
                    showMeasurement(view, position);
                });

        // These types must stay registered because loadData inserts header and placeholder rows.
        builder.addViewType(DateHeader.class, DateHeaderViewHolder.class, R.layout.row_header_fecha);
        // A null view holder class leaves the placeholder row with its layout only and no bound
        // data.
        builder.addViewType(PlaceholderItem.class, null, R.layout.row_header_sin_datos);
        return builder.build();
    }

}
