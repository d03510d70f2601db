package com.telvelix.pantanos.model.json;

/**
 * Adds no fields or parcel data; id, name and measurement come from ElementoMedible.
 */
public class Comunidad extends ElementoMedible {
}
