// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Renderer of a candle chart. The stand-in draws each candle's label through drawValue, at the
 * candle's x and high value (chart values: there is no value-to-pixel transform here).
 */
public class CandleStickChartRenderer extends DataRenderer {

    protected CandleDataProvider mChart;

    public CandleStickChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawValues(Canvas c) {
        CandleData data = mChart.getCandleData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            CandleDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int j = 0; j < set.getEntryCount(); j++) {
                // The label sits right on the high and ignores the set's colour; MPAndroidChart
                // lifts it above the candle and uses the set's value text colour.
                CandleEntry e = set.getEntryForIndex(j);
                // Black is the library's default value colour.
                drawValue(c, set.getValueFormatter().getCandleLabel(e), e.getX(), e.getHigh(), Color.BLACK);
            }
        }
    }
}
