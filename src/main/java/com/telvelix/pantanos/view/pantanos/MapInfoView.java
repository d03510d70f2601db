/*
 * Builds the contents of a Google Maps info window for a reservoir marker. getInfoContents
 * inflates a fresh map_info layout and binds its views into this object's fields, then uses the
 * marker's PantanoDetalle tag to fetch the Pantano from the repository and fill in the name, water
 * and energy occupancy, weekly variation and a pie chart. Because getInfoWindow returns null, Maps
 * keeps its default window frame and shows these contents inside it.
 */
package com.telvelix.pantanos.view.pantanos;

import entity.PantanoDetalle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Pantano;
import com.telvelix.pantanos.view.NumberFormatter;
import com.telvelix.pantanos.view.PieChartRenderer;
import com.telvelix.pantanos.view.VariationTextBinder;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import app.core.CrashLogger;

import data.PantanoRepository;

import util.ResourceUtils;

/**
 * Custom info view on map
 */
public class MapInfoView implements GoogleMap.InfoWindowAdapter {

    private final Context context;
    private final PantanoRepository repository;

    @BindView(R.id.pieOcupacion)
    PieChart pieChart;
    @BindView(R.id.textViewVariacion)
    TextView tvVariacion;
    @BindView(R.id.textViewCapacidadElec)
    TextView tvElec;
    @BindView(R.id.textViewCapacidadAgua)
    TextView tvAgua;
    @BindView(R.id.textViewName)
    TextView tvNombre;

    public MapInfoView(Context context, PantanoRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    private void bindPantano(Pantano pantano) {
        tvAgua.setText(context.getString(R.string.ocupacion_agua, NumberFormatter.formatHm3(pantano.getMedicion().getActualAgua()), NumberFormatter.formatHm3(pantano.getMedicion().getCapacidadAgua())));
        // The energy line appears only for a positive energy capacity; zero or less hides it,
        // leaving only the water figures.
        if (pantano.getMedicion().getCapacidadEnergia() > 0F) {
            tvElec.setVisibility(View.VISIBLE);
            tvElec.setText(context.getString(R.string.ocupacion_elec, NumberFormatter.formatHm3(pantano.getMedicion().getActualEnergia()), NumberFormatter.formatHm3(pantano.getMedicion().getCapacidadEnergia())));
        } else {
            tvElec.setVisibility(View.GONE);
        }
        new VariationTextBinder(pantano).bindVariation(tvVariacion);
        PieChartRenderer pieChartRenderer = new PieChartRenderer(pieChart, pantano.getMedicion(), false, ResourceUtils.getDimension(context, R.dimen.pie_center_small));
        pieChartRenderer.showWater();
    }

    private void bindMarker(Marker marker) {
        // The cast assumes the marker was tagged with a PantanoDetalle; a null or different tag
        // throws, and getInfoContents catches it.
        final PantanoDetalle pantanoDetalle = ((PantanoDetalle) marker.getTag());
        final Pantano pantano = repository.findPantano(pantanoDetalle.getParentId(), pantanoDetalle.getId().intValue());
        tvNombre.setText(pantano.getNombre());
        // With no measurement, the chart, variation and energy lines are hidden and the no-data
        // text takes the place of the water figures.
        if (pantano.getMedicion() == null) {
            pieChart.setVisibility(View.GONE);
            tvVariacion.setVisibility(View.GONE);
            tvElec.setVisibility(View.GONE);
            tvAgua.setText(context.getString(R.string.sin_datos_semanales));
        } else {
            this.bindPantano(pantano);
        }
    }

    @Override
    public View getInfoContents(final Marker marker) {
        // The context must be an Activity; the cast sits outside the try, so a non-Activity
        // context makes this method throw. Each call inflates a new view and rebinds the fields to
        // it.
        final View view = ((Activity) context).getLayoutInflater().inflate(R.layout.map_info, null);
        ButterKnife.bind(this, view);

        try {
            this.bindMarker(marker);
        } catch (Exception ex) {
            CrashLogger.logException(ex);
            Toast.makeText(context, R.string.datos_semanales_no_disponibles, Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        return null;
    }

}
