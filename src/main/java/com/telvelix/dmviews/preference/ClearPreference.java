/*
 * Preference drawn with the dm_clear_preference layout that keeps the dmText value from its XML
 * attributes in a field, which subclasses read through getText().
 */
package com.telvelix.dmviews.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.telvelix.pantanos.R;

public class ClearPreference extends DmPreference {

  private String text;

  public ClearPreference(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    setLayoutResource(R.layout.dm_clear_preference);
    readColors(context, attrs);
  }

  /**
   * Protected, so EditTextPreference overrides it; because the constructors call it, the subclass
   * override runs while the ClearPreference constructor is still executing.
   */
  protected void readColors(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DmPreference, 0, 0);

    text = a.getString(R.styleable.DmPreference_dmText);
    a.recycle();

  }

  protected String getText() {
    return text;
  }

  public ClearPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setLayoutResource(R.layout.dm_clear_preference);
    readColors(context, attrs);
  }

}
