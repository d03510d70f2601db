/*
 * Draws a two-slice ring for one measurement. The filled slice is the water or energy percentage,
 * the other slice is what is left up to 100, and the percentage is written in the centre. The
 * filled slice is always coloured by the water percentage, even in energy mode. With a null
 * medicion the chart gets no data and shows a "no data" text.
 */
package com.telvelix.pantanos.view;

import static com.telvelix.pantanos.view.NumberFormatter.formatPercent;

import androidx.core.content.ContextCompat;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Medicion;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;

/**
 * Renders the water or energy percentage of a {@link Medicion} in a pie chart.
 */
public class PieChartRenderer {

    private final PieChart chart;

    private final Medicion medicion;

    /**
     * When true, render() plays a 500 ms vertical animation after setting the data.
     */
    private final boolean animate;

    /**
     * Applied to the centre text at the end of each render.
     */
    private final float centerTextSize;

    public enum Metric {
        AGUA, ENERGIA
    }

    /**
     * Constructor.
     *
     * @param chart          {@link PieChart}
     * @param medicion       {@link Medicion}
     * @param animate        Animate the chart
     * @param centerTextSize {@link PieChart#setCenterTextSize(float)}
     */
    public PieChartRenderer(PieChart chart, Medicion medicion, boolean animate, float centerTextSize) {
        this.chart = chart;
        this.medicion = medicion;
        this.animate = animate;
        this.centerTextSize = centerTextSize;
    }

    /**
     * The colour is chosen from the water percentage: 50 or more is blue, 25 up to 50 is yellow,
     * and below 25 is red. For example, 30 gives yellow. The second colour always paints the
     * remaining slice.
     */
    private ArrayList<Integer> buildColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        if (medicion.getPorcentajeAgua() >= 50) {
            // lleno
            colors.add(ContextCompat.getColor(chart.getContext(), R.color.pie_azul));
        } else {
            if (medicion.getPorcentajeAgua() < 50 && medicion.getPorcentajeAgua() >= 25) {
                // medio
                colors.add(ContextCompat.getColor(chart.getContext(), R.color.pie_amarillo));
            } else {
                // bajo
                colors.add(ContextCompat.getColor(chart.getContext(), R.color.pie_rojo));
            }
        }
        colors.add(ContextCompat.getColor(chart.getContext(), R.color.pie_vacio));
        return colors;
    }

    private IPieDataSet buildDataSet(ArrayList<PieEntry> entries, ArrayList<Integer> colors) {
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setColors(colors);
        // Returns empty text, so no numbers are drawn on the slices; the percentage appears only
        // as the centre text.
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        dataSet.setSliceSpace(0f);
        return dataSet;
    }

    /**
     * Sets the centre text as a side effect. For example, water at 62.345 gives the text 62.35%
     * and entries 62.345 and 37.655.
     */
    private ArrayList<PieEntry> buildEntries(Metric metric) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (metric == Metric.AGUA) {
            chart.setCenterText(formatPercent(medicion.getPorcentajeAgua()) + "%");
            entries.add(new PieEntry(medicion.getPorcentajeAgua()));
            entries.add(new PieEntry(remainder(medicion.getPorcentajeAgua())));
        } else {
            chart.setCenterText(formatPercent(medicion.getPorcentajeEnergia()) + "%");
            entries.add(new PieEntry(medicion.getPorcentajeEnergia()));
            entries.add(new PieEntry(remainder(medicion.getPorcentajeEnergia())));
        }
        return entries;
    }

    private PieData buildPieData(Metric tipo) {
        // Returning null makes render() clear the chart data, so the chart shows this no-data
        // text.
        if (medicion == null) {
            chart.setNoDataText(chart.getContext().getString(R.string.pie_sindatos));
            return null;
        }
        ArrayList<PieEntry> entries = buildEntries(tipo);
        ArrayList<Integer> colores = buildColors();
        return new PieData(buildDataSet(entries, colores));
    }

    private void render(Metric tipo) {
        // Slices are drawn in proportion to their sum. With entries p and 100 − p, the filled
        // slice covers p percent of the circle.
        chart.setUsePercentValues(true);
        chart.setData(buildPieData(tipo));
        chart.setDrawHoleEnabled(false);
        chart.setDrawEntryLabels(false);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        // This later call is the one that takes effect, leaving a hole of 80 percent of the radius
        // where the centre text sits.
        chart.setDrawHoleEnabled(true);
        chart.setHoleRadius(80f);
        chart.setRotationEnabled(false);
        chart.invalidate();
        // Without animation, the data drawn after invalidate() appears at once.
        if (animate) {
            chart.animateY(500, Easing.EaseInOutQuad);
        }
        chart.setCenterTextColor(ContextCompat.getColor(chart.getContext(), R.color.color_inside_pie));
        chart.setCenterTextSize(centerTextSize);
    }

    public void showWater() {
        render(Metric.AGUA);
    }

    public void showEnergy() {
        render(Metric.ENERGIA);
    }

    /**
     * Clamps at zero for values of 100 or more. For example, 30 gives 70, and 120 gives 0, so the
     * filled slice covers the whole ring.
     */
    private float remainder(float value) {
        if (value < 100) {
            return 100 - value;
        }
        return 0;
    }

}
