package com.telvelix.pantanos.view.estado.common;

import data.DataSource;

/**
 * Sets the DataSource field of a MedicionLoadTask from outside; the field is package-private, so
 * this class must stay in the same package.
 */
public final class MedicionLoadTaskInjector {
  public static void injectDataSource(MedicionLoadTask instance, DataSource dataSource) {
    instance.dataSource = dataSource;
  }
}
