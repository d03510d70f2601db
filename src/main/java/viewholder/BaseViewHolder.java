/*
 * Gives the list adapters one holder type: the row view goes to RecyclerView.ViewHolder, and each
 * subclass fills that row from a T in bindData.
 */
package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base view holder of the lists: binds one item of type T to its row.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * RecyclerView reuses holders for other items, so an implementation must set every view it
     * changes on each call.
     */
    public abstract void bindData(T data);
}
