/*
 * Static setup and clear hooks that take a search view; both bodies take no action.
 */
package app.mvp.view;

public final class SearchHelper {
    public static void initSearch(SearchView view) {}

    public static void clearSearch(SearchView view) {}
}
