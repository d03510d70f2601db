/*
 * Singleton JSON null shared by every tree that holds a null.
 */
package json.tree;

/**
 * The JSON null. INSTANCE is the only one, so identity equality is enough.
 */
public final class JsonNull extends JsonElement {
  public static final JsonNull INSTANCE = new JsonNull();

  private JsonNull() {
  }
}
