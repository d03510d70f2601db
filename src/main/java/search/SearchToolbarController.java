/*
 * Drives a search toolbar laid over the main one: open() shows it, with an optional circular
 * reveal, and expands the menu item, while collapsing the item or calling close() hides it and
 * tells the listener. setUp() must run first, since it wires the submit listener and the collapse
 * handler that performs the hiding. The same SearchView text field also feeds an autocomplete
 * suggestion dropdown and takes the cursor drawable.
 */
package search;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

/**
 * Opens and closes a search toolbar laid over the main one, and feeds its SearchView.
 */
public class SearchToolbarController {

    private final Toolbar searchToolbar;
    private final SearchView searchView;
    private final MenuItem searchItem;
    private final String hint;
    private final SearchListener listener;
    private final boolean animated;
    /**
     * Position of the search icon in the main toolbar, counted from the right; the reveal starts
     * there.
     */
    private int iconPosition;

    public SearchToolbarController(Toolbar searchToolbar, SearchView searchView, MenuItem searchItem, String hint,
                                   SearchListener listener, boolean animated, int iconPosition) {
        this.searchToolbar = searchToolbar;
        this.searchView = searchView;
        this.searchItem = searchItem;
        this.hint = hint;
        this.listener = listener;
        this.animated = animated;
        this.iconPosition = iconPosition;
    }

    public void setUp() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                listener.onSearchQuery(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                hide();
                return true;
            }
        });
    }

    public void applyStyle() {
        searchView.setQueryHint(hint);
    }

    /**
     * Setting the cursor drawable needs API 29 (Q); on older devices the call does nothing.
     */
    public void setCursorDrawable(int drawableRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            findTextView(searchView).setTextCursorDrawable(drawableRes);
        }
    }

    /**
     * Rows show each item's toString(); a pick calls the listener.
     */
    public void showSuggestions(List items, int threshold, Context context, AdapterView.OnItemClickListener clickListener) {
        AutoCompleteTextView textView = findTextView(searchView);
        textView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, items));
        // The number of characters the user must type before the suggestion dropdown appears.
        textView.setThreshold(threshold);
        textView.setOnItemClickListener(clickListener);
    }

    public void open() {
        searchToolbar.setVisibility(View.VISIBLE);
        if (animated) {
            // the search toolbar covers its parent, whose size is known even before it is shown
            View parent = (View) searchToolbar.getParent();
            // Each toolbar icon is taken as a square as wide as the parent is high. For example,
            // with width 1080, height 168 and iconPosition 0: 1080 - 0.5 * 168 = 996, the centre
            // of the rightmost icon.
            int centerX = (int) (parent.getWidth() - (iconPosition + 0.5f) * parent.getHeight());
            // Grows from radius 0 to the full parent width, enough to cover the toolbar from any
            // starting point on it.
            Animator reveal = ViewAnimationUtils.createCircularReveal(searchToolbar, centerX, parent.getHeight() / 2, 0, parent.getWidth());
            reveal.start();
        }
        searchItem.expandActionView();
    }

    public void close() {
        // Collapsing fires the collapse listener, which already hides the toolbar; the hide()
        // below then finds it gone and does not notify a second time.
        searchItem.collapseActionView();
        hide();
    }

    private void hide() {
        // The visibility check makes hiding idempotent, so onSearchClosed fires once per open.
        if (searchToolbar.getVisibility() == View.VISIBLE) {
            searchToolbar.setVisibility(View.GONE);
            listener.onSearchClosed();
        }
    }

    public void clearQuery() {
        // false clears the text without submitting it.
        searchView.setQuery("", false);
    }

    public View getSearchView() {
        return searchView;
    }

    public void setIconPosition(int iconPosition) {
        this.iconPosition = iconPosition;
    }

    /**
     * The text field of a SearchView.
     */
    private static AutoCompleteTextView findTextView(View view) {
        // search_src_text is appcompat's id for the SearchView's inner text field.
        return view.findViewById(androidx.appcompat.R.id.search_src_text);
    }
}
