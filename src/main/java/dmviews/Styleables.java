package dmviews;

import com.telvelix.pantanos.R;

/**
 * The DmView styleable and the index of each of its attributes.
 */
public final class Styleables {
    public static final int[] dmView = R.styleable.DmView;
    public static final int label = R.styleable.DmView_dmLabel;
    public static final int text = R.styleable.DmView_dmText;
    public static final int labelSize = R.styleable.DmView_dmLabelSize;
    public static final int textSize = R.styleable.DmView_dmTextSize;
    public static final int actionDrawable = R.styleable.DmView_dmActionDrawable;
    public static final int labelColor = R.styleable.DmView_dmLabelColor;
    public static final int iconColor = R.styleable.DmView_dmIconColor;
    public static final int errorColor = R.styleable.DmView_dmErrorColor;
    public static final int nextFocus = R.styleable.DmView_dmNextFocus;
    public static final int previousFocus = R.styleable.DmView_dmPreviousFocus;
    public static final int errorEnabled = R.styleable.DmView_dmErrorEnabled;
    public static final int clearButton = R.styleable.DmView_dmClearButton;
    public static final int minLines = R.styleable.DmView_dmMinLines;
    public static final int clearTag = R.styleable.DmView_dmClearTag;
    public static final int imeOptions = R.styleable.DmView_dmImeOptions;
    public static final int maxLength = R.styleable.DmView_dmMaxLength;
    public static final int counter = R.styleable.DmView_dmCounter;
    public static final int inputType = R.styleable.DmView_dmInputType;
    public static final int lines = R.styleable.DmView_dmLines;
    public static final int scroll = R.styleable.DmView_dmScroll;
    public static final int touchScroll = R.styleable.DmView_dmTouchScroll;
}
