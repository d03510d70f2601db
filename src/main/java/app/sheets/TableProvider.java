/*
 * Supplies export tables by index, from 0 to getTableCount() minus one.
 */
package app.sheets;

import sheets.SheetTable;

/**
 * Tables to export, in order. Table 0's title also names the first sheet.
 */
public interface TableProvider {

    int getTableCount();

    SheetTable get(int index);
}
