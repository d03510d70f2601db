/*
 * A RecyclerView item that draws one candle per year from annual summaries. bindData configures
 * the chart and its custom renderer, maps the data to candle entries while computing the left-axis
 * range, and wraps the entries in a styled data set. Each candle body is a thin band starting at
 * the year's mean, and its wick spans the minimum and maximum stored values. Every candle carries
 * a label that CandleRenderer draws line by line. Label text size and line spacing depend on
 * screen density.
 */
package com.telvelix.pantanos.view.evolucion.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.MedicionAnualizada;
import com.telvelix.pantanos.view.NumberFormatter;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import viewholder.BaseViewHolder;

public class YearsCandleChartViewHolder extends BaseViewHolder<List<MedicionAnualizada>> {

    /**
     * Value label sizes that valueTextSize picks according to screen density.
     */
    private static final float VALUE_TEXT_STANDARD = 9f;
    private static final float VALUE_TEXT_HDPI = 7.5f;
    private static final float VALUE_TEXT_HIGH_DENSITY = 11f;

    /**
     * Vertical step between label lines, picked by valuePositionOffset.
     */
    private static final int VALUE_OFFSET_STANDARD = 35;
    private static final int VALUE_OFFSET_HDPI = 18;
    /**
     * Length of the Y animation in milliseconds, played only on the first bind of a chart view.
     */
    private static final int ANIMATION = 500;

    @BindView(R.id.candleStick)
    CandleStickChart candleStickChart;

    public YearsCandleChartViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(List<MedicionAnualizada> data) {
        generalSetup();

        ArrayList<CandleEntry> dataSet = mapValuesAndAdjustAxis(data);
        CandleData candleData = buildDataset(dataSet);
        candleStickChart.setData(candleData);
        candleStickChart.invalidate();
    }

    private CandleData buildDataset(ArrayList<CandleEntry> dataSet) {
        CandleDataSet candleDataSet = new CandleDataSet(dataSet, "");
        // Bodies are black in every direction; close is always open plus a positive increment, so
        // every candle is an increasing one anyway.
        candleDataSet.setColor(Color.BLACK);
        candleDataSet.setShadowColor(candleStickChart.getContext().getResources().getColor(R.color.colorPrimaryDark));
        candleDataSet.setShadowWidth(4f);
        candleDataSet.setDecreasingColor(Color.BLACK);
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setIncreasingColor(Color.BLACK);
        candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setNeutralColor(Color.BLACK);
        candleDataSet.setValueTextSize(valueTextSize());

        candleDataSet.setDrawValues(true);
        // MyCandleValueFormatter builds the label text, and CandleRenderer draws it line by line.
        candleDataSet.setValueFormatter(new MyCandleValueFormatter());
        return new CandleData(candleDataSet);
    }

    private void generalSetup() {
        // Same tag check as the line chart: each chart view animates only once.
        if (candleStickChart.getTag() == null) {
            candleStickChart.animateY(ANIMATION);
            candleStickChart.setTag(Boolean.TRUE);
        }

        candleStickChart.setHighlightPerDragEnabled(false);
        candleStickChart.setDrawBorders(true);
        candleStickChart.setBorderColor(candleStickChart.getContext().getResources().getColor(R.color.greyDark));

        YAxis leftAxis = candleStickChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(Color.BLACK);
        YAxis rightAxis = candleStickChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        // Asks parent views not to intercept touch events, so gestures on the chart stay with it
        // inside the scrolling list.
        candleStickChart.requestDisallowInterceptTouchEvent(true);

        // A new renderer replaces the default one on every bind so that drawValue can place
        // multi-line labels.
        candleStickChart.setRenderer(new CandleRenderer(candleStickChart, candleStickChart.getAnimator(), candleStickChart.getViewPortHandler()));

        candleStickChart.getDescription().setText("");

        XAxis xAxis = candleStickChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setAvoidFirstLastClipping(false);
        // Years arrive as float X values; with granularity 1 every label is a whole year, for
        // example 2019.0 is shown as "2019".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        candleStickChart.getLegend().setEnabled(false);
    }

