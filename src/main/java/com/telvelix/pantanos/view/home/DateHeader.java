/*
 * Immutable pair of preformatted strings. The demarcation and favourites adapters render it with
 * DateHeaderViewHolder on the row_header_fecha layout.
 */
package com.telvelix.pantanos.view.home;

/**
 * Header row of a list: the bulletin date and week, already formatted.
 */
public class DateHeader {

    private final String date;
    private final String week;

    public DateHeader(String date, String week) {
        this.date = date;
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }
}
