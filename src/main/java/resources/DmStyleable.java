package resources;

import com.telvelix.pantanos.R;

/**
 * The DmPreference styleable and the index of each of its attributes.
 */
public final class DmStyleable {
    public static final int[] ATTRIBUTES = R.styleable.DmPreference;
    public static final int TEXT = R.styleable.DmPreference_dmText;
    public static final int COLOR = R.styleable.DmPreference_dmColor;
    public static final int CHECKED = R.styleable.DmPreference_dmChecked;
    public static final int OPTION_A = R.styleable.DmPreference_dmOptionA;
    public static final int OPTION_B = R.styleable.DmPreference_dmOptionB;
    public static final int OPTION_C = R.styleable.DmPreference_dmOptionC;
    public static final int OPTION_D = R.styleable.DmPreference_dmOptionD;
    public static final int SWITCH_TEXT = R.styleable.DmPreference_dmSwitchText;
    public static final int MAX_LENGTH = R.styleable.DmPreference_dmMaxLength;
}
