/*
 * Fragment that exports one element's measurements to a new spreadsheet, using the
 * BaseSheetsFragment export flow. newInstance stores a SpreadsheetPayload in the arguments, and
 * onCreate reads it back under the same key. The base class then asks this fragment for the
 * callback, the tables, the names and the spreadsheet title. Each table declares its column count,
 * then a header per column, then one row per record, with cells added in header order.
 */
package spreadsheet;

import android.os.Bundle;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.MediaSemanal;
import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.model.json.MedicionAnualizada;
import com.telvelix.pantanos.model.json.MedicionStats;

import app.core.AnalyticsLogger;
import app.core.CrashLogger;
import app.sheets.BaseSheetsFragment;
import app.sheets.ExportCallback;
import app.sheets.TableProvider;
import payload.SpreadsheetPayload;
import sheets.RowBuilder;
import sheets.SheetTable;

import java.util.Arrays;
import java.util.List;

/**
 * Exports an element's evolution to a new spreadsheet titled with its name: one sheet with the
 * weekly measurements, one with the yearly summary and one with the 5-year weekly mean.
 */
public class SpreadsheetCreationFragment extends BaseSheetsFragment {

    private SpreadsheetPayload payload;

    public static SpreadsheetCreationFragment newInstance(SpreadsheetPayload payload) {
        Bundle args = new Bundle();
        args.putParcelable("payload", payload);
        SpreadsheetCreationFragment fragment = new SpreadsheetCreationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the key newInstance wrote; both must stay "payload".
        payload = getArguments().getParcelable("payload");
    }

    @Override
    protected ExportCallback createCallback() {
        // Messages and exceptions from the export go to the crash logger only; nothing is shown
        // from here.
        return new ExportCallback() {
            @Override
            public void onMessage(String msg) {
                CrashLogger.logMessage(msg);
            }

            @Override
            public void onError(Exception e) {
                CrashLogger.logException(e);
            }
        };
    }

    /**
     * Runs on the export task's thread, once per export attempt.
     */
    @Override
    protected TableProvider createTables() {
        // Logged on each attempt, so a retried export is counted again.
        AnalyticsLogger.logSpreadsheet(payload.getName(), getContext());
        MedicionStats stats = payload.getStats();
        // All three tables are built eagerly, in the order weekly, yearly, mean, which is also
        // their index in the provider.
        final List<SheetTable> tables = Arrays.asList(createWeeklyTable(stats.getMediciones()),
                createYearlyTable(stats.getAnuales()), createMeanTable(stats.getMediasSemanales5Years()));
        return new TableProvider() {
            @Override
            public int getTableCount() {
                return tables.size();
            }

            @Override
            public SheetTable get(int index) {
                return tables.get(index);
            }
        };
    }

    /**
     * The percentage is 0-100 here, so it is written as a plain number.
     */
    private SheetTable createWeeklyTable(List<Medicion> mediciones) {
        // Six columns, matching the six headers and the six cells added per row below.
        SheetTable table = new SheetTable(6).setTitleRes(R.string.sheet_semanal)
                .addHeader(R.string.h_fecha)
                .addHeader(R.string.h_semana)
                .addHeader(R.string.h_agua_actual)
                .addHeader(R.string.h_agua_capacidad)
                .addHeader(R.string.h_agua_porcentaje)
                .addHeader(R.string.h_agua_variacion);
        for (Medicion m : mediciones) {
            // Cells follow header order: date, week, current water, capacity, percentage, change.
            table.addRow(new RowBuilder().add(m.getFecha()).add(m.getSemana()).add(m.getActualAgua())
                    .add(m.getCapacidadAgua()).add(m.getPorcentajeAgua()).add(m.getDiferenciaAgua()));
        }
        return table;
    }

    /**
     * The percentage is a fraction (0-1) here, so the sheet formats it as a percent.
     */
    private SheetTable createYearlyTable(List<MedicionAnualizada> anuales) {
        // The last header carries PERCENT format, so the fraction in that column shows as a
        // percentage, for example 0.42 as 42%.
        SheetTable table = new SheetTable(6).setTitleRes(R.string.sheet_anual)
                .addHeader(R.string.h_anio)
                .addHeader(R.string.h_agua_capacidad)
                .addHeader(R.string.h_maximo)
                .addHeader(R.string.h_minimo)
                .addHeader(R.string.h_media)
                .addHeaderWithFormat(R.string.h_porcentaje, SheetTable.CellFormatType.PERCENT);
        for (MedicionAnualizada a : anuales) {
            table.addRow(new RowBuilder().add(a.getYear()).add(a.getCapacidad()).add(a.getMaxAlmacenado())
                    .add(a.getMinAlmacenado()).add(a.getMedia()).add(a.getPercentage()));
        }
        return table;
    }

    /**
     * The mean is written as a Float, since SheetsWriter writes a BigDecimal as text.
     */
    private SheetTable createMeanTable(List<MediaSemanal> medias) {
        // Two columns: week and its mean.
        SheetTable table = new SheetTable(2).setTitleRes(R.string.sheet_media_5_years)
                .addHeader(R.string.h_semana)
                .addHeader(R.string.h_media);
        for (MediaSemanal media : medias) {
            // floatValue may lose digits of the BigDecimal mean, but keeps the cell numeric.
            table.addRow(new RowBuilder().add(media.getSemana()).add(media.getMedia().floatValue()));
        }
        return table;
    }

    /**
     * Becomes the Sheets client's application name (see ExportTask).
     */
    @Override
    protected String getApplicationName() {
        return getString(R.string.app_name);
    }

    @Override
    protected String getTargetName() {
        // The export destination's display name, taken from string resources.
        return getString(R.string.google_sheets);
    }

    @Override
    protected String getSpreadsheetTitle() {
        // The new spreadsheet is titled with the element's name.
        return payload.getName();
    }

    /**
     * The layout holds no views beyond the base ones.
     */
    @Override
    protected void resetViews() {
    }
}
