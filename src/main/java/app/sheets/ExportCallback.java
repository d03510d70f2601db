/*
 * Receives messages and exceptions that ExportTask reports from its background thread.
 */
package app.sheets;

public interface ExportCallback {

    void onMessage(String msg);

    void onError(Exception e);
}
