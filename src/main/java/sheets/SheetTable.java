/*
 * Collects a table to be written to a spreadsheet: header string resource IDs with a parallel list
 * of optional cell formats, plus rows built with RowBuilder. Each header call appends to both
 * lists, so formats index i always belongs to column i. Row length is checked against the header
 * count only when the row is read back, not when it is added.
 */
package sheets;

import java.util.ArrayList;
import java.util.List;

/**
 * Structure and methods to hold a table to write in a google sheet.
 */
public class SheetTable {

    private final List<Integer> headers;
    /**
     * Only stored and returned; the row checks use the header count instead.
     */
    private final int columnCount;
    private final List<RowBuilder> rows;
    private final List<CellFormatType> formats;
    /**
     * Stays 0 until setTitleRes is called.
     */
    private int titleRes;

    public SheetTable(int columnCount) {
        this.columnCount = columnCount;
        this.headers = new ArrayList();
        this.rows = new ArrayList();
        this.formats = new ArrayList();
    }

    public SheetTable addHeader(int resourceId) {
        headers.add(resourceId);
        // Null marks a column without a format, which keeps the formats list aligned with the
        // headers.
        formats.add(null);
        return this;
    }

    public SheetTable addHeaderWithFormat(int resourceId, CellFormatType format) {
        headers.add(resourceId);
        formats.add(format);
        return this;
    }

    public void addRow(RowBuilder row) {
        rows.add(row);
    }

    public List<CellFormatType> getFormats() {
        return formats;
    }

    public List<Integer> getHeaders() {
        return headers;
    }

    /**
     * String resource of the sheet's title.
     */
    public SheetTable setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Verifies the number of elements is the right one
     */
    public List<Object> getRowValues(int row) {
        List<Object> values = rows.get(row).getValues();

        // Example: with three headers, a row holding two values throws IllegalArgumentException.
        // An out-of-range row index throws from rows.get before this check runs.
        if (values.size() != headers.size()) {
            throw new IllegalArgumentException("row [" + row + "] sheetsNumber " + values.size()
                    + " doesnt match headers sheetsNumber " + headers.size());
        }
        return values;
    }

    public int getRowCount() {
        return rows.size();
    }

    public enum CellFormatType {
        CURRENCY, PERCENT
    }
}
