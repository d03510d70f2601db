// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * A data set of pie slices.
 */
public interface IPieDataSet {
}
