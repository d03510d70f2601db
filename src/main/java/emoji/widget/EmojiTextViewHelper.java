/*
 * Chooses one helper strategy when constructed and forwards every public call to it, so a TextView
 * gets an emoji input filter and a wrapping transformation method only when the platform and
 * settings allow. Below KITKAT the base helper returns its inputs unchanged and reports disabled.
 * When constructed with enabled false, the helper checks EmojiCompat.isConfigured() on each call
 * and otherwise defers to an inner enabled helper. Otherwise the enabled helper edits the view's
 * filters and transformation method directly, always deriving the new value from what the view
 * currently holds.
 */
package emoji.widget;

import android.os.Build;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextViewHelper {
    /**
     * Fixed at construction; the public methods never replace it, so the strategy chosen for a
     * view lasts for the helper's lifetime.
     */
    private final BaseEmojiHelper helper;

    public EmojiTextViewHelper(TextView textView, boolean enabled) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        // On platforms older than KITKAT the no-op base helper is used whatever the enabled
        // argument says, so isEnabled reports false there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            helper = new BaseEmojiHelper();
        } else if (!enabled) {
            // The wrapped enabled helper starts with its flag true, but every call is skipped
            // while EmojiCompat is not configured.
            helper = new DisabledEmojiHelper(textView);
        } else {
            helper = new EnabledHelper(textView);
        }
    }

    public InputFilter[] applyFilters(InputFilter[] filters) {
        return helper.applyFilters(filters);
    }

    public boolean isEnabled() {
        return helper.isEnabled();
    }

    public void setTransformationEnabled(boolean transform) {
        helper.setTransformationEnabled(transform);
    }

    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }

    public TransformationMethod transformMethod(TransformationMethod transformMethod) {
        return helper.transformMethod(transformMethod);
    }

    private static class EnabledHelper extends BaseEmojiHelper {

        private final TextView textView;

        private final EmojiInputFilter emojiFilter;

        private boolean enabled;

        EnabledHelper(TextView view) {
            this.textView = view;
            this.enabled = true;
            this.emojiFilter = new EmojiInputFilter(view);
        }

        /**
         * Presence is checked by identity against this helper's own filter, so a different
         * EmojiInputFilter instance does not count. Example: [A, B] becomes a new array [A, B,
         * emojiFilter]. Passing that result back returns the same array unchanged, so repeated
         * calls never stack duplicates.
         */
        private InputFilter[] addFilterIfMissing(InputFilter[] filters) {
            int length = filters.length;
            int i = 0;
            while (i < length) {
                if (filters[i] != this.emojiFilter) {
                    i++;
                } else {
                    return filters;
                }
            }
            InputFilter[] withFilter = new InputFilter[(filters.length + 1)];
            System.arraycopy(filters, 0, withFilter, 0, length);
            withFilter[length] = this.emojiFilter;
            return withFilter;
        }

        /**
         * Matches by type rather than identity, so removal also strips EmojiInputFilter instances
         * that this helper did not create.
         */
        private SparseArray<InputFilter> findFilterPositions(InputFilter[] filters) {
            SparseArray<InputFilter> positions = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                if (filter instanceof EmojiInputFilter) {
                    positions.put(i, filter);
                }
            }
            return positions;
        }

        private InputFilter[] removeFilters(InputFilter[] filters) {
            SparseArray<InputFilter> positions = findFilterPositions(filters);
            if (positions.size() == 0) {
                return filters;
            }
            int length = filters.length;
            // Example: [A, E1, B, E2] records positions 1 and 3, so the new array has length 4 - 2
            // = 2 and holds [A, B] in their original order.
            InputFilter[] withoutFilters = new InputFilter[(filters.length - positions.size())];
            int kept = 0;
            for (int i = 0; i < length; i++) {
                // A negative indexOfKey means position i was not recorded as an emoji filter, so
                // that filter is kept.
                if (positions.indexOfKey(i) < 0) {
                    withoutFilters[kept] = filters[i];
                    kept++;
                }
            }
            return withoutFilters;
        }

        private TransformationMethod unwrapTransformation(TransformationMethod method) {
            return method instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) method).getOriginal() : method;
        }

        private void updateFilters() {
            this.textView.setFilters(applyFilters(this.textView.getFilters()));
        }

        /**
         * An already wrapped method is returned as is to avoid wrapping twice, and a password
         * transformation is left alone. Any other method, including null, gets wrapped.
         */
        private TransformationMethod wrapTransformation(TransformationMethod method) {
            if (method instanceof EmojiTransformationMethod) {
                return method;
            }
            if (method instanceof PasswordTransformationMethod) {
                return method;
            }
            return new EmojiTransformationMethod(method);
        }

        @Override
        InputFilter[] applyFilters(InputFilter[] filters) {
            // Both branches return the input array itself when nothing needs to change, so callers
            // can pass the view's current filters in directly.
            return !this.enabled ? removeFilters(filters) : addFilterIfMissing(filters);
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        void setTransformationEnabled(boolean transform) {
            // Passing false does nothing; it does not unwrap a transformation that is already
            // installed.
            if (transform) {
                updateTransformationMethod();
            }
        }

        @Override
        void setEnabled(boolean enabled) {
            // The flag must be set first because updateTransformationMethod and updateFilters both
            // read it through transformMethod and applyFilters to decide between adding and
            // removing.
            this.enabled = enabled;
            updateTransformationMethod();
            updateFilters();
        }

        @Override
        TransformationMethod transformMethod(TransformationMethod transformationMethod) {
            return this.enabled ? wrapTransformation(transformationMethod) : unwrapTransformation(transformationMethod);
        }

        /**
         * Records the flag without touching the view. The disabled helper uses this while
         * EmojiCompat is not configured, so a later call applies the remembered state.
         */
        void setEnabledQuietly(boolean enabled) {
            this.enabled = enabled;
        }

        void updateTransformationMethod() {
            this.textView.setTransformationMethod(transformMethod(this.textView.getTransformationMethod()));
        }
    }

    private static class DisabledEmojiHelper extends BaseEmojiHelper {

        private final EnabledHelper enabledHelper;

        DisabledEmojiHelper(TextView view) {
            this.enabledHelper = new EnabledHelper(view);
        }

        /**
         * Evaluated on every call rather than cached, so calls start taking effect as soon as
         * EmojiCompat becomes configured.
         */
        private boolean shouldSkip() {
            return !EmojiCompat.isConfigured();
        }

        @Override
        InputFilter[] applyFilters(InputFilter[] filters) {
            return shouldSkip() ? filters : this.enabledHelper.applyFilters(filters);
        }

        @Override
        public boolean isEnabled() {
            return this.enabledHelper.isEnabled();
        }

        @Override
        void setTransformationEnabled(boolean transform) {
            if (!shouldSkip()) {
                this.enabledHelper.setTransformationEnabled(transform);
            }
        }

        @Override
        void setEnabled(boolean enabled) {
            if (!shouldSkip()) {
                this.enabledHelper.setEnabled(enabled);
            } else {
                this.enabledHelper.setEnabledQuietly(enabled);
            }
        }

        @Override
        TransformationMethod transformMethod(TransformationMethod transformationMethod) {
            return shouldSkip() ? transformationMethod : this.enabledHelper.transformMethod(transformationMethod);
        }
    }

    /**
     * No-op strategy: filters and transformation methods pass through unchanged, the setters
     * ignore their arguments, and isEnabled is always false.
     */
    static class BaseEmojiHelper {

        InputFilter[] applyFilters(InputFilter[] filters) {
            return filters;
        }

        public boolean isEnabled() {
            return false;
        }

        void setTransformationEnabled(boolean transform) {
        }

        void setEnabled(boolean enabled) {
        }

        TransformationMethod transformMethod(TransformationMethod transformationMethod) {
            return transformationMethod;
        }
    }
}
