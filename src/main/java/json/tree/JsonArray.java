/*
 * Holds an ordered list of JSON elements and stores JsonNull.INSTANCE in place of null, so
 * iteration never yields null. Equality and hashing follow the list contents and their order.
 */
package json.tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
  private final List<JsonElement> elements = new ArrayList<>();

  public void add(JsonElement element) {
    if (element == null) {
      element = JsonNull.INSTANCE;
    }
    elements.add(element);
  }

  @Override public Iterator<JsonElement> iterator() {
    return elements.iterator();
  }

  @Override public boolean equals(Object obj) {
    return obj == this || obj instanceof JsonArray
        && ((JsonArray)obj).elements.equals(elements);
  }

  @Override public int hashCode() {
    return elements.hashCode();
  }
}
