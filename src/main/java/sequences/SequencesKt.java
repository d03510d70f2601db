package sequences;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Every method forwards its arguments unchanged to kotlin.sequences.SequencesKt. The mask and
 * marker arguments of joinToString are ignored (no defaults), so its texts must not be null.
 */
public final class SequencesKt {
   public static <T> Iterable<T> asIterable(Sequence<? extends T> $this$asIterable) {
      return kotlin.sequences.SequencesKt.asIterable($this$asIterable);
   }

   public static <T> Sequence<T> take(Sequence<? extends T> $this$take, int n) {
      return kotlin.sequences.SequencesKt.take($this$take, n);
   }

   public static String joinToString(Sequence $this$joinToString, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
      return kotlin.sequences.SequencesKt.joinToString($this$joinToString, separator, prefix, postfix, limit, truncated, transform);
   }

   public static <T, R> Sequence<R> map(Sequence<? extends T> $this$map, Function1<? super T, ? extends R> transform) {
      return kotlin.sequences.SequencesKt.map($this$map, transform);
   }

   public static <T> List<T> toList(Sequence<? extends T> $this$toList) {
      return kotlin.sequences.SequencesKt.toList($this$toList);
   }
}
