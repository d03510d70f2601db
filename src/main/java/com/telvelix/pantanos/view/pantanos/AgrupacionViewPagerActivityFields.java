/*
 * Static setters that write the repository, list source and medicion source into an
 * AgrupacionViewPagerActivity's package-private fields; each stores the value as passed, with no
 * null check or required order.
 */
package com.telvelix.pantanos.view.pantanos;

import data.MedicionSource;
import data.PantanoListSource;
import data.PantanoRepository;

/**
 * Field injection for AgrupacionViewPagerActivity
 */
public final class AgrupacionViewPagerActivityFields {

	public static void setRepository(AgrupacionViewPagerActivity instance, PantanoRepository repository) {
		instance.repository = repository;
	}

	public static void setListSource(AgrupacionViewPagerActivity instance, PantanoListSource source) {
		instance.listSource = source;
	}

	public static void setMedicionSource(AgrupacionViewPagerActivity instance, MedicionSource source) {
		instance.medicionSource = source;
	}
	
}
