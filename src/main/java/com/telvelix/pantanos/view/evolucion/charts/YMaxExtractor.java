package com.telvelix.pantanos.view.evolucion.charts;

import com.github.mikephil.charting.data.LineDataSet;

import java.util.function.ToDoubleFunction;

/**
 * Shared mapper to a line data set's largest y value. Used to fit the top of the evolution chart's
 * left axis.
 */
public final class YMaxExtractor implements ToDoubleFunction<LineDataSet> {

    public static final YMaxExtractor INSTANCE = new YMaxExtractor();

    private YMaxExtractor() {
    }

    @Override
    public double applyAsDouble(LineDataSet value) {
        return value.getYMax();
    }
}
