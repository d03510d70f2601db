/*
 * Immutable settings for a list screen, built through the nested Builder: divider drawable,
 * swipe-to-refresh, lazy loading, grid layout, empty view and text, and the filler height below
 * the last row. Every option starts off, as false or 0, so an unconfigured Builder yields a plain
 * list with no divider, no empty view and no filler. build() copies the Builder's current values,
 * so later changes to the Builder do not affect configs already built.
 */
package listconfig;

import style.DefaultListStyle;

/**
 * How a RecyclerViewFragment shows its list. 0 means none for the resource and height values.
 */
public final class ListConfig {

    private final int dividerRes;
    private final boolean swipeToRefresh;
    private final boolean lazyLoad;
    private final boolean gridLayout;
    private final boolean emptyViewEnabled;
    private final int emptyTextRes;
    private final int fillerHeight;

    /**
     * Copies each primitive field, so the config does not change when the Builder is reused
     * afterwards.
     */
    private ListConfig(Builder builder) {
        this.dividerRes = builder.dividerRes;
        this.swipeToRefresh = builder.swipeToRefresh;
        this.lazyLoad = builder.lazyLoad;
        this.gridLayout = builder.gridLayout;
        this.emptyViewEnabled = builder.emptyViewEnabled;
        this.emptyTextRes = builder.emptyTextRes;
        this.fillerHeight = builder.fillerHeight;
    }

    public int getDividerRes() {
        return dividerRes;
    }

    public boolean isSwipeToRefresh() {
        return swipeToRefresh;
    }

    /**
     * A lazy list is not loaded when its view is created; the fragment calls reload itself.
     */
    public boolean isLazyLoad() {
        return lazyLoad;
    }

    public boolean isGridLayout() {
        return gridLayout;
    }

    public boolean isEmptyViewEnabled() {
        return emptyViewEnabled;
    }

    public int getEmptyTextRes() {
        return emptyTextRes;
    }

    /**
     * Blank space under the last row, in px.
     */
    public int getFillerHeight() {
        return fillerHeight;
    }

    /**
     * Each setter returns the same Builder for chaining; calls may come in any order, but for
     * fillerHeight the last of setFillerHeight and noFiller wins.
     */
    public static class Builder {

        private int dividerRes;
        private boolean swipeToRefresh;
        private boolean lazyLoad;
        private boolean gridLayout;
        private boolean emptyViewEnabled;
        private int emptyTextRes;
        private int fillerHeight;

        public Builder dividerDrawable(int dividerRes) {
            this.dividerRes = dividerRes;
            return this;
        }

        public Builder swipeToRefresh() {
            this.swipeToRefresh = true;
            return this;
        }

        public Builder lazyLoad() {
            this.lazyLoad = true;
            return this;
        }

        public Builder gridLayout() {
            this.gridLayout = true;
            return this;
        }

        /**
         * Only the text resource; whether the empty view shows at all is decided separately by
         * enableEmptyView.
         */
        public Builder emptyText(int emptyTextRes) {
            this.emptyTextRes = emptyTextRes;
            return this;
        }

        public Builder enableEmptyView() {
            this.emptyViewEnabled = true;
            return this;
        }

        /**
         * The default style leaves the list as it is, so there is nothing to keep.
         */
        public Builder setStyle(DefaultListStyle style) {
            return this;
        }

        public Builder setFillerHeight(int fillerHeight) {
            this.fillerHeight = fillerHeight;
            return this;
        }

        /**
         * Resets any height set earlier, for example setFillerHeight(120) followed by noFiller()
         * builds with 0.
         */
        public Builder noFiller() {
            this.fillerHeight = 0;
            return this;
        }

        /**
         * Each call returns a new config holding the Builder's values at that moment.
         */
        public ListConfig build() {
            return new ListConfig(this);
        }
    }
}
