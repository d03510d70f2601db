/*
 * Labelled text input built from an inflated layout holding a label, an edit field, a clear/action
 * image and an error line. The constructor reads XML attributes through readAttributes, which
 * subclasses extend, before inflating. onFinishInflate then wires the children and must run before
 * any getter or setter that touches them. Errors flow through setError or setAnimatedError into
 * showError, and clearing or setting text hides the error. The field's text, error and tag are
 * saved in a Bundle by this view itself, while the child views are left out of the save/restore
 * pass.
 */
package com.telvelix.dmviews.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.math.BigDecimal;

import com.telvelix.pantanos.R;

import dmviews.ImageViewUtils;

/**
 * Text input field base class.
 */
public class BaseInputView extends RelativeLayout {

    protected TextView labelView, errorView;
    protected AppCompatEditText editText;
    protected ImageView clearButton;
    protected int labelColor, iconColor, errorColor;
    protected String labelText;
    protected OnClearListener clearListener;
    protected boolean clearButtonEnabled, errorEnabled, clearTagOnClear;
    protected int minLines;
    protected float labelSize = -1, textSize = -1;
    protected int nextFocusId;
    protected int previousFocusId;
    /**
     * Used only when neither focus target is set; defaults to IME_NULL.
     */
    protected int imeOptions;

    protected BaseInputView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // readAttributes can be overridden and runs here, before subclass constructors finish.
        // Subclass fields it sets must not have initializers, or those would overwrite the values
        // afterwards.
        readAttributes(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root and no attach flag, inflate attaches the layout to this view.
        layoutInflater.inflate(R.layout.dm_input_view, this);
    }

    private void clear(final View clearView) {
        editText.setText("");
        setError(null);
        // The tag is captured before it may be cleared, so the listener receives the tag the field
        // had before the clear.
        Object previousTag = getTag();
        if (clearTagOnClear) {
            setTag(null);   //clear tag or not
        }
        if (clearListener != null) {
            clearListener.onClear(clearView, previousTag);
        }
    }

