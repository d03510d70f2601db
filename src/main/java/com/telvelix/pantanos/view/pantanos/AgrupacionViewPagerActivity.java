/*
 * Shows a tabbed pager for a group of reservoirs: one demarcacion, one comunidad, or the whole
 * country, chosen from the launching Intent's extras. The static start methods write the id, name
 * and measurement extras, and createAdapter reads them back, picks one of three tab builders and
 * hands the result to the base pager. The title comes from the NOMBRE extra, the sort item is
 * visible only on the first page, and the sources arrive through configure from the application
 * component.
 */
package com.telvelix.pantanos.view.pantanos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Comunidad;
import com.telvelix.pantanos.model.json.Demarcacion;
import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.view.AbstractViewPagerActivity;
import com.telvelix.pantanos.view.SortDialogFragment;

import data.MedicionSource;
import data.PantanoListSource;
import data.PantanoRepository;

import app.medicion.view.MedicionByIdFragment;
import app.medicion.view.MedicionEmptyFragment;
import app.medicion.view.MedicionFromParentFragment;

import evolution.EvolutionFragment;

import ui.TabsBuilder;

public class AgrupacionViewPagerActivity extends AbstractViewPagerActivity {

    private MenuItem sortMenuItem;
    PantanoRepository repository;
    PantanoListSource listSource;
    MedicionSource medicionSource;

    /**
     * With a Medicion the order is pantanos, estado, evolucion, mapa (positions 0 to 3); with null
     * only pantanos and mapa remain (positions 0 and 1). Pantanos stays at position 0 either way,
     * which the sort visibility in setupViewPager relies on.
     */
    private TabsBuilder buildComunidadTabs(int idComunidad, Medicion medicion) {
        TabsBuilder tabsBuilder = new TabsBuilder().addTab(() -> createComunidadPantanos(idComunidad), R.string.tab_pantanos);

        if (medicion != null) {
            tabsBuilder.addTab(() -> createComunidadEstado(idComunidad), R.string.tab_estado)
                    .addTab(() -> createComunidadEvolucion(idComunidad), R.string.tab_evolucion);
        }
        tabsBuilder.addTab(() -> createComunidadMapa(idComunidad), R.string.tab_mapa);

        return tabsBuilder;
    }

    /**
     * Same layout as the comunidad tabs, but estado uses MedicionFromParentFragment instead of
     * MedicionByIdFragment, and the list and map are filtered by demarcacion.
     */
    private TabsBuilder buildDemarcacionTabs(int idDemarcacion, Medicion medicion) {
        final TabsBuilder tabsBuilder = new TabsBuilder().addTab(() -> createDemarcacionPantanos(idDemarcacion), R.string.tab_pantanos);

        if (medicion != null) {
            tabsBuilder.addTab(() -> createDemarcacionEstado(idDemarcacion), R.string.tab_estado)
                    .addTab(() -> createDemarcacionEvolucion(idDemarcacion), R.string.tab_evolucion);
        }

        tabsBuilder.addTab(() -> createDemarcacionMapa(idDemarcacion), R.string.tab_mapa);

        return tabsBuilder;
    }

    /**
     * Nacional always gets all four tabs whether or not a Medicion exists; estado is the empty
     * Medicion fragment and the list and map get no filter id.
     */
    private TabsBuilder buildNacionalTabs() {
        return new TabsBuilder().addTab(PantanosListFragment::newInstance, R.string.tab_pantanos)
                .addTab(MedicionEmptyFragment::newInstance, R.string.tab_estado)
                .addTab(() -> createNacionalEvolucion(), R.string.tab_evolucion)
                .addTab(PantanosMapFragment::newInstance, R.string.tab_mapa);
    }

    /**
     * Null when the Intent has no NOMBRE extra; both the action bar title and the evolucion
     * factories read it.
     */
    private String getNombre() {
        return getIntent().getStringExtra("NOMBRE");
    }

    private static Fragment createComunidadPantanos(int idComunidad) {
        return PantanosListFragment.newInstanceForComunidad(idComunidad);
    }

    private static Fragment createComunidadEstado(int idComunidad) {
        return MedicionByIdFragment.newInstance(idComunidad);
    }

    /**
     * An instance method, unlike the static factories around it, because it reads the name from
     * this activity's Intent.
     */
    private Fragment createComunidadEvolucion(int idComunidad) {
        return EvolutionFragment.newCommunityInstance(idComunidad, getNombre());
    }

