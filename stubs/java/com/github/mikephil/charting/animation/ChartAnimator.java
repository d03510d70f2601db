// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.animation;

/**
 * The chart's animator, handed to renderers. The stand-in does not animate.
 */
public class ChartAnimator {
}
