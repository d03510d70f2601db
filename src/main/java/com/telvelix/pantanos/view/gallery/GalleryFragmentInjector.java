/*
 * Writes the given PantanoListSource straight into GalleryFragment's repository field, without
 * null checks.
 */
package com.telvelix.pantanos.view.gallery;

import data.PantanoListSource;

public final class GalleryFragmentInjector {

    public static void setRepository(GalleryFragment instance, PantanoListSource repository) {
        instance.repository = repository;
    }

}
