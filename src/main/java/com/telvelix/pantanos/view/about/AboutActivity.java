/*
 * Shows an about screen inside a single-fragment host activity. A static list of library credits
 * is built once, when the class loads. createFragment packs the app name, a fixed version string,
 * the about text, a package id and the icon into an AboutConfig, and hands it with that list to
 * AboutFragment. start is the entry point for other screens, while getTitle and getLayoutId give
 * the parent class the toolbar title and the shared container layout.
 */
package com.telvelix.pantanos.view.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvelix.dm_about.AboutConfig;
import com.telvelix.dm_about.AboutFragment;
import com.telvelix.dm_about.LibraryInfo;
import com.telvelix.pantanos.R;

import java.util.ArrayList;

import base.GenericFragmentActivity;

public class AboutActivity extends GenericFragmentActivity {

    /**
     * Shared by all instances and filled only in the static block below. Every createFragment call
     * passes this same list object, so anything added to it at runtime would appear on every later
     * about screen.
     */
    private static final ArrayList<LibraryInfo> libraries = new ArrayList<>();

    static {
        // Entries are kept in case-insensitive alphabetical order by library name, and the credits
        // follow insertion order, so insert new entries in place.
        libraries.add(new LibraryInfo("Android Jetpack", "Google", "https://developer.android.com/jetpack"));
        libraries.add(new LibraryInfo("Butter Knife", "Jordan Avery", "https://jordanavery.example/butterknife/"));
        libraries.add(new LibraryInfo("changelog", "Casey Morgan",
                "https://casey-morgan.example/changelog"));
        libraries.add(
                new LibraryInfo("Dagger", "Google", "https://github.com/google/dagger"));
        libraries.add(new LibraryInfo("EventBus", "greenrobot",
                "https://github.com/greenrobot/EventBus"));
        libraries.add(new LibraryInfo("Firebase Analytics", "Google", "https://firebase.google.com/docs/analytics"));
        libraries.add(new LibraryInfo("Firebase Crashlytics", "Google", "https://firebase.google.com/docs/crashlytics"));
        libraries.add(new LibraryInfo("Google Maps Platform", "Google", "https://cloud.google.com/maps-platform/"));
        libraries.add(new LibraryInfo("Google Play Services", "Google",
                "https://play.google.com/store/apps/details?id=com.google.android.gms"));
        libraries.add(
                new LibraryInfo("greenDAO", "greenrobot", "https://github.com/greenrobot/greenDAO"));
        libraries.add(new LibraryInfo("gson", "Google", "https://github.com/google/gson"));
        libraries.add(new LibraryInfo("Material Icons", "Google", "https://design.google.com/icons/"));
        libraries.add(new LibraryInfo("MPAndroidChart", "Riley Brooks",
                "https://riley-brooks.example/MPAndroidChart"));
        libraries.add(new LibraryInfo("Picasso", "Square", "https://square.github.io/picasso/"));
        libraries.add(new LibraryInfo("Timber", "Jordan Avery",
                "https://jordanavery.example/timber"));
        libraries.add(new LibraryInfo("UX Gesture", "Taylor Quinn",
                "https://dribbble.com/shots/1358119-UX-Gesture-PSD-FREE-DOWNLOAD"));
    }

    /**
     * The intent carries no extras because all the screen's content is fixed in createFragment.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // The version shown is this literal string, not a value read from the installed package.
        // The two null arguments are passed straight to AboutConfig.
        AboutConfig config = new AboutConfig(getString(R.string.app_name), null,
                "4.1.1", getString(R.string.about_content),
                "com.example.pantanos", null,
                R.drawable.icon);
        return AboutFragment.newInstance(config, libraries);
    }

    @Override
    protected String getTitle(Bundle savedInstanceState)
    {
        return getString(R.string.about);
    }

    @Override
    protected int getLayoutId() {
        // Uses the generic single-fragment layout shared with other screens, not a layout of its
        // own.
        return R.layout.activity_generic_fragment;
    }

}
