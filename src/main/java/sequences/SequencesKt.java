package sequences;

import java.util.List;

import sequences.b_2;
import sequences.h_2;

/**
 * Every method forwards its arguments unchanged to h_2. The mask and marker arguments of
 * joinToString are passed through as given.
 */
public final class SequencesKt extends h_2 {
   public static <T> Iterable<T> asIterable(b_2<? extends T> $this$asIterable) {
      return h_2.a($this$asIterable);
   }

   public static <T> b_2<T> take(b_2<? extends T> $this$take, int n) {
      return h_2.b($this$take, n);
   }

   public static String joinToString(b_2 $this$joinToString, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, c7.b_2 transform, int mask, Object marker) {
      return h_2.e($this$joinToString, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   public static <T, R> b_2<R> map(b_2<? extends T> $this$map, c7.b_2<? super T, ? extends R> transform) {
      return h_2.f($this$map, transform);
   }

   public static <T> List<T> toList(b_2<? extends T> $this$toList) {
      return h_2.h($this$toList);
   }
}
