/*
 * Compares against the Boolean constants, so a null Boolean answers false to both checks and is
 * never unboxed.
 */
package util;

/**
 * Null-safe checks of a Boolean: null is neither true nor false.
 */
public final class Booleans {

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    public static boolean isFalse(Boolean value) {
        return Boolean.FALSE.equals(value);
    }
}
