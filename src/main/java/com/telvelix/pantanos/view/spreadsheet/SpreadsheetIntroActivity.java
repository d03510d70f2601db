/*
 * Opens the spreadsheet flow with an intro screen. start packs a reservoir's name and measurement
 * stats into an intent extra, and createFragment reads that extra back when building a
 * PermissionIntroFragment. The fragment also receives SpreadsheetCreationActivity as the next
 * screen, which reads the same "payload" key, and the intro text from resources.
 */
package com.telvelix.pantanos.view.spreadsheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.MedicionStats;

import base.GenericFragmentActivity;
import app.sheets.PermissionIntroFragment;
import payload.SpreadsheetPayload;

public class SpreadsheetIntroActivity extends GenericFragmentActivity {

    /**
     * Packs name and stats into one SpreadsheetPayload under "payload", the key createFragment
     * reads back.
     */
    public static void start(Context context, MedicionStats stats, String name) {
        Intent intent = new Intent(context, SpreadsheetIntroActivity.class);
        intent.putExtra("payload", new SpreadsheetPayload(name, stats));
        context.startActivity(intent);
    }


    @Override
    protected Fragment createFragment() {
        // The payload is read back from the intent as built by start and handed on to the
        // fragment, together with the target activity class and the intro text.
        return PermissionIntroFragment.newInstance(SpreadsheetCreationActivity.class, getString(R.string.spreadsheet_intro), getIntent().getParcelableExtra("payload"));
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
