// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * One legend item: a label and the colour of its form.
 */
public class LegendEntry {

    public String label;

    public int formColor;
}
