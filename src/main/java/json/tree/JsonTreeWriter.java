/*
 * Turns a sequence of JsonWriter calls into a JsonElement tree instead of text. A stack holds the
 * containers that are still open, pendingName carries a member name from name() to the next value,
 * and put() attaches each value to the innermost container or makes it the top-level result. For
 * example, beginObject, name("a"), value(1) and endObject leave the object {"a":1} as the result.
 * Callers must close every container before get() or close(), or these throw.
 */
package json.tree;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * A JsonWriter that builds a tree instead of text. Every write is overridden, so the base writer's
 * own output stays empty; get() returns the finished element (JsonNull when nothing was written).
 */
final class JsonTreeWriter extends JsonWriter {
  /** Open arrays and objects, the innermost last. */
  private final List<JsonElement> stack = new ArrayList<>();
  /** Name of the next object member, null when none is pending. */
  private String pendingName;
  /**
   * The top-level element; it stays JsonNull until a value is written while no container is open.
   */
  private JsonElement product = JsonNull.INSTANCE;

  JsonTreeWriter() {
    super(new StringWriter());
  }

  /**
   * Fails if any array or object is still open, so a half-built tree is never returned.
   */
  JsonElement get() {
    if (!stack.isEmpty()) {
      throw new IllegalStateException("Expected one JSON element but was " + stack);
    }
    return product;
  }

  /**
   * A null member is dropped unless nulls are serialized (the default); in arrays it is kept.
   */
  private JsonWriter put(JsonElement value) {
    // With no open container, the value replaces the top-level result.
    if (stack.isEmpty()) {
      product = value;
    } else if (pendingName != null) {
      if (!value.isJsonNull() || getSerializeNulls()) {
        ((JsonObject) stack.get(stack.size() - 1)).add(pendingName, value);
      }
      // Cleared even when a null member is dropped, so the next value is not filed under a stale
      // name.
      pendingName = null;
    } else {
      ((JsonArray) stack.get(stack.size() - 1)).add(value);
    }
    return this;
  }

  private JsonWriter open(JsonElement container) {
    // The container is attached to its parent before it is pushed; pushing first would make put()
    // try to add it to itself.
    put(container);
    stack.add(container);
    return this;
  }

  private JsonWriter end() {
    // Only pops the innermost container, which is already linked into its parent by open().
    stack.remove(stack.size() - 1);
    return this;
  }

  @Override public JsonWriter beginArray() {
    return open(new JsonArray());
  }

  @Override public JsonWriter endArray() {
    return end();
  }

  @Override public JsonWriter beginObject() {
    return open(new JsonObject());
  }

  @Override public JsonWriter endObject() {
    return end();
  }

  @Override public JsonWriter name(String name) {
    pendingName = name;
    return this;
  }

  @Override public JsonWriter value(String value) {
    return value == null ? nullValue() : put(new JsonPrimitive(value));
  }

  @Override public JsonWriter jsonValue(String value) {
    // Raw JSON text cannot be turned into a tree element here, so this call always fails.
    throw new UnsupportedOperationException();
  }

  @Override public JsonWriter nullValue() {
    return put(JsonNull.INSTANCE);
  }

  @Override public JsonWriter value(boolean value) {
    return put(new JsonPrimitive(value));
  }

  @Override public JsonWriter value(Boolean value) {
    return value == null ? nullValue() : put(new JsonPrimitive(value));
  }

  @Override public JsonWriter value(float value) {
    return put(new JsonPrimitive(value));
  }

  @Override public JsonWriter value(double value) {
    return put(new JsonPrimitive(value));
  }

  @Override public JsonWriter value(long value) {
    return put(new JsonPrimitive(value));
  }

  @Override public JsonWriter value(Number value) {
    return value == null ? nullValue() : put(new JsonPrimitive(value));
  }

  /**
   * Nothing is flushed to the base writer; closing only checks that every container was ended.
   */
  @Override public void close() throws IOException {
    if (!stack.isEmpty()) {
      throw new IOException("Incomplete document");
    }
  }
}
