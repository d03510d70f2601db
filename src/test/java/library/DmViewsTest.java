/*
 * Exercises the dm widgets and preferences under Robolectric by building real views and driving
 * them with clicks, text edits and editor actions, then reading back label, counter, error and
 * focus state. Widget tests start a bare AppCompatActivity and get views from the app's layouts,
 * or from dm_edit_text_dialog through field, which swaps in a DmEditText built from test
 * attributes. Preference tests host Settings in the activity's content frame, commit it
 * synchronously and settle, so row can fetch bound rows by adapter position. The edit-text
 * preference round trip then goes through the latest dialog Robolectric recorded and the
 * fragment's shared preferences.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.telvelix.dmviews.info.DmInfoTextView;
import com.telvelix.dmviews.input.DmEditText;
import com.telvelix.dmviews.preference.ClearPreference;
import com.telvelix.dmviews.preference.DmPreference;
import com.telvelix.dmviews.preference.DmSwitchPreference;
import com.telvelix.dmviews.preference.EditTextPreference;
import com.telvelix.pantanos.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

/**
 * The dmviews widgets (info text, edit text) and preferences, as an app's layouts and preference
 * screens hold them.
 */
public class DmViewsTest extends AppTest {

    /** A preference screen built in code, as a preferences XML would declare it. */
    public static class Settings extends PreferenceFragmentCompat {
        /**
         * The order of the add calls fixes the adapter positions the tests rely on: the switch
         * preference is row 2 and the name preference row 3.
         */
        @Override
        public void onCreatePreferences(Bundle state, String rootKey) {
            Context context = getPreferenceManager().getContext();
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
            // An empty attribute set, so these three preferences take only their own defaults.
            AttributeSet none = Robolectric.buildAttributeSet().build();
            add(screen, new DmPreference(context, none), "Versión");
            add(screen, new ClearPreference(context, none), "Borrar");
            add(screen, new DmSwitchPreference(context, none), "Solo wifi");
            // The name preference gets a default text and a maximum length of 20. The dialog
            // counter later reads "0/20", and an empty saved value shows "Sin nombre" as its
            // summary.
            add(screen, new EditTextPreference(context, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.dmText, "Sin nombre").addAttribute(R.attr.dmMaxLength, "20").build()), "Nombre");
            setPreferenceScreen(screen);
        }

