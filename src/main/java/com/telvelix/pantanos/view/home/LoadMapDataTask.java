/*
 * Loads every reservoir coordinate off the main thread and hands the result back to a
 * HeatmapFragment. The constructor injects the repository and data source through the fragment's
 * application context, and doInBackground queries the repository. onPostExecute then runs on the
 * main thread and sends a null result to showError and any list to showHeatmap.
 */
package com.telvelix.pantanos.view.home;

import android.os.AsyncTask;

import com.telvelix.pantanos.PantanosApplication;

import app.core.CrashLogger;

import data.DataSource;
import data.PantanoRepository;

import geo.GeoPoint;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Task para leer en background todos los pantanos y sus coordenadas
 */
public class LoadMapDataTask extends AsyncTask<Void, Void, List<GeoPoint>> {

   /**
    * Both are set by injectLoadMapDataTask in the constructor, so they are ready before execute
    * can run doInBackground.
    */
   PantanoRepository repository;
   DataSource config;
   /**
    * Weak, so the pending task does not keep the fragment alive after it goes away.
    */
   private final WeakReference<HeatmapFragment> mapaFragment;

   public LoadMapDataTask(final HeatmapFragment mapaFragment) {
      this.mapaFragment = new WeakReference<>(mapaFragment);

      // Must be built while the fragment is attached, because getContext() is read at once. The
      // reference cannot be cleared yet, since the caller still holds the fragment.
      PantanosApplication application = (PantanosApplication) this.mapaFragment.get().getContext().getApplicationContext();
      application.getComponent().injectLoadMapDataTask(this);
   }

   @Override
   protected List<GeoPoint> doInBackground(final Void... params) {
      List<GeoPoint> pantanos;
      try {
         pantanos = repository.findCoordenadas();
      } catch (Exception e) {
         // Debug builds log the throwable with a message. Other builds log only the exception.
         if (config.isDebug()) {
            CrashLogger.logThrowable("error cargando los datos parta el mapa", e);
         } else {
            CrashLogger.logException(e);
         }
         // Null tells onPostExecute the load failed. An empty list counts as success with no
         // points.
         pantanos = null;
      }

      return pantanos;
   }

   @Override
   protected void onPostExecute(final List<GeoPoint> result) {
      // Results are dropped if the fragment was collected, removed or detached while loading.
      if (mapaFragment.get() != null && mapaFragment.get().isAdded()) {
         if (result == null) {
            mapaFragment.get().showError();
         } else {
            mapaFragment.get().showHeatmap(result);
         }
      }
   }

}
