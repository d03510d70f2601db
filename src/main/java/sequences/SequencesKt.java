package sequences;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Every method forwards its arguments unchanged to kotlin.sequences.SequencesKt. The mask and
 * marker arguments of joinToString are ignored (no defaults), so its texts must not be null.
 */
public final class SequencesKt {
   public static <T> Iterable<T> asIterable(Sequence<? extends T> sequence) {
      return kotlin.sequences.SequencesKt.asIterable(sequence);
   }

   public static <T> Sequence<T> take(Sequence<? extends T> sequence, int n) {
      return kotlin.sequences.SequencesKt.take(sequence, n);
   }

   public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
      return kotlin.sequences.SequencesKt.joinToString(sequence, separator, prefix, postfix, limit, truncated, transform);
   }

   public static <T, R> Sequence<R> map(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
      return kotlin.sequences.SequencesKt.map(sequence, transform);
   }

   public static <T> List<T> toList(Sequence<? extends T> sequence) {
      return kotlin.sequences.SequencesKt.toList(sequence);
   }
}
