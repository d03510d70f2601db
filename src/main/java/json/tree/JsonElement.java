/*
 * Base type of the JSON tree. The type tests use instanceof against the four concrete subclasses.
 * Each getAs method casts when the type matches and otherwise throws IllegalStateException naming
 * the element. toString serializes the element through JsonElementWriter into a string.
 */
package json.tree;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {

  public boolean isJsonArray() {
    return this instanceof JsonArray;
  }

  public boolean isJsonObject() {
    return this instanceof JsonObject;
  }

  public boolean isJsonPrimitive() {
    return this instanceof JsonPrimitive;
  }

  public boolean isJsonNull() {
    return this instanceof JsonNull;
  }
  
  public JsonArray getAsJsonArray() {
    if (isJsonArray()) {
      return (JsonArray)this;
    }
    // Building the message calls toString, so the failing element is serialized in full into the
    // exception text.
    throw new IllegalStateException("Not a JSON Array: " + this);
  }

  public JsonObject getAsJsonObject() {
    if (isJsonObject()) {
      return (JsonObject)this;
    }
    throw new IllegalStateException("Not a JSON Object: " + this);
  }

  public JsonPrimitive getAsJsonPrimitive() {
    if (isJsonPrimitive()) {
      return (JsonPrimitive)this;
    }
    throw new IllegalStateException("Not a JSON Primitive: " + this);
  }

  @Override public String toString() {
    try {
      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter = new JsonWriter(stringWriter);
      // Lenient mode lets values that strict JSON rejects, such as NaN or infinities, be written
      // instead of throwing.
      jsonWriter.setLenient(true);
      JsonElementWriter.write(this, jsonWriter);
      return stringWriter.toString();
    } catch (IOException e) {
      // Writing to a StringWriter shouldn't throw any exceptions
      throw new AssertionError(e);
    }
  }
}
