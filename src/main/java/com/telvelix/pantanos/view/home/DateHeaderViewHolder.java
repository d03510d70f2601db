/*
 * Shows a DateHeader row by copying its date and week strings into two TextViews, which
 * ButterKnife binds by id when the holder is constructed.
 */
package com.telvelix.pantanos.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvelix.pantanos.R;

import viewholder.BaseViewHolder;

public class DateHeaderViewHolder extends BaseViewHolder<DateHeader> {

    @BindView(R.id.textViewDateHeader)
    TextView textViewDate;
    @BindView(R.id.textViewWeekHeader)
    TextView textViewWeek;

    public DateHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * This relies on the constructor's ButterKnife.bind having run; otherwise both TextView fields
     * would still be null.
     */
    @Override
    public void bindData(DateHeader dateHeader) {
        textViewDate.setText(dateHeader.getDate());
        textViewWeek.setText(dateHeader.getWeek());
    }
}
