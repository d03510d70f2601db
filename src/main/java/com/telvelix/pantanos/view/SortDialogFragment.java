package com.telvelix.pantanos.view;

import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.ElementoMedible;

import base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import data.MedicionSource;

import java.util.ArrayList;

import ui.SingleChoiceDialogFragment;
import ui.SingleChoiceDialogFragment.Mode;
import util.LabelLocalizer;

/**
 * Dialog to choose the sort order of {@link ElementoMedible} items.
 */
public class SortDialogFragment extends SingleChoiceDialogFragment {

    /**
     * Available sort options, in display order.
     */
    private static final ArrayList<ElementoMedible.Sort> sortOptions = new ArrayList<>(5);

    /**
     * Static, so all instances share it and each showSortDialog call replaces it; a selection
     * always goes to the source given last. A dialog the system restores in a new process finds it
     * null and uses the app's preferences and bus, as the injected source does.
     */
    private static MedicionSource sortCallback;

    static {
        sortOptions.add(ElementoMedible.Sort.NAME);
        sortOptions.add(ElementoMedible.Sort.STORED);
        sortOptions.add(ElementoMedible.Sort.PERCENT);
        sortOptions.add(ElementoMedible.Sort.CAPACITY);
        sortOptions.add(ElementoMedible.Sort.VARIATION);
    }

    public static SortDialogFragment showSortDialog(MedicionSource source, BaseActivity parent) {
        sortCallback = source;

        String[] sortOptionsText = sortOptions.stream().map(it -> localizedSortLabel(parent, it)).toArray(String[]::new);

        SortDialogFragment sortDialogFragment = new SortDialogFragment();
        // The initial selection is the position of the current sort in sortOptions, or -1 if it
        // isn't listed.
        Bundle bundle = SingleChoiceDialogFragment.newArguments(sortOptions.indexOf(source.getSort()),
                sortOptionsText,
                parent.getString(R.string.sort),
                Mode.ONE_TOUCH);
        sortDialogFragment.setArguments(bundle);
        sortDialogFragment.show(parent.getSupportFragmentManager(), SortDialogFragment.class.toString());

        return sortDialogFragment;
    }

    @Override
    protected void onItemSelected() {
        if (sortCallback == null) {
            sortCallback = new MedicionSource(PreferenceManager.getDefaultSharedPreferences(requireContext()), EventBus.getDefault());
        }
        // selectedIndex() indexes sortOptions, so label order and option order must stay the same.
        sortCallback.setSort(sortOptions.get(selectedIndex()));
    }

    private static String localizedSortLabel(BaseActivity parent, ElementoMedible.Sort sortItem) {
        return LabelLocalizer.localize(sortItem.toString(), parent);
    }
}
