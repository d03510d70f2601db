// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.CandleData;

/**
 * What a candle renderer reads from its chart.
 */
public interface CandleDataProvider {

    CandleData getCandleData();
}
