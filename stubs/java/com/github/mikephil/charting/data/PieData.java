// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * The single slice data set of a pie chart.
 */
public class PieData extends ChartData<PieDataSet> {

    /**
     * Accepts only PieDataSet; others throw ClassCastException.
     */
    public PieData(IPieDataSet dataSet) {
        super((PieDataSet) dataSet);
    }
}
