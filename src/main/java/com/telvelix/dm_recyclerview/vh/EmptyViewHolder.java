package com.telvelix.dm_recyclerview.vh;

import android.view.View;

import viewholder.BaseViewHolder;

/**
 * Empty view holder that binds nothing.
 */
public class EmptyViewHolder extends BaseViewHolder<Object> {

    /**
     * Holder whose bindData ignores the item, including null, so the row keeps its layout as
     * inflated.
     */
    public EmptyViewHolder(final View view) {
        super(view);
    }

    @Override
    public void bindData(final Object object) {
        // do nothing
    }
}
