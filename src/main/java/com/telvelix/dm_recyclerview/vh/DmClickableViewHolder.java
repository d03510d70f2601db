/*
 * Base view holder that forwards item clicks and long clicks to adapter listeners, passing the
 * holder's current adapter position. The constructor registers the holder itself on the item view.
 * onClick drops taps that arrive within 500 ms of the last accepted one.
 */
package com.telvelix.dm_recyclerview.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvelix.dm_recyclerview.adapter.Adapter;

import viewholder.BaseViewHolder;

/**
 * Base view holder, providing click and long click listeners.
 */
public abstract class DmClickableViewHolder<T> extends BaseViewHolder<T> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Delay in ms to treat another click.
     */
    private static final int DELAY_BETWEEN_CLICKS = 500;
    /**
     * click listener
     */
    private final Adapter.OnItemClickListener clickListener;
    /**
     * long click listener
     */
    private final Adapter.OnItemClickListener longClickListener;
    /**
     * timestamp of last click
     */
    private Long timestampLastClick;

    /**
     * The click listener is required. The long click listener may be null and is only registered
     * when present, so onLongClick never runs without one.
     */
    public DmClickableViewHolder(final View view, final Adapter.OnItemClickListener clickListener, final Adapter.OnItemClickListener longClickListener) {
        super(view);
        if (clickListener == null) {
            throw new IllegalArgumentException("listener cannot be null for " + DmClickableViewHolder.class.getSimpleName());
        }
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        view.setOnClickListener(this);
        if (longClickListener != null) {
            view.setOnLongClickListener(this);
        }
        this.timestampLastClick = 0L;
    }

    @Override
    public void onClick(final View view) {
        // Clicks within 500 ms of the last accepted one are dropped.
        if (getAdapterPosition() != RecyclerView.NO_POSITION && System.currentTimeMillis() - timestampLastClick > DELAY_BETWEEN_CLICKS) {
            // The timestamp is taken after the listener returns, so the 500 ms window starts when
            // handling ends.
            clickListener.onItemClick(view, getAdapterPosition());
            timestampLastClick = System.currentTimeMillis();
        }
    }

    @Override
    public boolean onLongClick(final View view) {
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            longClickListener.onItemClick(view, getAdapterPosition());
        }
        // Returning true consumes the long press, so no click is fired when the finger lifts.
        return true;
    }
}
