/*
 * Immutable, serializable name, author and page URL of one credited library, so a list of them can
 * go into the about fragment's arguments. The URL is opened as given when its line is tapped.
 */
package com.telvelix.dm_about;

import java.io.Serializable;

/**
 * A library credited on the about screen.
 */
public class LibraryInfo implements Serializable {

    private final String name;
    private final String author;
    private final String url;

    public LibraryInfo(String name, String author, String url) {
        this.name = name;
        this.author = author;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }
}
