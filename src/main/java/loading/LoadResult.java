/*
 * Immutable outcome of one list load, holding either the loaded items or an error message;
 * isError() depends only on whether a message is present.
 */
package loading;

import java.util.List;

/**
 * Outcome of a list load: the items, or the message of the error that stopped it. Built by
 * {@link LoadResults}.
 */
public final class LoadResult {

    private final List items;
    private final String errorMessage;

    LoadResult(List items, String errorMessage) {
        this.items = items;
        this.errorMessage = errorMessage;
    }

    public List getItems() {
        return items;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * A result built with a null message counts as success even if its item list is null.
     */
    public boolean isError() {
        return errorMessage != null;
    }
}
