/*
 * Clicking the row inflates the dialog view, fills its edit field from SharedPreferences and
 * builds the dialog; the positive button writes the field back under getKey() and refreshes the
 * summary. maxLength comes from dmMaxLength through the readColors override, which the
 * ClearPreference constructor already invokes before this class's constructor body runs.
 */
package com.telvelix.dmviews.preference;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.preference.Preference;

import com.telvelix.dmviews.input.DmEditText;

import dialogs.DialogBuilder;

import com.telvelix.pantanos.R;

/**
 * Preference that opens a dialog with an edit field and stores the entry in SharedPreferences
 * under getKey(). The summary shows the entry, or the XML text when the entry is empty.
 */
public class EditTextPreference extends ClearPreference {

  /**
   * Filled in readColors from dmMaxLength, with 1 as the default when the attribute is absent.
   */
  private int maxLength;
  /**
   * Reassigned in bindDialogView on every showDialog call; saveValue reads it, so it points at the
   * field of the most recently opened dialog.
   */
  private DmEditText editText;

  public EditTextPreference(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    setLayoutResource(R.layout.dm_clear_preference);
    readColors(context, attrs);
    setupClickListener();
  }

  private boolean handleClick(Preference preference) {
    showDialog();
    return true;
  }

  private void saveValue(DialogInterface dialog, int which) {
    // apply() updates the in-memory preferences at once and writes to disk in the background, so
    // the summary below is set without waiting.
    SharedPreferences.Editor editor = getSharedPreferences().edit();
    editor.putString(getKey(), editText.getText());
    editor.apply();

    // An empty entry is still stored, but the summary falls back to the dmText value: saving ""
    // shows the XML text, while saving "abc" shows abc.
    if (TextUtils.isEmpty(editText.getText())) {
      setSummary(getText());
    } else {
      setSummary(editText.getText());
    }
  }

  private void setupClickListener() {
    setOnPreferenceClickListener(this::handleClick);
  }

  private void bindDialogView(View dialogView) {
    editText = dialogView.findViewById(R.id.dm_edit_text);
    // A missing key yields "" and leaves the field as inflated; otherwise the cursor is placed
    // after the text, so a stored "abc" puts the selection at 3.
    String text = getSharedPreferences().getString(getKey(), "");
    if (!TextUtils.isEmpty(text)) {
      editText.setText(text);
      editText.setSelection(text.length());
    }

    // 1 means no length limit
    if (maxLength != 1) {
      editText.setMaxLength(maxLength);
      editText.enableCounter();
    }

    editText.requestFocusDelayed();
  }

  private void showDialog() {
    View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dm_edit_text_dialog, null);
    DialogBuilder builder = new DialogBuilder(getContext());
    // saveValue is bound as the positive listener; the negative button is given no listener.
    builder.setView(dialogView).setNegativeButton(getContext().getString(R.string.dm_negative_button), null).setCancelable(true).setTitle(getTitle()).setPositiveButton(getContext().getString(R.string.dm_positive_button), this::saveValue);
    // Binds the same view instance already passed to setView, before create(), so the dialog opens
    // with the filled field.
    bindDialogView(dialogView);

    Dialog dialog = builder.create();
    // The window is read after create() and before show(), so the animation style is in place when
    // the dialog first appears.
    dialog.getWindow().getAttributes().windowAnimations = R.style.DmDialogAnimation;
    dialog.show();

  }


  @Override
  protected void readColors(Context context, AttributeSet attrs) {
    // super stores dmText first; this call also runs from the ClearPreference constructor, so
    // maxLength is already set when this constructor calls readColors again.
    super.readColors(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DmPreference, 0, 0);
    maxLength = a.getInt(R.styleable.DmPreference_dmMaxLength, 1);
    a.recycle();

  }

  public EditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readColors(context, attrs);
    setupClickListener();
  }
}
