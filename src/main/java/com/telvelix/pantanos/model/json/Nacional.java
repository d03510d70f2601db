/*
 * Same fields and parcel layout as ElementoMedible; it declares nothing of its own.
 */
package com.telvelix.pantanos.model.json;

public class Nacional extends ElementoMedible {
}
