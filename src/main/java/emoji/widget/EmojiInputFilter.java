/*
 * Applies EmojiCompat to text as it is typed or set through the view's input filters, and shares
 * its load check with EmojiTransformationMethod.
 */
package emoji.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Replaces the emoji in typed or set text with EmojiCompat spans. Until EmojiCompat has loaded,
 * the text passes unchanged.
 */
final class EmojiInputFilter implements InputFilter {

    EmojiInputFilter(TextView textView) {
        // The view is not needed: text entered before loading is not processed afterwards.
    }

    static boolean isLoaded() {
        // isConfigured is checked first so that EmojiCompat.get() is not called before
        // initialisation.
        return EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the inserted text unchanged. Otherwise only the inserted range from
        // start to end is processed, and the result replaces it.
        return isLoaded() ? EmojiCompat.get().process(source.subSequence(start, end)) : null;
    }
}
