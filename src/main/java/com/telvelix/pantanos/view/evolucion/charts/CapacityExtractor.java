package com.telvelix.pantanos.view.evolucion.charts;

import com.telvelix.pantanos.model.json.MedicionAnualizada;

import java.util.function.ToDoubleFunction;

/**
 * Shared mapper to a year's capacity. The candle chart takes the maximum for its increment and for
 * the axis cap.
 */
public final class CapacityExtractor implements ToDoubleFunction<MedicionAnualizada> {

    public static final CapacityExtractor INSTANCE = new CapacityExtractor();

    private CapacityExtractor() {
    }

    @Override
    public double applyAsDouble(MedicionAnualizada value) {
        return value.getCapacidad();
    }
}
