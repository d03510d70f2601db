// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

/**
 * The candles of a candle chart with their shadow and body settings.
 */
public class CandleDataSet extends DataSet<CandleEntry> {

    /**
     * Colours start at 0; MPAndroidChart starts them at COLOR_SKIP.
     */
    private int mShadowColor;
    private float mShadowWidth = 3f;
    private int mDecreasingColor;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    private int mIncreasingColor;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private int mNeutralColor;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    /**
     * Stored as given; MPAndroidChart converts dp to pixels.
     */
    public void setShadowWidth(float width) {
        mShadowWidth = width;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }
}
