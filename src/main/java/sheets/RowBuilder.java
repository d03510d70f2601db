package sheets;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper to add values in a row
 */
public class RowBuilder {

    private final List<Object> values = new ArrayList<Object>();

    /**
     * Values keep insertion order and must match the table's header count; nulls are accepted.
     */
    public RowBuilder add(Object value) {
        values.add(value);
        return this;
    }

    public List<Object> getValues() {
        // Returns the live list, not a copy.
        return values;
    }
}
