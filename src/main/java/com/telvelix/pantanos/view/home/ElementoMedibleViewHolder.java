/*
 * Renders one ElementoMedible row in one of two layouts. With a measurement it shows the name, a
 * water occupancy line (plus energy when that capacity is positive), a variation line and a pie
 * chart. Without one it shows only the name in a separate TextView. Because holders are recycled,
 * each branch sets the visibility of all five views. A static set of ids makes the pie animate
 * only on the first bind of each element.
 */
package com.telvelix.pantanos.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvelix.dm_recyclerview.adapter.Adapter;
import com.telvelix.dm_recyclerview.vh.DmClickableViewHolder;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.ElementoMedible;
import com.telvelix.pantanos.view.NumberFormatter;
import com.telvelix.pantanos.view.PieChartRenderer;
import com.telvelix.pantanos.view.VariationTextBinder;
import com.github.mikephil.charting.charts.PieChart;

import java.util.HashSet;
import java.util.Set;

import util.ResourceUtils;

public class ElementoMedibleViewHolder extends DmClickableViewHolder<ElementoMedible> {

    /**
     * Ids whose pie has already been animated. The set is static, so all holders share it and it
     * persists as long as the class stays loaded; entries are only ever added, never removed.
     */
    private static final Set<Integer> visitados = new HashSet<>();

    @BindView(R.id.textViewName)
    TextView mNameTextView;
    @BindView(R.id.textViewCapacidad)
    TextView mTextViewCapacidad;
    @BindView(R.id.textViewVariacion)
    TextView mTextViewVariacion;
    @BindView(R.id.textViewNameNoMedicion)
    TextView mTextViewNameNoMedicion;
    @BindView(R.id.pieOcupacion)
    PieChart mPieOcupacion;

    public ElementoMedibleViewHolder(final View view, Adapter.OnItemClickListener clickListener, Adapter.OnItemClickListener longClickListener) {
        super(view, clickListener, longClickListener);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(ElementoMedible elemento) {
        // A null measurement selects the name-only layout; only the measured branch reads
        // getMedicion().
        if (elemento.getMedicion() != null) {
            bindDataConMedicion(elemento);
        } else {
            bindDataSinMedicion(elemento);
        }
    }

    /**
     * Fills the ocupacion_agua string with current and total water, each formatted by formatHm3,
     * for example current 120 and capacity 300. Energy is appended after ", " only when energy
     * capacity is above zero, so a capacity of 0 or less leaves the water part alone.
     */
    private void bindCapacidad(ElementoMedible elemento) {
        StringBuilder builder = new StringBuilder();

        builder.append(mTextViewCapacidad.getContext().getString(R.string.ocupacion_agua,
                NumberFormatter.formatHm3(elemento.getMedicion().getActualAgua()), NumberFormatter.formatHm3(elemento.getMedicion().getCapacidadAgua())));

        if (elemento.getMedicion().getCapacidadEnergia() > 0) {
            builder.append(", ");
            builder.append(mTextViewCapacidad.getContext().getString(R.string.ocupacion_elec,
                    NumberFormatter.formatHm3(elemento.getMedicion().getActualEnergia()), NumberFormatter.formatHm3(elemento.getMedicion().getCapacidadEnergia())));
        }

        mTextViewCapacidad.setText(builder);
    }

    /**
     * Every view's visibility is set again because a recycled holder may last have shown the
     * name-only layout. The capacity text, the variation line and the pie are then bound in that
     * order.
     */
    private void bindDataConMedicion(ElementoMedible elemento) {
        mTextViewNameNoMedicion.setVisibility(View.GONE);
        mTextViewCapacidad.setVisibility(View.VISIBLE);
        mTextViewVariacion.setVisibility(View.VISIBLE);
        mPieOcupacion.setVisibility(View.VISIBLE);
        mNameTextView.setVisibility(View.VISIBLE);

        mNameTextView.setText(elemento.getNombre());

        bindCapacidad(elemento);
        new VariationTextBinder(elemento).bindVariation(mTextViewVariacion);
        bindPie(elemento);
    }

    /**
     * The main name TextView is hidden rather than cleared, so its old text stays until the next
     * measured bind overwrites it.
     */
    private void bindDataSinMedicion(ElementoMedible elemento) {
        mTextViewCapacidad.setVisibility(View.GONE);
        mTextViewVariacion.setVisibility(View.GONE);
        mPieOcupacion.setVisibility(View.GONE);

        mTextViewNameNoMedicion.setText(elemento.getNombre());
        mTextViewNameNoMedicion.setVisibility(View.VISIBLE);
        mNameTextView.setVisibility(View.GONE);
    }

    private void bindPie(ElementoMedible elemento) {
        // contains() is checked first, so an id already seen gives false. Otherwise add() returns
        // true for the new id, so animate is true exactly once per id. For example, the first bind
        // of id 7 animates and records it, and no later bind of id 7, in any holder, animates
        // again.
        boolean animate = visitados.contains(elemento.getId()) ? false : visitados.add(elemento.getId());
        final float centerTextSize = ResourceUtils.getDimension(mPieOcupacion.getContext(), R.dimen.pie_center_small);
        PieChartRenderer pieRenderer = new PieChartRenderer(mPieOcupacion, elemento.getMedicion(), animate, centerTextSize);
        pieRenderer.showWater();

        // forward clicks on the chart to the holder's click listener
        mPieOcupacion.setOnTouchListener(null);
        // These calls run again on every bind because the same chart is reused for each recycled
        // item; the holder itself is passed as the View.OnClickListener.
        mPieOcupacion.setClickable(true);
        mPieOcupacion.setOnClickListener(this);
    }
}
