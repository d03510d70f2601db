/*
 * Shows a list of reservoirs (Pantano) for one of three scopes, which the factory methods set as
 * bundle arguments and parseArguments turns into two ids. loadData runs the query for the scope,
 * hands failures to errorHandler, and calls emptyState when nothing comes back. It then has
 * sectionBuilder add the date header and placeholder before it returns the items. The injected
 * EventBus is registered right after injection and unregistered in onDestroy, and in between any
 * MessageEvent reloads the list. Tapping a Pantano row opens its detail screen by id.
 */
package com.telvelix.pantanos.view.pantanos;

import android.os.Bundle;
import android.view.View;

import com.telvelix.dm_recyclerview.adapter.Adapter;
import com.telvelix.dm_recyclerview.adapter.AdapterBuilder;
import com.telvelix.dm_recyclerview.rv.RecyclerViewFragment;
import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Pantano;
import com.telvelix.pantanos.view.ListHeaderInserter;
import com.telvelix.pantanos.view.PlaceholderItem;
import com.telvelix.pantanos.view.home.DateHeader;
import com.telvelix.pantanos.view.home.DateHeaderViewHolder;
import com.telvelix.pantanos.view.home.ElementoMedibleViewHolder;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import listconfig.ListConfig;
import event.MessageEvent;
import loading.PageRequest;
import loading.LoadResult;
import loading.LoadResults;
import data.ErrorHandler;
import data.PantanoRepository;

public class PantanosListFragment extends RecyclerViewFragment {

    private enum Scope {
        DEMARCACION, COMUNIDAD, NACIONAL
    }

    PantanoRepository repository;
    ListHeaderInserter sectionBuilder;

    ErrorHandler errorHandler;

    EventBus eventBus;

    // -1 means the id was not passed
    private int demarcacionId;
    private int comunidadId;

    /**
     * Demarcación is checked first, so if both ids were set, e.g. demarcacionId 3 and comunidadId
     * 5, the scope is DEMARCACION; both at -1 gives NACIONAL.
     */
    private Scope currentScope() {
        if (demarcacionId != -1) {
            return Scope.DEMARCACION;
        }
        if (comunidadId != -1) {
            return Scope.COMUNIDAD;
        }
        return Scope.NACIONAL;
    }

    private void openPantanoDetail(View view, int position) {
        // The position indexes the whole item list, header and placeholder rows included, but only
        // Pantano is registered as clickable in createAdapter, so the cast holds for clicks.
        Pantano pantano = (Pantano) getItems().get(position);
        PantanoDetalleActivity.launch(getActivity(), pantano.getId());
    }

    private List<Pantano> loadPantanos() {
        switch (currentScope()) {
            case NACIONAL:
                return repository.findAll();
            case COMUNIDAD:
                return repository.findByComunidad(comunidadId);
            case DEMARCACION:
                return repository.findByDemarcacion(demarcacionId);
            default:
                throw new IllegalArgumentException("enumerado " + currentScope() + " no implemnetado en swicth");
        }
    }

    /**
     * Sets only the "COMUNIDAD" key, so the demarcación lookup in parseArguments falls back to -1
     * and the scope becomes COMUNIDAD.
     */
    public static PantanosListFragment newInstanceForComunidad(int comunidadId) {
        Bundle args = new Bundle();
        args.putSerializable("COMUNIDAD", comunidadId);
        PantanosListFragment fragment = new PantanosListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PantanosListFragment newInstanceForDemarcacion(int demarcacionId) {
        Bundle args = new Bundle();
        args.putSerializable("DEMARCACION", demarcacionId);
        PantanosListFragment fragment = new PantanosListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The bundle is empty but not null, so it passes the check in parseArguments and both ids
     * default to -1, giving the NACIONAL scope.
     */
    public static PantanosListFragment newInstance() {
        Bundle args = new Bundle();
        PantanosListFragment fragment = new PantanosListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        ((PantanosApplication) getContext().getApplicationContext()).getComponent().injectPantanosListFragment(this);
        // Must run after injectPantanosListFragment(this), since eventBus is one of the injected
        // fields.
        eventBus.register(this);
    }

    @Override
    protected void parseArguments(Bundle arguments) {
        // This checks getArguments() rather than the parameter, so a fragment built with new
        // instead of a factory fails here.
        if (getArguments() == null) {
            throw new IllegalArgumentException("no arguments, use newInstance to create this fragment");
        }
        // The keys match those written by the factory methods, and a missing key yields -1, which
        // currentScope treats as not set.
        demarcacionId = arguments.getInt("DEMARCACION", -1);
        comunidadId = arguments.getInt("COMUNIDAD", -1);
    }

    @Override
    protected ListConfig getListConfig() {
        return new ListConfig.Builder().dividerDrawable(R.drawable.divider).build();
    }

    @Override
    public LoadResult loadData(PageRequest request) {
        List<Pantano> pantanos;
        try {
            pantanos = loadPantanos();
        } catch (Exception e) {
            // A failing query becomes whatever result errorHandler builds, tagged with the scope
            // name, and no items or headers are produced.
            return errorHandler.handleError(e, "error cargando los pantanos para " + currentScope());
        }

        if (pantanos.isEmpty()) {
            errorHandler.emptyState();
        }

        // This also runs for an empty list, right after emptyState.
        sectionBuilder.addHeaderAndPlaceholder(pantanos, repository.getFecha(), repository.getSemana());
        return LoadResults.ofItems(pantanos);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in injectDependencies, so a destroyed fragment no longer receives
        // MessageEvent.
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any MessageEvent triggers a full reload whatever its content, and the MAIN thread mode
        // puts that reload on the UI thread.
        super.reload();
    }


    @Override
    protected Adapter createAdapter() {
        AdapterBuilder builder = new AdapterBuilder(new ArrayList<>(), Pantano.class);
        builder.addClickableViewType(Pantano.class, ElementoMedibleViewHolder.class, R.layout.row_elemento_medible_clickable, (view, position) -> openPantanoDetail(view, position));
        builder.addViewType(DateHeader.class, DateHeaderViewHolder.class, R.layout.row_header_fecha);
        // The placeholder row is registered with a null view holder class and only its layout.
        builder.addViewType(PlaceholderItem.class, null, R.layout.row_header_sin_datos);
        return builder.build();
    }

}
