/*
 * Hosts the spreadsheet creation screen in the generic fragment layout. It passes the "payload"
 * parcelable extra from its launch intent unchanged to SpreadsheetCreationFragment.
 * SpreadsheetIntroActivity hands this class to its PermissionIntroFragment.
 */
package com.telvelix.pantanos.view.spreadsheet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvelix.pantanos.R;

import base.GenericFragmentActivity;
import spreadsheet.SpreadsheetCreationFragment;

public class SpreadsheetCreationActivity extends GenericFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return SpreadsheetCreationFragment.newInstance(getIntent().getParcelableExtra("payload"));
    }

    @Override
    protected String getTitle(Bundle savedInstanceState) {
        return getString(R.string.spreadsheet_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generic_fragment;
    }
}
