/*
 * Input field that adds a length counter, state-dependent backgrounds, line and scroll settings
 * and delayed keyboard display to the base input. Its extra attributes are read during the base
 * constructor, then applied in onFinishInflate after the base wiring. A text watcher refreshes the
 * counter and clears a visible error on each edit. Error display swaps the background between the
 * enabled and error versions while hiding or showing the counter.
 */
package com.telvelix.dmviews.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.StateSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.telvelix.pantanos.R;

import dmviews.DrawableUtils;

/**
 * Text input field customized.
 */
public class DmEditText extends BaseInputView {

    private static final String TAG = DmEditText.class.getSimpleName();

    private TextView counterView;
    private int inputType;
    private int maxLength;
    private boolean counterEnabled;
    private StateListDrawable enabledBackground;
    private StateListDrawable disabledBackground;
    private StateListDrawable errorBackground;
    private int lines;
    private boolean scrollEnabled;
    /**
     * These fields are set by readAttributes during the superclass constructor, so they must keep
     * no initializers, which would run afterwards and reset them.
     */
    private boolean touchScrollEnabled;

    /**
     * Constructor called by inflaters
     *
     * @param context inflatter context
     * @param attrs   the attributes of the XML tag that is inflating the view
     */
    public DmEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            // A focused field shows its label in the focused color and returns to the attribute
            // color when focus leaves.
            labelView.setTextColor(getResources().getColor(R.color.dm_label_focused));
        } else {
            labelView.setTextColor(labelColor);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    private void addTextWatcher() {
        this.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                //not required
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (counterEnabled) {
                    updateCounter();
                }
                // Any edit hides a visible error, so an error stays only until the user types.
                if (errorView.getVisibility() == View.VISIBLE) {
                    setError(null);
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                //not required
            }
        });
    }

    private void updateCounter() {
        if (maxLength >= 0) {
            // The format receives the current length and maxLength, e.g. 3 and 20 for three
            // characters in a field limited to 20.
            String count = String.format(getContext().getString(R.string.dm_counter_format), editText.getText().length(), maxLength);
            counterView.setText(count);
        } else {
            throw new IllegalArgumentException("maxlength must be greater or equal than 0 if you want to use the  counter");
        }
    }

    /**
     * Text enclosed in a ScrollView cannot be scrolled internally in edittext.
     */
    private void enableTouchScroll() {
        editText.setOnTouchListener(this::onTouch);
    }

    private void applyDisabledBackground() {
        // Each background is built once and cached, so colors changed after the first build are
        // not picked up.
        if (disabledBackground == null) {
            // A disabled field uses iconColor on the base shape for every state.
            LayerDrawable layerDrawable = DrawableUtils.createLayerDrawable(iconColor, R.drawable.dm_input_background, getContext());
            disabledBackground = new StateListDrawable();
            disabledBackground.addState(StateSet.WILD_CARD, layerDrawable);
        }
        editText.setBackground(disabledBackground);
    }

    private void applyEnabledBackground() {
        if (enabledBackground == null) {
            enabledBackground = new StateListDrawable();
            LayerDrawable layerDrawable = DrawableUtils.createLayerDrawable(DrawableUtils.getColorFromAttr(getContext(), R.attr.colorAccent), R.drawable.dm_input_background_focused, getContext());
            // Pressed and focused use the theme accent with the focused shape. The wildcard state,
            // added last, uses labelColor for every other state.
            enabledBackground.addState(new int[]{android.R.attr.state_pressed}, layerDrawable);  // pressed
            enabledBackground.addState(new int[]{android.R.attr.state_focused}, layerDrawable);  // focused
            LayerDrawable defaultBackground = DrawableUtils.createLayerDrawable(labelColor, R.drawable.dm_input_background, getContext());
            enabledBackground.addState(StateSet.WILD_CARD, defaultBackground);
        }
        editText.setBackground(enabledBackground);
    }

    private void applyErrorBackground() {
        // Whatever the state, the error background uses errorColor on the base shape.
        if (errorBackground == null) {
            LayerDrawable colorLayerDrawable = DrawableUtils.createLayerDrawable(errorColor, R.drawable.dm_input_background, getContext());
            errorBackground = new StateListDrawable();
            errorBackground.addState(StateSet.WILD_CARD, colorLayerDrawable);
        }
        editText.setBackground(errorBackground);
    }

    private boolean onTouch(final View view, final MotionEvent event) {
        //Disallow the touch request for parent scroll on touch of child view
        if (view == editText) {
            ViewParent parentScrollView = view.getParent();
            // Walks up to the nearest ScrollView ancestor, or the top of the tree when there is
            // none. That parent is told not to intercept touches while the finger is down, and is
            // released again on ACTION_UP.
            while (!(parentScrollView instanceof ScrollView) && parentScrollView.getParent() != null) {
                parentScrollView = parentScrollView.getParent();
            }
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                parentScrollView.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the edit field handle the touch itself, so typing and cursor moves
        // still work.
        return false;
    }

    /**
     * Request focus and show the keyboard after some delay.
     */
    public boolean requestFocusDelayed() {
        // Uses a 100 ms delay, the same one the base class uses for next/previous focus moves.
        return requestFocusAfter(100);
    }

    /**
     * Request focus and show the keyboard after some delay.
     *
     * @param milliseconds delay in milliseconds
     */
    public boolean requestFocusAfter(int milliseconds) {
        // The keyboard call is posted before focus is requested, and it runs after the delay even
        // if requestFocus returns false.
        editText.postDelayed(this::showKeyboard, milliseconds);
        return editText.requestFocus();
    }

    /**
     * Show component as an input view.
     *
     * @param enabled true as normal item, false as disabled
     */
    @Override
    public void setInputEnabled(boolean enabled) {
        super.setInputEnabled(enabled);
        if (enabled) {
            // Enabled and disabled states swap the background and show or hide the counter when it
            // is on.
            applyEnabledBackground();
            if (counterEnabled) {
                counterView.setVisibility(View.VISIBLE);
            }
        } else {
            applyDisabledBackground();
            if (counterEnabled) {
                counterView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void readAttributes(Context context, AttributeSet attrs) {
        // The base attributes are read first, then this class's extras from the same styleable.
        super.readAttributes(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DmView, 0, 0);
        // -1 means no maximum length.
        maxLength = array.getInt(R.styleable.DmView_dmMaxLength, -1);
        counterEnabled = array.getBoolean(R.styleable.DmView_dmCounter, false);
        // TYPE_NULL means no input type was given, so the layout's own type is left unchanged.
        inputType = array.getInt(R.styleable.DmView_dmInputType, InputType.TYPE_NULL);
        lines = array.getInt(R.styleable.DmView_dmLines, -1);
        scrollEnabled = array.getBoolean(R.styleable.DmView_dmScroll, false);
        touchScrollEnabled = array.getBoolean(R.styleable.DmView_dmTouchScroll, false);
        array.recycle();
    }

    @Override
    protected void showError(final CharSequence errorText, final boolean animate) {
        super.showError(errorText, animate);
        if (errorEnabled) {
            // An error uses the error background and hides the counter; clearing it restores the
            // enabled background and the counter.
            if (errorText != null) {
                applyErrorBackground();
                if (counterEnabled) {
                    counterView.setVisibility(View.GONE);
                }
            } else {
                applyEnabledBackground();
                if (counterEnabled) {
                    counterView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        counterView = findViewById(R.id.dm_counter);
        editText.setOnFocusChangeListener(this::onFocusChange);
        // setMaxLength installs a LengthFilter, which replaces any filters set in the layout.
        if (maxLength > -1) {
            setMaxLength(maxLength);
        }
        if (inputType != InputType.TYPE_NULL) {
            editText.setInputType(inputType);
        }

        //multi line
        if (lines > -1) {
            // For example, dmLines 3 with the default minLines 1 raises minLines to 3, making the
            // field multi-line with at most 3 lines; dmLines 1 keeps it single-line.
            editText.setLines(lines);
            if (minLines < lines) { //adjust min lines
                minLines = lines;
            }
        }
        // Without dmLines, minLines alone decides: above 1, the field is multi-line and capped at
        // that many lines.
        if (minLines > 1) {  //fixed number of lines
            editText.setSingleLine(false);
            editText.setMaxLines(minLines);
        } else {
            editText.setSingleLine(true);
        }
        if (counterEnabled) {
            // A counter without maxLength only logs a warning here and stays off, whereas
            // enableCounter throws.
            if (maxLength >= 0) {
                updateCounter();
                counterView.setTextColor(labelColor);
            } else {
                Log.w(TAG, "if counter is enabled maxLength must be defined (>-1)");
                counterEnabled = false;
            }
        }
        if (scrollEnabled) {
            // A Scroller gives the edit field smooth internal scrolling. Touch scroll also stops
            // an enclosing ScrollView from taking over the gesture.
            editText.setScroller(new Scroller(getContext()));
            editText.setVerticalScrollBarEnabled(true);
            if (touchScrollEnabled) {
                enableTouchScroll();
            }
        }
        // The watcher is added once here, so it is active for text restored later from saved
        // state.
        addTextWatcher();
        // Every field starts enabled, whether or not it shows errors.
        setInputEnabled(true);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    public void setKeyListener(KeyListener keyListener) {
        editText.setKeyListener(keyListener);
    }

    public void setMaxLength(int maxLength) {
        // The new limit replaces the whole filter array and is used by the counter on its next
        // update; it does not refresh the counter now.
        this.maxLength = maxLength;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public void setSelection(int index) {
        // index must lie within the current text length; otherwise setSelection throws
        // IndexOutOfBoundsException.
        editText.setSelection(index);
    }

    /**
     * Enable counter view with MaxLength sign
     */
    public void enableCounter() {
        // maxLength must already be 0 or more, or updateCounter throws IllegalArgumentException.
        counterEnabled = true;
        updateCounter();
        counterView.setTextColor(labelColor);
        // Unlike onFinishInflate, this makes the counter visible directly, even while an error or
        // disabled state would hide it.
        counterView.setVisibility(View.VISIBLE);
    }
}
