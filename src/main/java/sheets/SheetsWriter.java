/*
 * Creates spreadsheets and sheets, and turns a SheetTable into a single batchUpdate call.
 * writeTable builds a bold header row from the header string resources, then one row per table
 * row. It then sends any append-dimension requests needed for wide or long tables, followed by one
 * UpdateCells request that starts at row 0, column 0. Dates become text in the sheets_date_format
 * pattern tagged with a DATE number format, Floats become numbers with their column's format, and
 * everything else becomes text.
 */
package sheets;

import android.content.Context;

import com.google.api.services.sheets.v4.Sheets;
import com.google.api.services.sheets.v4.model.AddSheetRequest;
import com.google.api.services.sheets.v4.model.AppendDimensionRequest;
import com.google.api.services.sheets.v4.model.BatchUpdateSpreadsheetRequest;
import com.google.api.services.sheets.v4.model.CellData;
import com.google.api.services.sheets.v4.model.CellFormat;
import com.google.api.services.sheets.v4.model.ExtendedValue;
import com.google.api.services.sheets.v4.model.GridCoordinate;
import com.google.api.services.sheets.v4.model.NumberFormat;
import com.google.api.services.sheets.v4.model.Request;
import com.google.api.services.sheets.v4.model.RowData;
import com.google.api.services.sheets.v4.model.SheetProperties;
import com.google.api.services.sheets.v4.model.Spreadsheet;
import com.google.api.services.sheets.v4.model.SpreadsheetProperties;
import com.google.api.services.sheets.v4.model.TextFormat;
import com.google.api.services.sheets.v4.model.UpdateCellsRequest;
import com.google.api.services.sheets.v4.model.UpdateSheetPropertiesRequest;
import com.telvelix.pantanos.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Helper to write values into a google sheet.
 * Builds list of {@link com.google.api.services.sheets.v4.model.Request} and sends it
 * to modify the target spreadsheet.
 */
public class SheetsWriter {

    private final Sheets sheets;
    private final Context context;
    private final SimpleDateFormat dateFormat;
    private final NumberFormat numberFormat;

    public SheetsWriter(Sheets sheets, Context context) {
        this.sheets = sheets;
        this.context = context;
        this.dateFormat = new SimpleDateFormat(context.getString(R.string.sheets_date_format));
        this.numberFormat = new NumberFormat();
        // The sheet's DATE format reuses the pattern string of the Java formatter, so the cell
        // text and its display format both come from the same resource.
        this.numberFormat.setPattern(dateFormat.toPattern()).setType("DATE");
    }

    /**
     * Implements the {@link Sheets} API to create a spreadsheet
     */
    public Spreadsheet createSpreadsheet(String name, String firstSheetName) throws IOException {
        Spreadsheet spreadSheet = new Spreadsheet();
        SpreadsheetProperties properties = new SpreadsheetProperties();
        properties.setTitle(name);
        spreadSheet.setProperties(properties);
        // Reassigned to the object returned by the server, which carries the new spreadsheet ID
        // used below and returned to the caller.
        spreadSheet = sheets.spreadsheets().create(spreadSheet).execute();

        //the spreadsheet is created, but we'd like a custom name for the first sheet
        final List<Request> requests = new ArrayList<>();
        UpdateSheetPropertiesRequest updateSheetPropertiesRequest = new UpdateSheetPropertiesRequest();
        updateSheetPropertiesRequest.setProperties(new SheetProperties()
                .setSheetId(0)
                .setTitle(firstSheetName));
        // The field mask limits the update to the title, leaving the first sheet's other
        // properties untouched.
        updateSheetPropertiesRequest.setFields("title");
        requests.add(new Request()
                .setUpdateSheetProperties(updateSheetPropertiesRequest));
        BatchUpdateSpreadsheetRequest body = new BatchUpdateSpreadsheetRequest();
        body.setRequests(requests);
        // This is a second round trip. If it fails, the spreadsheet already exists with its
        // default first sheet name and the IOException reaches the caller.
        sheets.spreadsheets().batchUpdate(spreadSheet.getSpreadsheetId(), body).execute();

        return spreadSheet;
    }

    /**
     * Adds a sheet to an existing spreadsheet with an id:spreadSheetId
     */
    public void addSheet(String spreadSheetId, String title, int sheetId) throws IOException {
        SheetProperties sheetProperties = new SheetProperties();
        sheetProperties.setTitle(title);
        // The caller chooses the ID and must pass the same value to writeTable to target this
        // sheet.
        sheetProperties.setSheetId(sheetId);
        AddSheetRequest addSheetRequest = new AddSheetRequest();
        addSheetRequest.setProperties(sheetProperties);
        BatchUpdateSpreadsheetRequest batchUpdateSpreadsheetRequest = new BatchUpdateSpreadsheetRequest();

        List<Request> requests = new ArrayList<>();
        requests.add(new Request().setAddSheet(addSheetRequest));
        batchUpdateSpreadsheetRequest.setRequests(requests);

        sheets.spreadsheets().batchUpdate(spreadSheetId, batchUpdateSpreadsheetRequest).execute();
    }

