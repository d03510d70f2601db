/*
 * Static setters that write the repository and favorites store straight into a
 * PantanoDetalleFragment's package-private fields, storing whatever value is passed, null
 * included.
 */
package com.telvelix.pantanos.view.pantano;

import data.PantanoListSource;
import data.PantanoRepository;

/**
 * Field injection for PantanoDetalleFragment
 */
public final class PantanoDetalleFragmentFields {
	/**
	 * repository
	 */
	public static void setRepository(PantanoDetalleFragment instance, PantanoRepository repository) {
		instance.repository = repository;
	}

	public static void setFavoritesStore(PantanoDetalleFragment instance, PantanoListSource favoritesStore) {
		instance.favoritesStore = favoritesStore;
	}
	
}
