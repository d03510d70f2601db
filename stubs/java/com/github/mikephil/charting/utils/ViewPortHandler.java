// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.utils;

/**
 * The chart's drawing area, handed to renderers. The stand-in keeps no geometry.
 */
public class ViewPortHandler {
}