    /**
     * Writes all contents of a Table in the sheet with the given id inside an existing spreadsheet.
     */
    public void writeTable(String spreadsheetId, int sheetId, SheetTable table) throws IOException {
        // getRowValues runs inside buildRows, so a row with the wrong length throws
        // IllegalArgumentException before any request is sent.
        List<RowData> values = buildRows(table);
        List<Request> updateRequests = buildUpdateRequests(values, sheetId);
        BatchUpdateSpreadsheetRequest content = new BatchUpdateSpreadsheetRequest()
                .setRequests(updateRequests);
        sheets.spreadsheets().batchUpdate(spreadsheetId, content).execute();
    }

    private RowData buildHeaderRow(List<Integer> headerResources, Context context) {
        List<CellData> values = new ArrayList<>();
        // A single format object is shared by every header cell.
        CellFormat headerFormat = new CellFormat()
                .setTextFormat(new TextFormat()
                        .setBold(Boolean.TRUE));
        for (int headerResource : headerResources) {
            CellData cellData = new CellData()
                    .setUserEnteredValue(new ExtendedValue()
                            .setStringValue(context.getString(headerResource)))
                    .setUserEnteredFormat(headerFormat);
            values.add(cellData);
        }
        return new RowData()
                .setValues(values);
    }

    private List<RowData> buildRows(SheetTable table) {
        List<RowData> result = new ArrayList<>();
        // The header row always comes first, so the body has at least one row even for an empty
        // table; addColumnDimension depends on this.
        result.add(buildHeaderRow(table.getHeaders(), context));
        for (int i = 0; i < table.getRowCount(); i++) {
            RowData rowData = buildRow(table.getRowValues(i), table.getFormats());
            result.add(rowData);
        }
        return result;
    }

    /**
     * Creates row data, including translating Date and Float into readable data if received.
     */
    private RowData buildRow(List<Object> values, List<SheetTable.CellFormatType> formats) {
        List<CellData> dataValues = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            Object element = values.get(i);
            // Only Date and Float get special handling; other numbers fall through to text.
            // Example: Integer 5 and Double 2.5 are written as the strings "5" and "2.5".
            if (element instanceof Date) {
                addDateCell(element, dataValues);
            } else if (element instanceof Float) {
                addNumberCell(element, formats, i, dataValues);
            } else {
                dataValues.add(new CellData()
                        .setUserEnteredValue(new ExtendedValue()
                                .setStringValue(element == null ? null : element.toString())));
            }
        }
        return new RowData()
                .setValues(dataValues);
    }

    /**
     * Take into account NumberFormat provided in the table
     */
    private void addNumberCell(Object element, List<SheetTable.CellFormatType> formats, int index, List<CellData> dataValues) {
        CellData cellData = new CellData()
                .setUserEnteredValue(new ExtendedValue().setNumberValue(((Float) element).doubleValue()));
        NumberFormat numberFormat = new NumberFormat();
        // The index is valid because getRowValues has already checked that the row length equals
        // the header count, which equals the size of formats. Example: CURRENCY sets the type
        // "CURRENCY", and a null format sets "NUMBER".
        if (formats.get(index) != null) {
            numberFormat.setType(formats.get(index).name());
        } else {
            numberFormat.setType("NUMBER");
        }
        cellData.setUserEnteredFormat(new CellFormat().setNumberFormat(numberFormat));
        dataValues.add(cellData);
    }

    /**
     * Set the use of the "DATE" NumberFormat for cells with dates
     */
    private void addDateCell(Object element, List<CellData> dataValues) {
        // The date is sent as text in the resource pattern, and the shared DATE format is attached
        // to it.
        CellData cellData = new CellData().setUserEnteredValue(new ExtendedValue().setStringValue(dateFormat.format((Date) element)));
        cellData.setUserEnteredFormat(new CellFormat().setNumberFormat(numberFormat));
        dataValues.add(cellData);
    }

    private List<Request> buildUpdateRequests(List<RowData> rowData, int sheetId) {
        final List<Request> requests = new ArrayList<>();

        // The size requests go before UpdateCells because the requests in a batch apply in order,
        // so the grid is enlarged before the cells are written.
        addColumnDimension(rowData, sheetId, requests);
        addRowDimension(rowData, sheetId, requests);

        requests.add(new Request()
                .setUpdateCells(new UpdateCellsRequest()
                        .setStart(new GridCoordinate().setSheetId(sheetId).setRowIndex(0).setColumnIndex(0))
                        .setRows(rowData)
                        .setFields("userEnteredValue,userEnteredFormat")));
        return requests;
    }

    private void addRowDimension(List<RowData> rowData, int sheetId, List<Request> requests) {
        // Counts rows including the header. Example: 1500 rows makes the sheet longer by 1500
        // rows, while 999 or fewer adds nothing.
        if (rowData.size() > 999) {
            Request appendDimension = new Request().setAppendDimension(new AppendDimensionRequest()
                    .setDimension("ROWS")
                    .setSheetId(sheetId)
                    .setLength(rowData.size()));
            requests.add(appendDimension);
        }
    }

    private void addColumnDimension(List<RowData> rowData, int sheetId, List<Request> requests) {
        // Row 0 is the header row that buildRows always adds first, so this equals the header
        // count. Example: 30 headers makes the sheet wider by 30 columns, while 25 or fewer adds
        // nothing.
        int columnCount = rowData.get(0).getValues().size();
        if (columnCount > 25) {
            Request appendDimension = new Request().setAppendDimension(new AppendDimensionRequest()
                    .setDimension("COLUMNS")
                    .setSheetId(sheetId)
                    .setLength(columnCount));
            requests.add(appendDimension);
        }
    }
}
