/*
 * Wraps a single non-null Boolean, Number or String and converts it on demand. Each numeric getter
 * uses the number directly when one is held and otherwise parses the string form. Equality treats
 * all integral types alike by comparing long values, compares other numbers as doubles with NaN
 * equal to NaN, and compares anything else with equals.
 */
package json.tree;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

public final class JsonPrimitive extends JsonElement {
  private final Object value;

  public JsonPrimitive(Boolean value) {
    // checkNotNull throws NullPointerException on null, so every instance holds a value.
    this.value = $Gson$Preconditions.checkNotNull(value);
  }

  public JsonPrimitive(Number value) {
    this.value = $Gson$Preconditions.checkNotNull(value);
  }

  public JsonPrimitive(String value) {
    this.value = $Gson$Preconditions.checkNotNull(value);
  }

  public boolean isBoolean() {
    return value instanceof Boolean;
  }

  public boolean isNumber() {
    return value instanceof Number;
  }

  public boolean isString() {
    return value instanceof String;
  }

  public boolean getAsBoolean() {
    if (isBoolean()) {
      return (Boolean) value;
    } else {
      // Check to see if the value as a String is "true" in any case.
      return Boolean.parseBoolean(getAsString());
    }
  }

  public Number getAsNumber() {
    // A string is wrapped in LazilyParsedNumber, so it is parsed only when a numeric value is
    // read. A Boolean reaching the cast throws ClassCastException.
    return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
  }

  public String getAsString() {
    if (isNumber()) {
      return getAsNumber().toString();
    } else if (isBoolean()) {
      return ((Boolean) value).toString();
    } else {
      return (String) value;
    }
  }

  public double getAsDouble() {
    // Example: the string "3.5" is parsed to 3.5, while Boolean true becomes "true" and makes
    // parseDouble throw NumberFormatException.
    return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
  }

  public long getAsLong() {
    return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
  }

  public int getAsInt() {
    return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
  }

  /**
   * Returns whether the type of the primitive is an integral (integer) type.
   */
  private static boolean isIntegral(JsonPrimitive primitive) {
    Object value = primitive.value;
    if (!(value instanceof Number)) {
      return false;
    }
    Number number = (Number) value;
    return number instanceof BigInteger
        || number instanceof Long
        || number instanceof Integer
        || number instanceof Short
        || number instanceof Byte;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    JsonPrimitive other = (JsonPrimitive) obj;
    if (value == null) {
      return other.value == null;
    }
    // Example: Integer 5 and Long 5 both count as integral, and both give 5L, so they are equal.
    if (isIntegral(this) && isIntegral(other)) {
      return this.getAsNumber().longValue() == other.getAsNumber().longValue();
    }
    // Reached when at least one side is not integral. Example: Double 1.0 and Integer 1 both give
    // 1.0 and are equal. Comparing with == alone would make NaN unequal to itself.
    if (value instanceof Number && other.value instanceof Number) {
      double a = this.getAsNumber().doubleValue();
      double b = other.getAsNumber().doubleValue();
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    return value.equals(other.value);
  }

  @Override public int hashCode() {
    if (value == null) {
      return 31;
    }

    // Folds the long value's high 32 bits into its low 32 bits, so every integral type holding the
    // same value gets the same hash.
    if (isIntegral(this)) {
      long value = getAsNumber().longValue();
      return (int) (value ^ (value >>> 32));
    }
    if (value instanceof Number) {
      long value = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    return value.hashCode();
  }
}
