// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data sets a chart shows.
 */
public abstract class ChartData<T extends DataSet<? extends Entry>> {

    protected final List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public void addDataSet(T d) {
        mDataSets.add(d);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /**
     * Out of range throws here; MPAndroidChart returns null instead.
     */
    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }
}
