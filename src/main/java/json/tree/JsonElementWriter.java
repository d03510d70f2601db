/*
 * Serializes an in-memory JSON element tree onto a Gson JsonWriter by recursing into arrays and
 * object members in their iteration order, so the written text mirrors the tree's shape. It is the
 * counterpart of JsonTreeWriter, which builds such a tree from writer calls.
 */
package json.tree;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Writes an element and all its children to a JsonWriter, depth first.
 */
final class JsonElementWriter {

  private JsonElementWriter() {
  }

  static void write(JsonElement element, JsonWriter out) throws IOException {
    if (element.isJsonNull()) {
      out.nullValue();
    } else if (element.isJsonPrimitive()) {
      JsonPrimitive primitive = element.getAsJsonPrimitive();
      // Number is tested before boolean, and anything else falls back to a string, so every
      // primitive becomes exactly one of these three value kinds.
      if (primitive.isNumber()) {
        out.value(primitive.getAsNumber());
      } else if (primitive.isBoolean()) {
        out.value(primitive.getAsBoolean());
      } else {
        out.value(primitive.getAsString());
      }
    } else if (element.isJsonArray()) {
      out.beginArray();
      for (JsonElement child : element.getAsJsonArray()) {
        write(child, out);
      }
      out.endArray();
    } else {
      out.beginObject();
      for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
        out.name(member.getKey());
        write(member.getValue(), out);
      }
      out.endObject();
    }
  }
}
