// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.data;

/**
 * One candle: the shadow from low to high and the body from open to close. Its y is the middle of
 * the shadow.
 */
public class CandleEntry extends Entry {

    private final float mShadowHigh;
    private final float mShadowLow;
    private final float mOpen;
    private final float mClose;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close, Object data) {
        super(x, (shadowH + shadowL) / 2f);
        mShadowHigh = shadowH;
        mShadowLow = shadowL;
        mOpen = open;
        mClose = close;
        setData(data);
    }

    public float getHigh() {
        return mShadowHigh;
    }

    public float getOpen() {
        return mOpen;
    }
}