    private static Fragment createComunidadMapa(int idComunidad) {
        return PantanosMapFragment.newInstanceComunidad(idComunidad);
    }

    private static Fragment createDemarcacionPantanos(int idDemarcacion) {
        return PantanosListFragment.newInstanceForDemarcacion(idDemarcacion);
    }

    private static Fragment createDemarcacionEstado(int idDemarcacion) {
        return MedicionFromParentFragment.newInstance(idDemarcacion);
    }

    private Fragment createDemarcacionEvolucion(int idDemarcacion) {
        return EvolutionFragment.newDemarcacionInstance(idDemarcacion, getNombre());
    }

    private static Fragment createDemarcacionMapa(int idDemarcacion) {
        return PantanosMapFragment.newInstanceDemarcacion(idDemarcacion);
    }

    private Fragment createNacionalEvolucion() {
        return EvolutionFragment.newNationalInstance(getNombre());
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * The id goes under COMUNIDAD only; since createAdapter checks DEMARCACION first and finds it
     * absent, this Intent takes the comunidad branch. An id of -1 would read as absent and show
     * the nacional tabs.
     */
    public static void startForComunidad(Context context, Comunidad c) {
        Intent intent = new Intent(context, AgrupacionViewPagerActivity.class);
        intent.putExtra("COMUNIDAD", c.getId());
        intent.putExtra("NOMBRE", c.getNombre());
        intent.putExtra("MEDICION", c.getMedicion());
        context.startActivity(intent);
    }

    public static void startForDemarcacion(Context context, Demarcacion demarcacion) {
        Intent intent = new Intent(context, AgrupacionViewPagerActivity.class);
        intent.putExtra("DEMARCACION", demarcacion.getId());
        intent.putExtra("NOMBRE", demarcacion.getNombre());
        intent.putExtra("MEDICION", demarcacion.getMedicion());
        context.startActivity(intent);
    }

    /**
     * Puts no id and no MEDICION extra, so createAdapter takes the nacional branch and the title
     * is the localized nacional string.
     */
    public static void startNacional(Context context) {
        Intent intent = new Intent(context, AgrupacionViewPagerActivity.class);
        intent.putExtra("NOMBRE", context.getString(R.string.nacional));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getNombre());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the toolbar's navigation click handling, so the navigation icon performs a back
        // press.
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pantanos_menu, menu);
        sortMenuItem = menu.findItem(R.id.action_sort);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the sort item is handled; any other item id throws IllegalArgumentException instead
        // of returning false.
        if (item.getItemId() == R.id.action_sort) {
            SortDialogFragment.showSortDialog(medicionSource, this);
        } else {
            throw new IllegalArgumentException("item bnot implemented " + item.getItemId());
        }

        return true;
    }

    @Override
    protected TabsBuilder.TabsAdapter createAdapter() {
        Medicion medicion = getIntent().getParcelableExtra("MEDICION");
        // -1 marks a missing extra: both at -1 selects the nacional tabs, and when both are
        // present demarcacion wins.
        int idDemarcacion = getIntent().getIntExtra("DEMARCACION", -1);
        int idComunidad = getIntent().getIntExtra("COMUNIDAD", -1);

        final TabsBuilder tabsBuilder;
        if (idDemarcacion != -1) {
            tabsBuilder = buildDemarcacionTabs(idDemarcacion, medicion);
        } else if (idComunidad != -1) {
            tabsBuilder = buildComunidadTabs(idComunidad, medicion);
        } else {
            tabsBuilder = buildNacionalTabs();
        }

        return tabsBuilder.build(getSupportFragmentManager(), getLifecycle());
    }

    /**
     * Fills repository, listSource and medicionSource from the application component; the
     * application context must be a PantanosApplication or the cast throws.
     */
    @Override
    protected void configure() {
        ((PantanosApplication) getApplicationContext()).getComponent().injectAgrupacionViewPager(this);
    }

    @Override
    protected void setupViewPager() {
        super.setupViewPager();
        // the sort action only applies to the first tab
        getViewPager().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                // Example: moving to the mapa tab (position 3, or 1 without a Medicion) hides
                // sort, and returning to position 0 shows it again. Before the menu is inflated
                // the item is null and the change is skipped.
                if (sortMenuItem != null) {
                    sortMenuItem.setVisible(position == 0);
                }
            }
        });
    }

}
