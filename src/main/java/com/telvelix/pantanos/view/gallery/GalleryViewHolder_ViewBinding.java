/*
 * Finds the required ImageView by id in the item view and stores it on the holder; the lookup
 * throws if it is absent, and unbind() leaves the field set.
 */
package com.telvelix.pantanos.view.gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telvelix.pantanos.R;

public class GalleryViewHolder_ViewBinding implements Unbinder {

    public GalleryViewHolder_ViewBinding(GalleryViewHolder target, View source) {
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {}

}
