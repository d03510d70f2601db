package app.sheets;

import sheets.SheetTable;

/**
 * Tables to export, in order. Row 0's title also names the first sheet.
 */
public interface RowProvider {

    int getRowCount();

    SheetTable get(int index);
}
