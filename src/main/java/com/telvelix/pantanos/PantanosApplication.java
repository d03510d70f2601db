/*
 * Application subclass that, in onCreate, builds the AppInjector component, installs a Picasso
 * singleton whose listener logs failed image loads, and installs a 10 MiB HTTP response cache
 * under the cache directory. MultiDex is installed earlier, in attachBaseContext. getComponent
 * exposes the component, and two LatLngBounds constants are published for other classes.
 */
package com.telvelix.pantanos;

import android.content.Context;
import android.net.Uri;
import android.net.http.HttpResponseCache;

import app.core.AnalyticsLogger;
import app.core.AppInjector;
import app.core.AppModule;
import app.core.CrashLogger;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.squareup.picasso.Picasso;

import androidx.multidex.MultiDexApplication;
import androidx.multidex.MultiDex;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class PantanosApplication extends MultiDexApplication {

  /**
   * LatLngBounds takes the southwest corner then the northeast: latitude 36.31 to 41.81 and
   * longitude -8.50 to 3.23 here, and 27.36 to 48.30 by -18.52 to 6.87 below.
   */
  public static final LatLngBounds spainBounds = new LatLngBounds(new LatLng(36.3056283, -8.495028), new LatLng(41.8137, 3.228519));
  public static final LatLngBounds wideBounds = new LatLngBounds(new LatLng(27.356162, -18.521825), new LatLng(48.297919, 6.871792));

  /**
   * Null until onCreate runs initComponent, so getComponent returns null before then.
   */
  private AppInjector component;
  
  private void onImageLoadError(Picasso picasso, Uri uri, Exception exception) {

    // Reports each failure twice: a Timber error log with the exception and an AnalyticsLogger
    // event carrying the URI.
    Timber.e(exception, "error loading uri %s", uri.toString());
    AnalyticsLogger.logImageNotFound(uri.toString(), this);

  }


  private void initComponent() {
    component =
        AppComponent.builder().setAppModule(new AppModule(this)).build();
  }
  
  private void initHttpCache() {
    File httpCacheDir = new File(getCacheDir(), "http");
    // 10 * 1024 * 1024 = 10,485,760 bytes.
    long httpCacheSize = 10 * 1024 * 1024; // 10 MiB
    try {
      HttpResponseCache.install(httpCacheDir, httpCacheSize);
    } catch (IOException e) {
      // A failure is only logged, and the app continues without an installed cache.
      CrashLogger.logThrowable("error iniciando la cache", e);
    }
  }

  private void initPicasso() {
    // Picasso.setSingletonInstance throws IllegalStateException if a singleton already exists, so
    // it must run before any other code obtains the shared Picasso instance.
    Picasso.setSingletonInstance(new Picasso.Builder(this).listener(this::onImageLoadError).build());
  }

  private void initDependencies() {

  }

  private void initExtras() {
  }
  
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Runs before onCreate, so classes in secondary dex files can be loaded by everything that
    // follows.
    MultiDex.install(this);
  }
  
  public AppInjector getComponent() {
    return component;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    
    // Built first in onCreate, so getComponent returns a non-null injector once onCreate has run.
    initComponent();
    initExtras();
    initDependencies();
    initPicasso();
    initHttpCache();
  }
}