    private ArrayList<CandleEntry> mapValuesAndAdjustAxis(List<MedicionAnualizada> data) {
        // The largest capacity sets both the increment and the axis ceiling. data must not be
        // empty, because getAsDouble throws on an empty stream.
        double yMaxCapacity = data.stream().mapToDouble(CapacityExtractor.INSTANCE).max().getAsDouble();
        float increment = calculateScale(yMaxCapacity);
        ArrayList<CandleEntry> candleEntries = new ArrayList<>();

        float yAxisMin = Float.MAX_VALUE;
        float yAxisMax = 0f;

        for (MedicionAnualizada medicion : data) {
            // CandleEntry arguments are x, shadow high, shadow low, open, close and data. Here
            // they are the year, the minimum stored, the maximum stored, the mean, the mean plus
            // the increment, and the percentage, so each body is a bar of height increment that
            // starts at the mean.
            candleEntries.add(new CandleEntry(medicion.getYear(),
                    medicion.getMinAlmacenado(),
                    medicion.getMaxAlmacenado(),
                    medicion.getMedia(),
                    medicion.getMedia() + increment,
                    medicion.getPercentage()));

            if (medicion.getMinAlmacenado() < yAxisMin) {
                yAxisMin = medicion.getMinAlmacenado();
            }

            if (medicion.getMaxAlmacenado() > yAxisMax) {
                yAxisMax = medicion.getMaxAlmacenado();
            }
        }

        // Margins scale with the increment. With a capacity of 1200 the increment is 12, so a
        // lowest minimum of 300 gives a floor of 300 - 240 = 60. A highest maximum of 900 gives a
        // ceiling of min(1200, 1020) = 1020. The floor never drops below 0 and the ceiling never
        // exceeds capacity.
        candleStickChart.getAxisLeft().setAxisMinimum(Math.max(0, yAxisMin - 20 * increment));
        candleStickChart.getAxisLeft().setAxisMaximum((float) Math.min(yMaxCapacity, yAxisMax + 10 * increment));
        return candleEntries;
    }

    /**
     * Picks a step from the size of the capacity, counting the digits of its integer part. For
     * example, 850.7 has 3 digits and gives 2, 15000 has 5 and gives 50, and anything above 20000
     * gives 150. The step sets the candle body height and is the unit for the axis margins.
     */
    private float calculateScale(double yMaxCapacity) {
        float scale;

        if (yMaxCapacity > 20000) {
            scale = 150f;
        } else {
            int digits = String.valueOf((int) yMaxCapacity).length();
            switch (digits) {
                case 1:
                    scale = 0.05f;
                    break;
                case 2:
                    scale = 0.15f;
                    break;
                case 3:
                    scale = 2f;
                    break;
                case 4:
                    scale = 12f;
                    break;
                default:
                    scale = 50f;
                    break;
            }
        }

        return scale;
    }

    /**
     * Density below 2 gives an 18-pixel step between label lines; any other density gives 35.
     */
    private int valuePositionOffset() {
        float density = candleStickChart.getContext().getResources().getDisplayMetrics().density;
        if (density < 2f) {
            return VALUE_OFFSET_HDPI;
        } else {
            return VALUE_OFFSET_STANDARD;
        }
    }

    /**
     * Three bands: density below 2 gives 7.5, from 2 up to 2.5 gives 9, and 2.5 or more gives 11.
     */
    private float valueTextSize() {
        float density = candleStickChart.getContext().getResources().getDisplayMetrics().density;

        if (density < 2f) {
            return VALUE_TEXT_HDPI;
        } else if (density < 2.5) {
            return VALUE_TEXT_STANDARD;
        } else {
            return VALUE_TEXT_HIGH_DENSITY;
        }
    }

    /**
     * The label combines the open value, which is the mean, formatted with formatHm3, and the
     * entry data shown as a percentage. The data is a fraction, so 0.45 shows as 45. The cast
     * requires the data to be a Float.
     */
    private class MyCandleValueFormatter extends ValueFormatter {
        @Override
        public String getCandleLabel(CandleEntry entry) {
            return candleStickChart.getContext().getString(R.string.candle_value,
                    NumberFormatter.formatHm3(entry.getOpen()),
                    NumberFormatter.formatPercent((float) entry.getData() * 100f));
        }
    }

    private class CandleRenderer extends CandleStickChartRenderer {

        public CandleRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        @Override
        public void drawValue(Canvas c, String text, float x, float y, int color) {
            // Replaces single-line drawing: the label is split at each newline and its parts are
            // drawn downward from y.
            mValuePaint.setColor(color);

            String[] split = text.split("\n");
            int offset = valuePositionOffset();
            for (String s : split) {
                c.drawText(s, x, offset + y, mValuePaint);
                // The step doubles after each line, so with an offset of 35 the lines sit at y+35,
                // y+70 and y+140.
                offset += offset;
            }
        }
    }

}
