/*
 * Builds the about screen entirely in code from the AboutConfig and the library list that
 * newInstance stores in the arguments. onCreateView stacks the icon, a name-and-version line, the
 * HTML about text and one tappable line per library in a padded vertical LinearLayout. That layout
 * is wrapped in a ScrollView so long text can scroll. A library tap goes through BrowserLauncher
 * with the generic error text.
 */
package com.telvelix.dm_about;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import browser.BrowserLauncher;

/**
 * About screen: icon, name and version, about text, and the credited libraries; tapping a library
 * opens its page. The views are built in code.
 */
public class AboutFragment extends Fragment {

    private static final String ARG_CONFIG = "config";
    private static final String ARG_LIBRARIES = "libraries";

    /**
     * Both values are stored as Serializable, so AboutConfig and LibraryInfo must stay
     * Serializable, and the ArrayList type is what lets the list be stored this way.
     */
    public static AboutFragment newInstance(AboutConfig config, ArrayList<LibraryInfo> libraries) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONFIG, config);
        args.putSerializable(ARG_LIBRARIES, libraries);
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        AboutConfig config = (AboutConfig) requireArguments().getSerializable(ARG_CONFIG);
        // Unchecked cast; it holds because newInstance stored an ArrayList of LibraryInfo under
        // this key.
        ArrayList<LibraryInfo> libraries = (ArrayList<LibraryInfo>) requireArguments().getSerializable(ARG_LIBRARIES);
        // Converts 16 dp to pixels, so a density of 2.0 gives 32 px. The value is used both as the
        // outer padding and as the gap above each text.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        icon.setImageResource(config.getIcon());
        content.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        content.addView(newText(context, config.getAppName() + " " + config.getVersion(), padding));
        // The two-argument fromHtml exists only from API 24.
        content.addView(newText(context, Html.fromHtml(config.getAboutText(), Html.FROM_HTML_MODE_LEGACY), padding));
        for (LibraryInfo library : libraries) {
            // Each library line reads as the name, an en dash and then the author.
            TextView libraryView = newText(context, library.getName() + " – " + library.getAuthor(), padding);
            // getParentFragmentManager is resolved at tap time, when the fragment must still be
            // attached, or it throws.
            libraryView.setOnClickListener(v -> BrowserLauncher.openUrl(library.getUrl(), null, context, getParentFragmentManager()));
            content.addView(libraryView);
        }

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        return scrollView;
    }

    /**
     * Sets only top padding, because the parent layout already supplies the side padding.
     */
    private static TextView newText(Context context, CharSequence text, int paddingTop) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(0, paddingTop, 0, 0);
        return textView;
    }
}
