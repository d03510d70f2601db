/*
 * Runs an EstadoActualFragment's loadMedicion on a background thread and passes the result back to
 * the fragment. onPreExecute shows the fragment's progress bar. doInBackground calls loadMedicion
 * and turns any exception into a logged null result. onPostExecute hides the bar and calls
 * onMedicionLoaded, but only while the fragment still exists and is added. The fragment is held
 * weakly, and a DataSource is injected only to choose the logging style.
 */
package com.telvelix.pantanos.view.estado.common;

import android.os.AsyncTask;
import android.view.View;

import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.model.json.Medicion;

import data.DataSource;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import app.core.CrashLogger;

public class MedicionLoadTask extends AsyncTask<Void, Void, Medicion> {

    /**
     * Held weakly so a load still running does not keep a closed fragment in memory.
     */
    private final WeakReference<EstadoActualFragment> fragmentRef;
    @Inject
    DataSource dataSource;

    /**
     * The fragment must be attached when the task is built, because injection reads its context.
     */
    MedicionLoadTask(final EstadoActualFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
        ((PantanosApplication) fragmentRef.get().getContext().getApplicationContext()).getComponent().injectMedicionLoadTask(this);
    }

    @Override
    protected Medicion doInBackground(Void... params) {
        try {
            // If the fragment has been collected, get() is null and the call throws; the catch
            // below turns that into a null result too.
            return fragmentRef.get().loadMedicion();
        } catch (Exception e) {
            // Debug builds log with a message; other builds log only the exception. Either way the
            // result is null.
            if (dataSource.isDebug()) {
                CrashLogger.logThrowable("error cargando el pantano para ver su medición", e);
            } else {
                CrashLogger.logException(e);
            }
            return null;
        }
    }

    @Override
    protected void onPostExecute(Medicion medicion) {
        if (fragmentRef.get() != null && fragmentRef.get().isAdded()) { //the fragment may be gone or detached by now
            // progressBar is optional in the layout.
            if (fragmentRef.get().progressBar != null) {
                fragmentRef.get().progressBar.setVisibility(View.GONE);
            }
            fragmentRef.get().onMedicionLoaded(medicion);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread right after executeOnExecutor, while the fragment that created
        // the task is still strongly held by its caller.
        if (fragmentRef.get().progressBar != null) {
            fragmentRef.get().progressBar.setVisibility(View.VISIBLE);
        }
    }
}
