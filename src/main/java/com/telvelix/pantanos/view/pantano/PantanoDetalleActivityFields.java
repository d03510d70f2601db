/*
 * Static setters that fill the package-private dependency fields of a PantanoDetalleActivity
 * instance from outside it; each writes one field exactly as given, with no null check, and they
 * can be called in any order.
 */
package com.telvelix.pantanos.view.pantano;

import data.DataSource;
import data.ErrorHandler;
import data.PantanoListSource;
import data.PantanoRepository;

/**
 * Field injection for PantanoDetalleActivity
 */
public final class PantanoDetalleActivityFields {

	public static void setRepository(PantanoDetalleActivity instance, PantanoRepository repository) {
		instance.repository = repository;
	}

	public static void setErrorHandler(PantanoDetalleActivity instance, ErrorHandler errorHandler) {
		instance.errorHandler = errorHandler;
	}

	public static void setConfiguration(PantanoDetalleActivity instance, DataSource configuration) {
		instance.configuration = configuration;
	}

	public static void setFavoritesStore(PantanoDetalleActivity instance, PantanoListSource favoritesStore) {
		instance.favoritesStore = favoritesStore;
	}
	
}
