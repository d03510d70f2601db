/*
 * Decorates a TextView's TransformationMethod so that displayed text is first transformed by the
 * wrapped method, if there is one, and then has its emoji replaced by EmojiCompat. getOriginal
 * hands back the wrapped method so it can be restored.
 */
package emoji.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps the view's own transformation (null for none) and runs its result through EmojiCompat
 * once that has loaded.
 */
final class EmojiTransformationMethod implements TransformationMethod {
    private final TransformationMethod original;

    EmojiTransformationMethod(TransformationMethod original) {
        this.original = original;
    }

    TransformationMethod getOriginal() {
        return original;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Applies the original transformation first, for example password masking, so emoji
        // processing sees the text exactly as it will be shown.
        CharSequence text = original == null ? source : original.getTransformation(source, view);
        // Null text and text shown before loading pass through unchanged.
        return text != null && EmojiInputFilter.isLoaded() ? EmojiCompat.get().process(text) : text;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus changes are forwarded so a wrapped method that reacts to focus keeps doing so.
        // With no original there is nothing to notify.
        if (original != null) {
            original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
