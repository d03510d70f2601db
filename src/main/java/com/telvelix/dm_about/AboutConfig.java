/*
 * Immutable, serializable description of the app for the about screen, which lets it travel in a
 * fragment's argument Bundle. The constructor keeps only appName, version, aboutText and icon, and
 * the about text is later parsed as HTML.
 */
package com.telvelix.dm_about;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

/**
 * What the about screen shows of the app: icon, name, version and about text (HTML).
 */
public class AboutConfig implements Serializable {

    private final String appName;
    private final String version;
    private final String aboutText;
    /**
     * Drawable resource id, passed as is to ImageView.setImageResource.
     */
    private final int icon;

    /**
     * author, packageName and email are accepted but not shown.
     */
    public AboutConfig(String appName, String author, String version, String aboutText, String packageName, String email, @DrawableRes int icon) {
        this.appName = appName;
        this.version = version;
        this.aboutText = aboutText;
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersion() {
        return version;
    }

    public String getAboutText() {
        return aboutText;
    }

    public int getIcon() {
        return icon;
    }
}
