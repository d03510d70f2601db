package com.telvelix.dm_recyclerview.vh;

import android.view.View;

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
    private final Adapter.OnItemClickListener listenerStandard;
    /**
     * long click listener
     */
    private final Adapter.OnItemClickListener listenerLong;
    /**
     * timestamp of last click
     */
    private Long timestampLastClick;

    /**
     * The click listener is mandatory and an IllegalArgumentException is thrown without it. The
     * long-click listener may be null, in which case no long-click handler is registered on the
     * view.
     */
    public DmClickableViewHolder(final View view, final Adapter.OnItemClickListener clickListener, final Adapter.OnItemClickListener longClickListener) {
        super(view);
        if (clickListener == null) {
            throw new IllegalArgumentException("listener cannot be null for " + DmClickableViewHolder.class.getSimpleName());
        }
        this.listenerStandard = clickListener;
        this.listenerLong = longClickListener;
        view.setOnClickListener(this);
        if (longClickListener != null) {
            view.setOnLongClickListener(this);
        }
        // Starting at 0 lets the first click pass the 500 ms check.
        this.timestampLastClick = 0L;
    }

    @Override
    public void onClick(final View view) {
        // -1 means the holder has no adapter position. Clicks within 500 ms of the last accepted
        // one are dropped.
        if (getAdapterPosition() != -1 && System.currentTimeMillis() - timestampLastClick > DELAY_BETWEEN_CLICKS) {
            listenerStandard.onItemClick(view, getAdapterPosition());
            // The timestamp is taken after the listener returns, so the window counts from the end
            // of the callback.
            timestampLastClick = System.currentTimeMillis();
        }
    }

    @Override
    public boolean onLongClick(final View view) {
        if (getAdapterPosition() != -1) {
            listenerLong.onItemClick(view, getAdapterPosition());
        }
        // Always reports the long click as consumed, so the plain click does not fire as well.
        return true;
    }
}
