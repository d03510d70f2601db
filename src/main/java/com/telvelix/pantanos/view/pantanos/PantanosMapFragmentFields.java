/*
 * Static setters that store the repository and list source into a PantanosMapFragment's
 * package-private fields exactly as passed, with no null check.
 */
package com.telvelix.pantanos.view.pantanos;

import data.PantanoListSource;
import data.PantanoRepository;

/**
 * Field injection for PantanosMapFragment
 */
public final class PantanosMapFragmentFields {

	public static void injectRepository(PantanosMapFragment instance, PantanoRepository repository) {
		instance.repository = repository;
	}

	public static void injectListSource(PantanosMapFragment instance, PantanoListSource source) {
		instance.listSource = source;
	}
}
