/*
 * Preference with a switch layout whose whole row flips the switch when clicked. onBindViewHolder
 * caches the SwitchCompat from the bound row, and the click listener set in each constructor
 * toggles its checked state. Before the first bind the cached view is null, so a click changes
 * nothing but is still reported as handled.
 */
package com.telvelix.dmviews.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.telvelix.pantanos.R;

public class DmSwitchPreference extends DmPreference {

  /**
   * Null until onBindViewHolder runs, then replaced on every bind, so it refers to the most
   * recently bound row.
   */
  private SwitchCompat switchView;

  public DmSwitchPreference(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    setLayoutResource(R.layout.dm_switch_preference);
    readColors(context, attrs);
    setupClickListener();
  }

  private boolean toggleSwitch(Preference preference) {
    if (switchView != null) {
      switchView.setChecked(!switchView.isChecked());
    }
    // Returning true tells the preference framework the click was consumed, even when no switch
    // was toggled.
    return true;
  }

  private void setupClickListener() {
    setOnPreferenceClickListener(this::toggleSwitch);
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    // The cast requires the dm_switch view in the layout to be a SwitchCompat, otherwise binding
    // throws ClassCastException.
    switchView = (SwitchCompat) holder.findViewById(R.id.dm_switch);
  }

  /**
   * Same signature as ClearPreference.readColors, but this class extends DmPreference, whose
   * readColors is private, so nothing is overridden here.
   */
  protected void readColors(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DmPreference, 0, 0);

    // the attributes are read but not applied
    a.getBoolean(R.styleable.DmPreference_dmChecked, false);
    a.getInt(R.styleable.DmPreference_dmOptionA, 1);
    a.getInt(R.styleable.DmPreference_dmOptionB, 1);
    a.getInt(R.styleable.DmPreference_dmOptionC, 1);
    a.getInt(R.styleable.DmPreference_dmOptionD, 1);
    a.getString(R.styleable.DmPreference_dmSwitchText);

    // we recycle the typed array
    a.recycle();

  }

  public DmSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setLayoutResource(R.layout.dm_switch_preference);
    readColors(context, attrs);
    setupClickListener();
  }
}
