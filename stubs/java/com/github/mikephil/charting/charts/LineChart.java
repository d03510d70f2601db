// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

/**
 * A chart of lines.
 */
public class LineChart extends BarLineChartBase<LineData> {

    /**
     * Draws nothing, unlike MPAndroidChart's line chart.
     */
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
