package com.telvelix.pantanos.view.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvelix.pantanos.R;

import base.GenericFragmentActivity;

/**
 * A list of pantanos with their pictures.
 */
public class GalleryActivity extends GenericFragmentActivity {

    /**
     * Starts the gallery screen from any context; the intent carries no extras, so the screen
     * shows the same list every time.
     */
    public static void start(final Context context) {
        Intent intent = new Intent(context, GalleryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // A new fragment is returned on each call; the gallery grid itself lives in
        // GalleryFragment.
        return new GalleryFragment();
    }

    @Override
    protected String getTitle(Bundle savedInstanceState) {
        return getString(R.string.gallery);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generic_fragment;
    }

}
