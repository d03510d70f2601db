/*
 * Collects ViewType registrations in call order and hands them, together with the caller's item
 * list, to a new Adapter. Each add method decides which listeners and extras a row kind gets. The
 * order of calls sets the view type numbers and also which registration wins when an item matches
 * several classes.
 */
package com.telvelix.dm_recyclerview.adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import viewholder.BaseViewHolder;

/**
 * Registers the row kinds of an {@link Adapter}: item class, holder class (null for a row that
 * only shows its layout), layout and listeners.
 */
public class AdapterBuilder {

    private final List items;
    /**
     * Passed to the Adapter without a copy, so a registration made after build() also changes that
     * adapter's types.
     */
    private final List<Adapter.ViewType> viewTypes = new ArrayList<>();

    /**
     * itemClass is only a tag of the list's main item type; rows are matched by the registered
     * classes.
     */
    public AdapterBuilder(List items, Class<?> itemClass) {
        this.items = items;
    }

    public AdapterBuilder addViewType(Class<?> item, Class<? extends BaseViewHolder> holder, int layout) {
        return add(item, holder, layout, null, null, Collections.emptyMap());
    }

    /**
     * Click listener only: the holder still needs the three-argument constructor and receives null
     * as its long-click listener.
     */
    public AdapterBuilder addClickableViewType(Class<?> item, Class<? extends BaseViewHolder> holder, int layout, Adapter.OnItemClickListener click) {
        return add(item, holder, layout, click, null, Collections.emptyMap());
    }

    /**
     * With a null click listener, Adapter picks the one-argument constructor and does not pass the
     * long-click listener.
     */
    public AdapterBuilder addLongClickableViewType(Class<?> item, Class<? extends BaseViewHolder> holder, int layout, Adapter.OnItemClickListener click, Adapter.OnItemClickListener longClick) {
        return add(item, holder, layout, click, longClick, Collections.emptyMap());
    }

    /**
     * Each extra is set into the holder's field named by its key.
     */
    public AdapterBuilder addViewHolderWithExtras(Class<?> item, Class<? extends BaseViewHolder> holder, int layout, Map<String, Object> extras) {
        // No listeners are set, so the holder is built with its one-argument constructor before
        // the extras are applied.
        return add(item, holder, layout, null, null, extras);
    }

    private AdapterBuilder add(Class<?> item, Class<? extends BaseViewHolder> holder, int layout,
                               Adapter.OnItemClickListener click, Adapter.OnItemClickListener longClick, Map<String, Object> extras) {
        viewTypes.add(new Adapter.ViewType(item, holder, layout, click, longClick, extras));
        return this;
    }

    /**
     * Each call makes a new Adapter over the same items and viewTypes lists.
     */
    public Adapter build() {
        return new Adapter(items, viewTypes);
    }
}
