package com.telvelix.pantanos.view;

/**
 * Marks the position in a list where the items without a measurement begin.
 */
public class PlaceholderItem {

}
