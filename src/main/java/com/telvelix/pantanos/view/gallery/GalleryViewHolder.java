/*
 * Loads the photo of one PantanoDetalle into a grid cell's single ImageView through Picasso. The
 * view is found once in the constructor, and each bindData call starts a new image request for
 * whatever item the recycled holder now shows.
 */
package com.telvelix.pantanos.view.gallery;

import entity.PantanoDetalle;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvelix.dm_recyclerview.adapter.Adapter;
import com.telvelix.dm_recyclerview.vh.DmClickableViewHolder;
import com.telvelix.pantanos.R;
import com.squareup.picasso.Picasso;

import watermark.WatermarkTransformation;

public class GalleryViewHolder extends DmClickableViewHolder<PantanoDetalle> {

    @BindView(R.id.imageView)
    ImageView imageView;

    public GalleryViewHolder(View view, Adapter.OnItemClickListener clickListener, Adapter.OnItemClickListener longClickListener) {
        super(view, clickListener, longClickListener);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(PantanoDetalle pantanoDetalle) {
        // The same placeholder drawable covers both loading and failure. The watermark text,
        // colour and integer are read from resources on every bind. fit() sizes the request to the
        // ImageView's measured bounds, and centerCrop() fills those bounds, cropping whatever
        // overflows.
        Picasso.get()
                .load(pantanoDetalle.getFoto())
                .placeholder(R.drawable.placeholder_picture)
                .error(R.drawable.placeholder_picture)  //on errors
                .transform(new WatermarkTransformation(imageView.getContext().getString(R.string.watermark),
                        ContextCompat.getColor(imageView.getContext(), R.color.watermark),
                        imageView.getContext().getResources().getInteger(R.integer.watermark_thumb)))
                .fit()
                .centerCrop()
                .into(imageView);
    }
}
