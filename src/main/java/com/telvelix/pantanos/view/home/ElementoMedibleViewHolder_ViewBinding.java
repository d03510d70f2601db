/*
 * Assigns the holder's five view fields from the item view by id: four TextViews and the PieChart.
 * Each lookup throws if its id is missing or the view has another class, so the row layout must
 * contain all five. unbind() clears none of them.
 */
package com.telvelix.pantanos.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telvelix.pantanos.R;
import com.github.mikephil.charting.charts.PieChart;

public class ElementoMedibleViewHolder_ViewBinding implements Unbinder {

    public ElementoMedibleViewHolder_ViewBinding(ElementoMedibleViewHolder target, View source) {
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'mNameTextView'", TextView.class);
        target.mTextViewCapacidad = Utils.findRequiredViewAsType(source, R.id.textViewCapacidad, "field 'mTextViewCapacidad'", TextView.class);
        target.mTextViewVariacion = Utils.findRequiredViewAsType(source, R.id.textViewVariacion, "field 'mTextViewVariacion'", TextView.class);
        target.mTextViewNameNoMedicion = Utils.findRequiredViewAsType(source, R.id.textViewNameNoMedicion, "field 'mTextViewNameNoMedicion'", TextView.class);
        // The type check here is against PieChart, so a different view class under this id fails
        // at bind time.
        target.mPieOcupacion = Utils.findRequiredViewAsType(source, R.id.pieOcupacion, "field 'mPieOcupacion'", PieChart.class);
    }

    @Override
    public void unbind() {}
}
