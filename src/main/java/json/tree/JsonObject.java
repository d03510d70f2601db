/*
 * Maps property names to elements in a Gson LinkedTreeMap, which iterates in insertion order, and
 * stores JsonNull.INSTANCE for null values. Adding an existing name replaces its value. Equality
 * and hashing follow the map.
 */
package json.tree;

import java.util.Map;
import java.util.Set;

public final class JsonObject extends JsonElement {
  private final com.google.gson.internal.LinkedTreeMap<String, JsonElement> members
      = new com.google.gson.internal.LinkedTreeMap<>();

  public void add(String property, JsonElement value) {
    members.put(property, value == null ? JsonNull.INSTANCE : value);
  }

  public Set<Map.Entry<String, JsonElement>> entrySet() {
    return members.entrySet();
  }
  
  @Override public boolean equals(Object o) {
    return o == this || o instanceof JsonObject 
        && ((JsonObject) o).members.equals(members);
  }

  @Override public int hashCode() {
    return members.hashCode();
  }
}
