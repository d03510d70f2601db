/*
 * Base for the card holders; writes a change value and its percentage into a text view, coloured
 * by the sign of the change.
 */
package com.telvelix.pantanos.view.estado.common;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.NumberFormatter;

abstract class BaseCardHolder {

    /**
     * labelString is a format resource with one number placeholder, such as R.string.hm3. A
     * variation of 0 prints that label with "0" and shows no percentage or colour. A variation of
     * 12.5 fills the label with formatHm3(12.5), puts it and formatPercent(percent) into
     * variacion_positiva, and colours the text green. A negative value uses variacion_negativa and
     * red.
     */
    protected void setVariationText(TextView view, float variation, float percent, int labelString) {
        final Context context = view.getContext();
        if (variation == 0) {
            view.setText(context.getString(labelString, "0"));
        } else {
            int stringResource;
            int colorResource;
            if (variation > 0) {
                stringResource = R.string.variacion_positiva;
                colorResource = R.color.variacion_verde;
            } else {
                stringResource = R.string.variacion_negativa;
                colorResource = R.color.variacion_rojo;
            }
            // formatHm3 is used whatever the label is, so GWh values get the same number format as
            // volumes.
            final String value = context.getString(labelString, NumberFormatter.formatHm3(variation));
            view.setText(context.getString(stringResource, value, NumberFormatter.formatPercent(percent)));
            view.setTextColor(ContextCompat.getColor(context, colorResource));
        }
    }

}
