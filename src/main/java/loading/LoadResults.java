/*
 * Static factories for LoadResult, keeping its items and error exclusive.
 */
package loading;

import java.util.List;

/**
 * Factory of load results.
 */
public final class LoadResults {

    public static LoadResult ofItems(List items) {
        return new LoadResult(items, null);
    }

    public static LoadResult error(String message) {
        return new LoadResult(null, message);
    }
}
