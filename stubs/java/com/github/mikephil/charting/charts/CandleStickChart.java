// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;

/**
 * A chart of candles. Drawing runs its renderer's value labels.
 */
public class CandleStickChart extends BarLineChartBase<CandleData> implements CandleDataProvider {

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CandleData getCandleData() {
        return mData;
    }

    /**
     * Only value labels are drawn; MPAndroidChart also draws axes, grid, candles and highlights.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData != null) {
            mRenderer.drawValues(canvas);
        }
    }
}