    private boolean onNextAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // The lookup goes through the root view, so the target may be anywhere in the window.
            // A DmEditText target also gets the delayed keyboard; a missing target is skipped.
            View nextView = getRootView().findViewById(nextFocusId);
            if (nextView instanceof DmEditText) {
                DmEditText edit = (DmEditText) nextView;
                edit.requestFocusAfter(100);
            } else if (nextView != null) {
                nextView.requestFocus();
            }
            // The action is reported as handled even when no target view is found, so the editor's
            // default handling for it does not run.
            return true;
        }
        return false;
    }

    private boolean onPreviousAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
            View previousView = getRootView().findViewById(previousFocusId);
            if (previousView instanceof DmEditText) {
                DmEditText edit = (DmEditText) previousView;
                edit.requestFocusAfter(100);
            } else if (previousView != null) {
                previousView.requestFocus();
            }
            return true;
        }
        return false;
    }

    private void configureImeOptions() {
        // A next target wins over a previous one when both are set, so a field offers only one of
        // the two actions. The ime options from the attributes apply only when neither is set.
        if (previousFocusId == View.NO_ID && nextFocusId == View.NO_ID) {
            editText.setImeOptions(imeOptions);
        } else if (nextFocusId != View.NO_ID) {
            setupNextAction();
        } else if (previousFocusId != View.NO_ID) {
            setupPreviousAction();
        }
    }

    private void setupNextAction() {
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText.setOnEditorActionListener(this::onNextAction);
    }

    private void setupPreviousAction() {
        editText.setImeOptions(EditorInfo.IME_ACTION_PREVIOUS);
        editText.setOnEditorActionListener(this::onPreviousAction);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Only this view's own state is frozen and thawed. The children are skipped, and their
        // content travels in the Bundle from onSaveInstanceState instead.
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    public void setInputEnabled(boolean enabled) {
        editText.setEnabled(enabled);
    }

    /**
     * Hide action view.
     */
    protected void hideActionView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.clearButton.getLayoutParams();
        // Height and margins go to zero, so the image takes no vertical space while staying in the
        // layout.
        layoutParams.height = 0;
        layoutParams.setMargins(0, 0, 0, 0);
        this.clearButton.setLayoutParams(layoutParams);
    }

    /**
     * @return error text
     */
    public String getErrorText() {
        // A hidden error returns null even if the error view still holds text.
        if (errorView.getVisibility() == View.VISIBLE) {
            return errorView.getText().toString();
        }
        return null;
    }

    /**
     * @return text introduced by user
     */
    public String getText() {
        return this.editText.getText().toString();
    }

    /**
     * @return text introduced by user converted as BigDecimal. null if content is empty.
     */
    public BigDecimal getTextAsBigDecimal() {
        if (!TextUtils.isEmpty(this.editText.getText().toString())) {
            // Text that is not a valid decimal, such as "1,5", throws NumberFormatException;
            // commas are not converted here.
            return new BigDecimal(this.editText.getText().toString());
        }
        return null;
    }

    /**
     * @return text introduced by user converted as float. null if content is empty
     */
    public Float getTextAsFloat() {
        if (!TextUtils.isEmpty(this.editText.getText().toString())) {
            // Every comma becomes a dot, so "3,5" gives 3.5, while "1,000,5" becomes "1.000.5" and
            // throws NumberFormatException.
            return Float.valueOf(this.editText.getText().toString().replace(',', '.'));
        }
        return null;
    }

    /**
     * @return text introduced by user converted as integer. null if content is empty
     */
    public Integer getTextAsInteger() {
        if (!TextUtils.isEmpty(this.editText.getText().toString())) {
            // Throws NumberFormatException for decimals such as "12.5" or for values outside the
            // int range.
            return Integer.valueOf(this.editText.getText().toString());
        }
        return null;
    }

    protected View.OnClickListener createClickListener() {
        // Subclasses can override this to give the clear/action image a different click behavior.
        return this::clear;
    }

    protected void readAttributes(final Context context, final AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DmView, 0, 0);
        this.labelText = array.getString(R.styleable.DmView_dmLabel);
        // Colors are read as raw ints and fall back to the library's color resources when the
        // attribute is absent.
        this.labelColor = array.getInt(R.styleable.DmView_dmLabelColor, ContextCompat.getColor(getContext(), R.color.dm_label));
        this.iconColor = array.getInt(R.styleable.DmView_dmIconColor, ContextCompat.getColor(getContext(), R.color.dm_icon));
        this.errorColor = array.getInt(R.styleable.DmView_dmErrorColor, ContextCompat.getColor(getContext(), R.color.dm_error));
        // NO_ID means no focus target; configureImeOptions uses this to choose the editor action.
        this.nextFocusId = array.getResourceId(R.styleable.DmView_dmNextFocus, View.NO_ID);
        this.previousFocusId = array.getResourceId(R.styleable.DmView_dmPreviousFocus, View.NO_ID);
        this.errorEnabled = array.getBoolean(R.styleable.DmView_dmErrorEnabled, true);
        this.clearButtonEnabled = array.getBoolean(R.styleable.DmView_dmClearButton, true);
        // A value above 1 makes DmEditText switch to multi-line input.
        this.minLines = array.getInteger(R.styleable.DmView_dmMinLines, 1);
        this.labelSize = array.getDimension(R.styleable.DmView_dmLabelSize, -1);
        this.textSize = array.getDimension(R.styleable.DmView_dmTextSize, -1);
        this.clearTagOnClear = array.getBoolean(R.styleable.DmView_dmClearTag, true);
        this.imeOptions = array.getInt(R.styleable.DmView_dmImeOptions, EditorInfo.IME_NULL);
        array.recycle();
    }

    protected void showError(final CharSequence errorText, final boolean animate) {
        // With errors disabled this does nothing at all, neither showing nor hiding.
        if (errorEnabled) {
            if (errorText == null) {
                errorView.setVisibility(View.GONE);
                errorView.setText(null);
            } else {
                errorView.setVisibility(View.VISIBLE);
                // When animated, the error line becomes visible at once but gets its text only
                // when the animation ends. The animation plays on the label's parent container.
                if (animate) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dm_error);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            //not required
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            errorView.setText(errorText);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            //not required
                        }
                    });
                    ((ViewGroup) labelView.getParent()).startAnimation(animation);
                } else {
                    errorView.setText(errorText);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //vistas obligatorias
        LinearLayout containerView = findViewById(R.id.dm_container);
        editText = findViewById(R.id.dm_input);
        labelView = findViewById(R.id.dm_label);
        clearButton = findViewById(R.id.dm_action_image);
        errorView = findViewById(R.id.dm_error);

        //si no viene label, elementos desaparecen
        if (labelText != null) {
            labelView.setText(labelText);
            labelView.setTextColor(labelColor);
        } else {
            labelView.setVisibility(View.GONE);
        }
        this.errorView.setTextColor(this.errorColor);
        // The clear image either gets the clear action and pressed-state colors, or is collapsed
        // to zero height.
        if (clearButtonEnabled) {
            this.clearButton.setOnClickListener(createClickListener());
            //efecto al pulsar imagen
            ImageViewUtils.applyStateColors(clearButton, iconColor, labelColor);
        } else {
            //ocultar imagen
            hideActionView();
        }

        if (labelSize != -1) {
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
        }

        if (textSize != -1) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        configureImeOptions();
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The Bundle keys must match those written in onSaveInstanceState; any other
            // Parcelable goes straight to the superclass.
            super.onRestoreInstanceState(bundle.getParcelable("SuperClass"));
            String text = bundle.getString("STATE_TEXT_VALUE");
            // An empty saved text is not restored, and a saved error goes through setError, so it
            // is shown without animation.
            if (!TextUtils.isEmpty(text)) {
                this.editText.setText(text);
            }
            String error = bundle.getString("STATE_TEXT_ERROR");
            if (!TextUtils.isEmpty(error)) {
                this.setError(error);
            }
            // A missing tag key restores null, replacing any tag set before restoration.
            setTag(bundle.get("STATE_TAG"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SuperClass", super.onSaveInstanceState());
        bundle.putString("STATE_TEXT_VALUE", editText.getText().toString());
        // Only a non-empty error text is stored; setError(null) empties the text when errors are
        // enabled.
        if (!TextUtils.isEmpty(errorView.getText().toString())) {
            bundle.putString("STATE_TEXT_ERROR", errorView.getText().toString());
        }
        if (getTag() != null) {
            // Serializable is checked first, so a tag that is both, such as a String, is stored as
            // Serializable. Any other non-null tag makes saving throw.
            if (getTag() instanceof Serializable) {
                bundle.putSerializable("STATE_TAG", (Serializable) getTag());
            } else if (getTag() instanceof Parcelable) {
                bundle.putParcelable("STATE_TAG", (Parcelable) getTag());
            } else {
                throw new IllegalArgumentException("tagged object must be parcelable or serializable : " + getTag());
            }
        }
        return bundle;
    }

    /**
     * Animated error text.
     *
     * @param errorText error text
     */
    public void setAnimatedError(final CharSequence errorText) {
        showError(errorText, true);
    }

    /**
     * Set error message (null to hide it).
     *
     * @param errorText error text
     */
    public void setError(final CharSequence errorText) {
        showError(errorText, false);
    }

    /**
     * Set label.
     *
     * @param label label text
     */
    public void setLabel(String label) {
        labelView.setText(label);
    }

    /**
     * Listener for clear button.
     *
     * @param listener OnClearListener
     */
    public void setOnClear(OnClearListener listener) {
        this.clearListener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener goes to the inner edit field, not to this container. Each call wraps it in
        // a new DebouncedClickListener with its own 500 ms window.
        editText.setOnClickListener(new DebouncedClickListener(listener));
    }

    /**
     * Set text to show.
     *
     * @param text text
     */
    public void setText(String text) {
        editText.setText(text);
        // Setting text also hides any shown error.
        setError(null);
    }

    /**
     * Set text to show.
     *
     * @param number number as a float
     */
    public void setText(Float number) {
        // For example, a float whose string form is 1.0E10 is written as 10000000000.
        if (number != null) {
            // Built from the float's shortest decimal form, so 0.1f is written as 0.1 and not as
            // its exact binary value.
            BigDecimal aux = new BigDecimal(number.toString());
            //toPlainString no usa notacion cientifica
            setText(aux.toPlainString());
        }
    }

    /**
     * Set text to show.
     *
     * @param number number
     */
    public void setText(BigDecimal number) {
        if (number != null) {
            // toPlainString avoids exponent notation, e.g. 1E+3 is written as 1000.
            setText(number.toPlainString());
        }
    }

    /**
     * Listener for clear button.
     */
    public interface OnClearListener {

        /**
         * previousTag is the field's tag as it was before the clear, even if the clear then reset
         * it to null.
         */
        void onClear(View clearView, Object previousTag);
    }
}
