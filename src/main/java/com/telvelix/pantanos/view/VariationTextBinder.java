/*
 * Writes an element's weekly water change into a TextView as coloured text: green with the
 * positive message, red with the negative one, and hidden when the change is exactly zero.
 */
package com.telvelix.pantanos.view;

import static com.telvelix.pantanos.view.NumberFormatter.formatHm3;
import static com.telvelix.pantanos.view.NumberFormatter.formatPercent;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.ElementoMedible;

public class VariationTextBinder {

    private final ElementoMedible elemento;

    public VariationTextBinder(ElementoMedible elemento) {
        this.elemento=elemento;
    }

    /**
     * Requires elemento.getMedicion() to be non-null, since every branch reads it.
     */
    public void bindVariation(TextView variationTextView) {
        int mensajeResource;
        int colorResource;
        if (elemento.getMedicion().getDiferenciaAgua()==0) {
            variationTextView.setVisibility(View.GONE);
        } else {
            if (elemento.getMedicion().getDiferenciaAgua() > 0) {
                mensajeResource = R.string.variacion_positiva;
                colorResource = R.color.variacion_verde;
            } else {
                mensajeResource = R.string.variacion_negativa;
                colorResource = R.color.variacion_rojo;
            }
            // The amount is formatted first and wrapped in the hm3 string, then placed with the
            // formatted weekly percentage into the message. For example, a change of −4.2 with
            // 3.456 percent passes −4.2 and 3.46 into the negative message, keeping the sign.
            String variationHm3 = variationTextView.getContext().getString(R.string.hm3,
              formatHm3(elemento.getMedicion().getDiferenciaAgua()));
            variationTextView.setText(variationTextView.getContext().getString(mensajeResource, variationHm3,
                formatPercent(elemento.getMedicion().getVariacionSemanalPorcentaje())));
            // The colour is picked in the same branch as the message, so text and colour always
            // match.
            variationTextView.setTextColor(ContextCompat.getColor(variationTextView.getContext(), colorResource));
        }
    }

}
