/*
 * Shows the help screen for the evolution charts. It supplies a HelpEvolutionFragment, the "ayuda"
 * string as title, the generic fragment-activity layout, and a close icon as navigation icon to
 * the GenericFragmentActivity that hosts it.
 */
package com.telvelix.pantanos.view.evolucion.ayuda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvelix.pantanos.R;

import help.HelpEvolutionFragment;

import base.GenericFragmentActivity;

public class AyudaEvolucionActivity extends GenericFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new HelpEvolutionFragment();
    }

    @Override
    protected String getTitle(Bundle savedInstanceState) {
        return getString(R.string.ayuda);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generic_fragment;
    }

    @Override
    protected int getNavigationIconResId() {
        return R.drawable.ic_close;
    }

}
