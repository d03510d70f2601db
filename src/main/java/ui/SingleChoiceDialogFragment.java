/*
 * Abstract dialog showing a titled list of options with one checked, whose arguments come from
 * newArguments. A tap stores the chosen index back into the arguments, calls the subclass's
 * onItemSelected, which can read it through selectedIndex(), and then dismisses the dialog.
 */
package ui;

import android.app.Dialog;
import android.os.Bundle;

import dialog.BaseDialogFragment;
import dialogs.DialogBuilder;

/**
 * Dialog with a list of options, one of them checked.
 */
public abstract class SingleChoiceDialogFragment extends BaseDialogFragment {

    /**
     * ONE_TOUCH: a tap picks the option and closes the dialog.
     */
    public enum Mode {
        ONE_TOUCH
    }

    private static final String ARG_SELECTED = "selected";
    private static final String ARG_OPTIONS = "options";
    private static final String ARG_TITLE = "title";

    /**
     * selectedIndex -1 checks no option.
     */
    public static Bundle newArguments(int selectedIndex, String[] options, String title, Mode mode) {
        // mode is accepted but not written to the arguments.
        Bundle args = new Bundle();
        args.putInt(ARG_SELECTED, selectedIndex);
        args.putStringArray(ARG_OPTIONS, options);
        args.putString(ARG_TITLE, title);
        return args;
    }

    /**
     * Called once an option is picked; selectedIndex() gives it.
     */
    protected abstract void onItemSelected();

    protected int selectedIndex() {
        // Without a stored value getInt returns 0, so the first option counts as selected.
        return requireArguments().getInt(ARG_SELECTED);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DialogBuilder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setSingleChoiceItems(requireArguments().getStringArray(ARG_OPTIONS), selectedIndex(), (dialog, which) -> onOptionClicked(which))
                .create();
    }

    private void onOptionClicked(int which) {
        // Stored before onItemSelected runs, so selectedIndex() already returns the new pick;
        // keeping it in the arguments also keeps it with the fragment's saved arguments.
        requireArguments().putInt(ARG_SELECTED, which);
        onItemSelected();
        // Dismissed only after the subclass has handled the choice.
        dismiss();
    }
}
