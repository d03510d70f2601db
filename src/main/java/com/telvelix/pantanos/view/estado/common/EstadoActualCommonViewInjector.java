/*
 * Sets the repository field of an EstadoActualCommonView from outside the object; the field is
 * protected, so this class must stay in the same package.
 */
package com.telvelix.pantanos.view.estado.common;

import data.PantanoRepository;

public final class EstadoActualCommonViewInjector {
  public static void injectRepository(EstadoActualCommonView instance, PantanoRepository repository) {
    instance.repository = repository;
  }
}
