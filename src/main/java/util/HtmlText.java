/*
 * Puts HTML into a TextView as styled text, parsed in the legacy mode of Html.fromHtml.
 */
package util;

import android.text.Html;
import android.widget.TextView;

public final class HtmlText {

    /**
     * Shows the HTML text parsed, so its tags are rendered and not shown as text.
     */
    public static void setHtml(TextView view, String html) {
        view.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
