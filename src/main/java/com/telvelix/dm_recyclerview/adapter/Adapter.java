/*
 * RecyclerView adapter that turns each item's class into a view type index, inflates that type's
 * layout and builds its holder by reflection. onCreateViewHolder uses the index to find the
 * layout, holder class, listeners and extras again, and onBindViewHolder passes the raw item to
 * the holder's bindData. The item list is shared with its owner, who must call a notify method
 * after changing it.
 */
package com.telvelix.dm_recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvelix.dm_recyclerview.vh.EmptyViewHolder;
import com.telvelix.dm_recyclerview.vh.Required;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import viewholder.BaseViewHolder;

/**
 * Adapter over a list of mixed items. Each item gets the first view type, in the order they were
 * added to the {@link AdapterBuilder}, whose item class it is an instance of.
 */
public class Adapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * One registered row kind. A null holder class gives an EmptyViewHolder.
     */
    static class ViewType {
        /**
         * Matched with isInstance, so subclasses of itemClass match too.
         */
        final Class<?> itemClass;
        final Class<? extends BaseViewHolder> holderClass;
        final int layout;
        final OnItemClickListener clickListener;
        final OnItemClickListener longClickListener;
        /**
         * Keyed by holder field name; it is never null when it comes from AdapterBuilder, which
         * passes an empty map for types without extras.
         */
        final Map<String, Object> extras;

        ViewType(Class<?> itemClass, Class<? extends BaseViewHolder> holderClass, int layout,
                 OnItemClickListener clickListener, OnItemClickListener longClickListener, Map<String, Object> extras) {
            this.itemClass = itemClass;
            this.holderClass = holderClass;
            this.layout = layout;
            this.clickListener = clickListener;
            this.longClickListener = longClickListener;
            this.extras = extras;
        }
    }

    /**
     * Raw list shared with the builder's caller and not copied, so outside changes appear after
     * the next notify call.
     */
    private final List items;
    private final List<ViewType> viewTypes;

    Adapter(List items, List<ViewType> viewTypes) {
        this.items = items;
        this.viewTypes = viewTypes;
    }

    /**
     * The live list shown by the adapter.
     */
    public List getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < viewTypes.size(); i++) {
            if (viewTypes.get(i).itemClass.isInstance(item)) {
                // The index doubles as the view type: the third registration gives type 2, and
                // onCreateViewHolder then reads viewTypes.get(2).
                return i;
            }
        }
        // An item of an unregistered class fails here, before any holder is created or bound.
        throw new IllegalArgumentException("no view type registered for " + item.getClass().getName());
    }

    /**
     * Clickable holders are built with (View, click listener, long-click listener), the others
     * with (View). Extras are then set into the holder's fields of the same name.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewType type = viewTypes.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(type.layout, parent, false);
        // With no holder class, the listeners and extras of this type are not applied.
        if (type.holderClass == null) {
            return new EmptyViewHolder(view);
        }
        try {
            // The three-argument constructor is chosen only when a click listener is set.
            // getConstructor finds only public constructors, so the holder must declare the
            // matching public one.
            BaseViewHolder holder = type.clickListener != null
                    ? type.holderClass.getConstructor(View.class, OnItemClickListener.class, OnItemClickListener.class)
                            .newInstance(view, type.clickListener, type.longClickListener)
                    : type.holderClass.getConstructor(View.class).newInstance(view);
            // getDeclaredFields covers only the holder class's own fields, not inherited ones, so
            // an extra named after a superclass field is ignored.
            for (Field field : type.holderClass.getDeclaredFields()) {
                Required required = field.getAnnotation(Required.class);
                if (type.extras.containsKey(field.getName())) {
                    // setAccessible lets private fields be filled as well.
                    field.setAccessible(true);
                    field.set(holder, type.extras.get(field.getName()));
                } else if (required != null && required.required()) {
                    throw new IllegalStateException("extra " + field.getName() + " required by " + type.holderClass.getSimpleName());
                }
            }
            return holder;
        } catch (ReflectiveOperationException e) {
            // A missing constructor, an inaccessible class or an exception thrown by the
            // constructor all end here, wrapped in IllegalStateException.
            throw new IllegalStateException("cannot create " + type.holderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The item is passed as is, so the holder's handling must agree with the item class it was
        // registered for.
        holder.bindData(items.get(position));
    }
}
