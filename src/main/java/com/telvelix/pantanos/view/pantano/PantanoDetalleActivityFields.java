package com.telvelix.pantanos.view.pantano;

import data.DataSource;
import data.ErrorHandler;
import data.PantanoListSource;
import data.PantanoRepository;

/**
 * Field injection for PantanoDetalleActivity
 */
public final class PantanoDetalleActivityFields {

	/**
	 * Writes the fields directly, so PantanoDetalleActivity must keep them non-private and in this
	 * package.
	 */
	public static void setRepository(PantanoDetalleActivity instance, PantanoRepository repository) {
		instance.repository = repository;
	}

	/**
	 * Despite the method name, this sets errorHandler.
	 */
	public static void setDetalleSource(PantanoDetalleActivity instance, ErrorHandler source) {
		instance.errorHandler = source;
	}

	/**
	 * Despite the method name, this sets configuration.
	 */
	public static void setTabSource(PantanoDetalleActivity instance, DataSource source) {
		instance.configuration = source;
	}

	/**
	 * This sets favoritesStore, not a field named listSource.
	 */
	public static void setListSource(PantanoDetalleActivity instance, PantanoListSource source) {
		instance.favoritesStore = source;
	}
	
}
