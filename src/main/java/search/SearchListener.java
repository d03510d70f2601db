/*
 * Callback for the search toolbar's submitted queries and its closing.
 */
package search;

/**
 * Receives the events of a search toolbar.
 */
public interface SearchListener {

    void onSearchClosed();

    void onSearchQuery(String query);
}
