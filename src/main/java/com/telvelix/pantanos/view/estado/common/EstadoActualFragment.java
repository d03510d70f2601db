/*
 * Base for pages that show one element's current measurement, loaded off the main thread.
 * Subclasses supply loadMedicion. MedicionLoadTask runs it in the background and then calls
 * onMedicionLoaded on the main thread, which shows any observations and passes the measurement to
 * EstadoActualCommonView. A load starts only when the page is visible to the user, either in
 * onCreateView or later from setUserVisibleHint. firstLoad keeps the hint from starting a second
 * load after one has begun.
 */
package com.telvelix.pantanos.view.estado.common;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Medicion;

import data.PantanoRepository;

import javax.inject.Inject;

public abstract class EstadoActualFragment extends Fragment {

    @BindView(R.id.stubObservaciones)
    ViewStub stubObservaciones;
    @BindView(R.id.progressBar)
    View progressBar;
    @Inject
    protected PantanoRepository repository;

    /**
     * Subclasses can read this in loadMedicion; it is also the key for the observations lookup.
     */
    protected Integer elementId;
    /**
     * Cleared as soon as a load starts; it controls both the hint-driven start and the progress
     * bar in onResume.
     */
    private boolean firstLoad = true;
    private boolean showDate = true;
    /**
     * Kept only so onDestroy can cancel a load that is still running.
     */
    private MedicionLoadTask loadTask;

    /**
     * Observations are optional; the stub is inflated only when the repository returns a value.
     */
    private void loadObservations() {
        repository.getObservations(elementId).ifPresent(this::showObservations);
    }

    private void showObservations(String observations) {
        View stubView = stubObservaciones.inflate();
        ((TextView) stubView.findViewById(R.id.textViewObs)).setText(observations);
    }

    private void startLoading() {
        firstLoad = false;
        // Runs on the thread-pool executor, so several pages can load at once instead of waiting
        // on AsyncTask's serial default.
        loadTask = new MedicionLoadTask(this);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called on a background thread, so it must not touch views. Any exception it throws is logged
     * by the task and becomes a null measurement.
     */
    protected abstract Medicion loadMedicion();

    /**
     * Runs on the main thread after the task checks that the fragment is still added. A null
     * measurement is allowed and shows the no-data stub.
     */
    void onMedicionLoaded(final Medicion medicion) {
        loadObservations();
        new EstadoActualCommonView(getView(), showDate).showMedicion(medicion);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        ((PantanosApplication) getContext().getApplicationContext()).getComponent().injectEstadoActualFragment(this);

        // With no arguments, elementId is null; with arguments but no ID, it is -1.
        elementId = getArguments() == null ? null : getArguments().getInt("ID", -1);
        showDate = getArguments() == null || getArguments().getBoolean("DATE", true);
        View view = inflater.inflate(R.layout.fragment_estado_page,
                container, false);
        ButterKnife.bind(this, view);
        // For pages not yet visible the load waits until setUserVisibleHint reports them visible.
        if (getUserVisibleHint()) {
            startLoading();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // With cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so a
            // destroyed fragment is not updated.
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a load has started, resuming hides the progress bar. progressBar may be null
        // because the layout need not contain it.
        if (progressBar != null && !firstLoad) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can arrive before the view exists. In that case nothing starts here, and the
        // check in onCreateView starts the load instead.
        if (isVisibleToUser && firstLoad && getView() != null) {
            startLoading();
        }
    }
}
