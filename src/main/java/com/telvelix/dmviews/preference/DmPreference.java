/*
 * Base Preference for the dm preference classes; each constructor opens the DmPreference styleable
 * on the given attributes, reads dmColor and recycles the TypedArray.
 */
package com.telvelix.dmviews.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.telvelix.pantanos.R;

public class DmPreference extends Preference {

  public DmPreference(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    readColors(context, attrs);
  }

  /**
   * Private, so a subclass method with the same name does not override it, and this class's
   * constructors always run this version.
   */
  private void readColors(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DmPreference, 0, 0);

    // the color is read but not applied
    a.getColorStateList(R.styleable.DmPreference_dmColor);

    a.recycle();
  }

  public DmPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readColors(context, attrs);
  }
}
