/*
 * Changes a list of measured elements in place by adding a dated week header at the front and a
 * placeholder before the first element that has no measurement.
 */
package com.telvelix.pantanos.view;

import android.content.Context;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.ElementoMedible;
import com.telvelix.pantanos.view.home.DateHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ListHeaderInserter {

    private final Context context;

    public ListHeaderInserter(Context context) {
        this.context=context;
    }

    /**
     * The first item must be an ElementoMedible, or the cast throws. Example: [A(measured),
     * B(measured), C(null)] becomes [Header, A, B, Placeholder, C]. If A has no measurement, no
     * header is added and the result is [Placeholder, A, ...].
     */
    public void addHeaderAndPlaceholder(List items, Date date, int semana) {
        if (items.isEmpty()) {
            return;
        }
        if (((ElementoMedible) items.get(0)).getMedicion() != null) {
            // The date pattern comes from a string resource and uses the default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getString(R.string.fecha_boletin));
            items.add(0, new DateHeader(simpleDateFormat.format(date), context.getString(R.string.semana, semana)));
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ElementoMedible && ((ElementoMedible) items.get(i)).getMedicion() == null) {
                // The break is required: after the insert, the same element sits at i+1, and
                // without it the loop would match it again and keep inserting.
                items.add(i, new PlaceholderItem());
                break;
            }
        }
    }
}
