/*
 * Shared constants: the bridge's Android log tag and the page-view category.
 */
package tagging;

public interface TagConstants
{
    String LOG_TAG = "UnityBridge";
    /**
     * Passed as the category on every page-view tag.
     */
    String CATEGORY = "GAMES";
}
