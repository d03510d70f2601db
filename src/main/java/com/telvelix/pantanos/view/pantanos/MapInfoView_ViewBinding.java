/*
 * Finds the five views of the map_info layout by id and stores them in MapInfoView's fields; each
 * lookup throws if the id is missing or the view has the wrong type. ButterKnife.bind in
 * getInfoContents runs this on every newly inflated view, and unbind clears nothing.
 */
package com.telvelix.pantanos.view.pantanos;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvelix.pantanos.R;
import com.github.mikephil.charting.charts.PieChart;

import butterknife.internal.Utils;

/**
 * View binding
 */
public class MapInfoView_ViewBinding implements Unbinder {
    public MapInfoView_ViewBinding(MapInfoView target, View source) {
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieOcupacion, "field 'pieChart'", PieChart.class);
        target.tvVariacion = Utils.findRequiredViewAsType(source, R.id.textViewVariacion, "field 'tvVariacion'", TextView.class);
        target.tvElec = Utils.findRequiredViewAsType(source, R.id.textViewCapacidadElec, "field 'tvElec'", TextView.class);
        target.tvAgua = Utils.findRequiredViewAsType(source, R.id.textViewCapacidadAgua, "field 'tvAgua'", TextView.class);
        target.tvNombre = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'tvNombre'", TextView.class);
    }

    @Override
    public void unbind() {}
}
