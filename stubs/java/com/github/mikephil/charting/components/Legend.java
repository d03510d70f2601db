// Stand-in for MPAndroidChart (com.github.mikephil.charting): only the members this app calls.
package com.github.mikephil.charting.components;

import java.util.List;

/**
 * The legend of a chart. Custom entries replace the ones built from the data.
 */
public class Legend extends ComponentBase {

    private LegendEntry[] mEntries = new LegendEntry[0];

    public void setCustom(List<LegendEntry> entries) {
        mEntries = entries.toArray(new LegendEntry[0]);
    }

    /**
     * Only setCustom fills it; MPAndroidChart also derives it from data.
     */
    public LegendEntry[] getEntries() {
        return mEntries;
    }
}
