/*
 * Resolves the date and week TextViews by id from the item view and assigns them to the holder.
 * findRequiredViewAsType throws if either id is missing or has another view type. unbind() leaves
 * both fields set.
 */
package com.telvelix.pantanos.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telvelix.pantanos.R;

public class DateHeaderViewHolder_ViewBinding implements Unbinder {

    public DateHeaderViewHolder_ViewBinding(DateHeaderViewHolder target, View source) {
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDateHeader, "field 'textViewDate'", TextView.class);
        target.textViewWeek = Utils.findRequiredViewAsType(source, R.id.textViewWeekHeader, "field 'textViewWeek'", TextView.class);
    }

    @Override
    public void unbind() {}
}