        /**
         * Key and title are the same string, so the name preference's value is read back from
         * shared preferences under "Nombre".
         */
        private static void add(PreferenceScreen screen, Preference preference, String title) {
            preference.setKey(title);
            preference.setTitle(title);
            screen.addPreference(preference);
        }
    }

    private AppCompatActivity start() {
        // Uses the inherited start helper with an intent for a plain AppCompatActivity, with no
        // layout of its own.
        return start(new Intent(app, AppCompatActivity.class));
    }

    private Settings settings() {
        Settings settings = new Settings();
        // commitNow attaches the fragment synchronously. The following settle lets the list bind
        // its rows; without it findViewHolderForAdapterPosition finds no holder.
        start().getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        settle();
        return settings;
    }

    private static View row(Settings settings, int position) {
        // Only positions that are laid out have a holder. Any other position gives null here and a
        // NullPointerException on itemView.
        return settings.getListView().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Inflates the preference dialog's layout into parent, its DmEditText given these XML attributes. */
    private static DmEditText field(ViewGroup parent, AttributeSet attrs) {
        // Starts from the application context's inflater and clones it into the parent's context.
        // The new inflater then has no factory yet, since setFactory throws once a factory is set,
        // and its views still take the parent's context.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext().getApplicationContext()).cloneInContext(parent.getContext());
        // Only DmEditText tags are replaced, built from the given attributes instead of the
        // layout's own; returning null lets every other tag inflate as usual.
        inflater.setFactory((name, context, xml) -> name.equals(DmEditText.class.getName()) ? new DmEditText(context, attrs) : null);
        // Inflated unattached and added by hand, so the dialog root is in hand and its first
        // child, which must be the DmEditText, can be returned.
        ViewGroup dialog = (ViewGroup) inflater.inflate(R.layout.dm_edit_text_dialog, parent, false);
        parent.addView(dialog);
        return (DmEditText) dialog.getChildAt(0);
    }

    @Test
    public void infoTextViewShowsLabelAndText() {
        AppCompatActivity activity = start();
        View datos = activity.getLayoutInflater().inflate(R.layout.fragment_pantano_datos, null);
        DmInfoTextView rio = datos.findViewById(R.id.dmInfoRio);
        rio.setText("Tajo");
        // The label comes from the layout's own attributes, while the text comes from setText.
        assertEquals("Río", text(rio, R.id.dm_label));
        assertEquals("Tajo", text(rio, R.id.dm_text));
        assertEquals("Tajo", rio.getText());
        View action = rio.findViewById(R.id.dm_action_image);
        // The action image stays hidden while no drawable is set.
        assertEquals(View.GONE, action.getVisibility());
        // Setting a listener before an action drawable throws UnsupportedOperationException, which
        // is why the drawable is set first below.
        try {
            rio.setActionListener(v -> { });
            fail();
        } catch (UnsupportedOperationException expected) {
            // no action without its image
        }
        boolean[] clicked = new boolean[1];
        rio.setActionDrawable(ContextCompat.getDrawable(activity, R.drawable.dm_ic_clear));
        rio.setActionListener(v -> clicked[0] = true);
        // After setActionDrawable the image is visible and its click reaches the listener.
        action.performClick();
        assertEquals(View.VISIBLE, action.getVisibility());
        assertTrue(clicked[0]);
    }

    @Test
    public void editTextShowsLabelCounterErrorClearButtonAndImeActions() {
        AppCompatActivity activity = start();
        LinearLayout form = new LinearLayout(activity);
        activity.setContentView(form);
        // The ids give the focus attributes something to point at: nombre names text2 as its next
        // field, and rio names text1 as its previous one.
        DmEditText nombre = field(form, Robolectric.buildAttributeSet().addAttribute(android.R.attr.id, "@android:id/text1")
                .addAttribute(R.attr.dmLabel, "Nombre").addAttribute(R.attr.dmNextFocus, "@android:id/text2").build());
        DmEditText rio = field(form, Robolectric.buildAttributeSet().addAttribute(android.R.attr.id, "@android:id/text2")
                .addAttribute(R.attr.dmPreviousFocus, "@android:id/text1")
                .addAttribute(R.attr.dmMaxLength, "10").addAttribute(R.attr.dmCounter, "true").build());
        assertEquals("Nombre", text(nombre, R.id.dm_label));
        // With no dmLabel the label view is gone.
        assertEquals(View.GONE, rio.findViewById(R.id.dm_label).getVisibility());
        TextView counter = rio.findViewById(R.id.dm_counter);
        assertEquals("0/10", counter.getText().toString());
        EditText input = rio.findViewById(R.id.dm_input);
        // Appending twelve characters under a maximum length of 10 keeps the first ten,
        // "Guadalquiv", and the counter reads "10/10".
        input.append("Guadalquivir");
        assertEquals("Guadalquiv", rio.getText());
        assertEquals("10/10", counter.getText().toString());

        rio.setError("Demasiado largo");
        assertEquals("Demasiado largo", rio.getErrorText());
        // The error replaces the counter while it is shown.
        assertEquals(View.GONE, counter.getVisibility());
        // Deleting the tenth character leaves nine, "Guadalqui". Any edit clears the error and
        // brings the counter back as "9/10".
        input.getText().delete(9, 10);
        assertNull(rio.getErrorText());
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("9/10", counter.getText().toString());

        Object[] cleared = new Object[1];
        rio.setTag("guardado");
        // The clear callback receives the tag the view held before clearing, and the tag is null
        // afterwards.
        rio.setOnClear((view, tag) -> cleared[0] = tag);
        rio.findViewById(R.id.dm_action_image).performClick();
        assertEquals("", rio.getText());
        assertEquals("guardado", cleared[0]);
        assertNull(rio.getTag());

        EditText first = nombre.findViewById(R.id.dm_input);
        // A next-focus attribute turns into IME_ACTION_NEXT on the inner EditText, and a
        // previous-focus attribute into IME_ACTION_PREVIOUS.
        assertEquals(EditorInfo.IME_ACTION_NEXT, first.getImeOptions());
        // The editor action moves focus to the field the attribute names; the reverse action
        // returns it.
        first.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(input.hasFocus());
        assertEquals(EditorInfo.IME_ACTION_PREVIOUS, input.getImeOptions());
        input.onEditorAction(EditorInfo.IME_ACTION_PREVIOUS);
        assertTrue(first.hasFocus());
    }

    /** No maxLength for the counter, errors off, no ScrollView and no next field in the window. */
    @Test
    public void editTextTakesInputWithoutItsOptionalParts() {
        AppCompatActivity activity = start();
        LinearLayout form = new LinearLayout(activity);
        activity.setContentView(form);
        // A counter without a maximum length, errors disabled, a next-focus id absent from the
        // window, and scroll flags with no ScrollView around the field. Each optional part lacks
        // what it would use, and input must still work.
        DmEditText nivel = field(form, Robolectric.buildAttributeSet().addAttribute(R.attr.dmCounter, "true")
                .addAttribute(R.attr.dmErrorEnabled, "false").addAttribute(R.attr.dmNextFocus, "@android:id/text2")
                .addAttribute(R.attr.dmScroll, "true").addAttribute(R.attr.dmTouchScroll, "true").build());
        EditText input = nivel.findViewById(R.id.dm_input);
        assertTrue(input.isEnabled());
        // A touch with touch-scroll set and no ScrollView to scroll.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        input.append("Tajo");
        assertEquals("Tajo", nivel.getText());
        // The next action names an id that is not in the window.
        input.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // A float value is shown as text: 0.1f reads back as "0.1".
        nivel.setText(0.1f);
        assertEquals("0.1", nivel.getText());
    }

    @Test
    public void switchPreferenceClickFlipsItsSwitch() {
        Settings settings = settings();
        // Row 2 holds the DmSwitchPreference; a click anywhere on the row flips its switch.
        SwitchCompat toggle = row(settings, 2).findViewById(R.id.dm_switch);
        assertFalse(toggle.isChecked());
        row(settings, 2).performClick();
        assertTrue(toggle.isChecked());
        row(settings, 2).performClick();
        assertFalse(toggle.isChecked());
    }

    @Test
    public void editTextPreferenceDialogSavesValueAsSummary() {
        Settings settings = settings();
        // Opening clicks row 3 and checks that the dialog title is the preference title.
        DmEditText field = openDialog(settings);
        assertEquals("0/20", text(field, R.id.dm_counter));
        field.setText("Embalse");
        // The positive button stores the text under the preference key and shows it as the row's
        // summary.
        save();
        assertEquals("Embalse", settings.getPreferenceManager().getSharedPreferences().getString("Nombre", null));
        assertEquals("Embalse", text(row(settings, 3), android.R.id.summary));

        field = openDialog(settings);
        assertEquals("Embalse", field.getText());
        // The clear button empties the field. Saving then stores an empty string rather than
        // removing the key, and the summary falls back to the default text.
        field.findViewById(R.id.dm_action_image).performClick();
        save();
        assertEquals("", settings.getPreferenceManager().getSharedPreferences().getString("Nombre", null));
        assertEquals("Sin nombre", text(row(settings, 3), android.R.id.summary));
    }

    private static DmEditText openDialog(Settings settings) {
        row(settings, 3).performClick();
        // The dialog is the last one Robolectric recorded as shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Nombre", text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        return dialog.findViewById(R.id.dm_edit_text);
    }

    private static void save() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Settles so the list rebinds row 3 with the new summary before it is read.
        settle();
    }
}
