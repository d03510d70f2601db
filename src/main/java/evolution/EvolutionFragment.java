/*
 * Loads a MedicionStats for one element of a given ElementType and shows it as two list rows: the
 * stats object, then its getAnuales value. A static factory stores id, type, name and image flag
 * in the argument bundle, parseArguments reads them back, and injectDependencies fills the
 * dependency fields. The first onResume calls reload. loadData then picks the repository call by
 * type, and createAdapter picks a chart view holder from each row's class. A load exception
 * becomes the error handler's LoadResult instead of chart rows.
 */
package evolution;

import android.os.Bundle;

import com.telvelix.dm_recyclerview.adapter.Adapter;
import com.telvelix.dm_recyclerview.adapter.AdapterBuilder;
import com.telvelix.dm_recyclerview.rv.RecyclerViewFragment;
import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.model.json.MedicionStats;
import com.telvelix.pantanos.view.evolucion.charts.EvolucionLineChartViewHolder;
import com.telvelix.pantanos.view.evolucion.charts.YearsCandleChartViewHolder;

import listconfig.ListConfig;
import loading.PageRequest;
import loading.LoadResult;
import loading.LoadResults;
import data.DataSource;
import data.ErrorHandler;
import data.StatsRepository;
import style.DefaultListStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvolutionFragment extends RecyclerViewFragment {

    /**
     * Package-private so the static setters in EvolutionFragmentInjector can assign them.
     * statsRepository supplies the stats, and errorHandler turns load exceptions into a
     * LoadResult.
     */
    StatsRepository statsRepository;
    DataSource dataSource;
    ErrorHandler errorHandler;

    private ElementType elementType;
    private int elementId;
    private String elementName;
    private boolean hasImage;
    /**
     * Starts true so that only the first onResume of this instance starts a load.
     */
    private boolean pendingLoad = true;

    private enum ElementType {
        PANTANO, DEMARCACION, COMUNIDAD, NACIONAL
    }

    /**
     * For pantanos/demarcaciones/comunidades/nation.
     */
    private static EvolutionFragment newFragment(Integer elementoId, ElementType elementType, String elementName, boolean hasImage) {
        Bundle args = new Bundle();
        // The national instance stores a null id here. getInt in parseArguments then returns its
        // default of -1.
        args.putSerializable("ARG_ELEMENTOID", elementoId);
        // These keys, including the "TYE" spelling, must match the keys read in parseArguments
        // exactly.
        args.putSerializable("ARG_ELEMENTO_TYE", elementType);
        args.putSerializable("ARG_ELEMENTO_NAME", elementName);
        args.putBoolean("ARG_HAS_IMAGE", hasImage);

        EvolutionFragment fragment = new EvolutionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each public factory fixes the type. Only the PANTANO factory passes an image flag; the
     * others pass false.
     */
    public static EvolutionFragment newCommunityInstance(Integer elementoId, String elementName) {
        return newFragment(elementoId, ElementType.COMUNIDAD, elementName, false);
    }

    public static EvolutionFragment newDemarcacionInstance(Integer elementoId, String elementName) {
        return newFragment(elementoId, ElementType.DEMARCACION, elementName, false);
    }

    public static EvolutionFragment newNationalInstance(String elementName) {
        return newFragment(null, ElementType.NACIONAL, elementName, false);
    }

    public static EvolutionFragment newPantanoInstance(Integer elementId, String elementName, boolean mostrarImagen) {
        return newFragment(elementId, ElementType.PANTANO, elementName, mostrarImagen);
    }

    @Override
    protected void injectDependencies() {
        // Requires the application object to be a PantanosApplication, or the cast throws
        // ClassCastException.
        PantanosApplication pantanosApplication = (PantanosApplication) getContext().getApplicationContext();
        pantanosApplication.getComponent().injectEvolutionFragment(this);
    }

    @Override
    public LoadResult loadData(PageRequest page) {
        MedicionStats evolucion;

        // Catching here turns any repository failure into an error LoadResult rather than letting
        // it escape loadData. For the national instance the message shows elementId as -1.
        try {
            evolucion = loadStats();
        } catch (Exception e) {
            return errorHandler.handleError(e, "cargando la evolución de " + elementId);
        }

        return buildChartData(evolucion);
    }

    @Override
    protected void parseArguments(Bundle args) {
        // Fails fast when the fragment was created without one of the static factories.
        if (getArguments() == null) {
            throw new IllegalArgumentException("no arguments, use newInstance to create this fragment");
        }
        this.elementId = args.getInt("ARG_ELEMENTOID", -1);
        this.elementType = (ElementType) args.getSerializable("ARG_ELEMENTO_TYE");
        this.elementName = args.getString("ARG_ELEMENTO_NAME");
        // Reads false if the key is absent.
        this.hasImage = args.getBoolean("ARG_HAS_IMAGE");
    }

    @Override
    protected ListConfig getListConfig() {
        ListConfig.Builder builder = new ListConfig.Builder();
        // enableEmptyView covers a load that returns no rows.
        builder.dividerDrawable(R.drawable.divider).setStyle(new DefaultListStyle()).enableEmptyView();
        // getDimension returns pixels as a float, and the cast truncates it, so 180.6 becomes a
        // 180 px filler.
        if (hasImage) {
            builder.setFillerHeight((int) getResources().getDimension(R.dimen.autocollapse_filler_height));
        } else {
            builder.noFiller();
        }
        return builder.build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reload, so later resumes do not reload from here.
        if (pendingLoad) {
            pendingLoad = false;
            reload();
        }
    }

    @Override
    protected Adapter createAdapter() {
        AdapterBuilder adapterBuilder = new AdapterBuilder(new ArrayList<>(), Medicion.class);
        // Passes elementName to the line chart view holder under the key spreadsheetName.
        Map<String, Object> extras = new HashMap<>();
        extras.put("spreadsheetName", elementName);
        // Rows are matched by class: a MedicionStats row gets the line chart with the extras, and
        // an ArrayList row gets the annual candle chart.
        return adapterBuilder
                .addViewHolderWithExtras(MedicionStats.class, EvolucionLineChartViewHolder.class, R.layout.row_evolucion_line_chart, extras)
                .addViewType(ArrayList.class, YearsCandleChartViewHolder.class, R.layout.row_evolucion_anual_candle_chart)
                .build();
    }

    /**
     * Returns two rows in a fixed order, the stats first and then its getAnuales value. The raw
     * List allows the two different row types.
     */
    private LoadResult buildChartData(MedicionStats stats) {
        List dataForCharts = new ArrayList<>(2);
        dataForCharts.add(stats);
        dataForCharts.add(stats.getAnuales());

        return LoadResults.ofItems(dataForCharts);
    }

    /**
     * PANTANO, COMUNIDAD and DEMARCACION look up by elementId. NACIONAL takes no id.
     */
    private MedicionStats loadStats() {
        MedicionStats medicionStats = null;

        // elementType must already have been read by parseArguments. A null value makes this switch
        // throw NullPointerException.
        switch (elementType) {
            case PANTANO:
                medicionStats = statsRepository.getPantanoStats(elementId);
                break;
            case COMUNIDAD:
                medicionStats = statsRepository.getComunidadStats(elementId);
                break;
            case DEMARCACION:
                medicionStats = statsRepository.getDemarcacionStats(elementId);
                break;
            case NACIONAL:
                medicionStats = statsRepository.getNacionalStats();
                break;
            // Reachable only if a constant is added to ElementType without a matching case here.
            default:
                throw new IllegalArgumentException("Case not inmplemented: " + elementType);
        }
        return medicionStats;
    }
}
