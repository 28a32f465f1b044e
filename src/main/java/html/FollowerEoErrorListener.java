package html;

import android.text.Html;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** HtmlCompat.fromHtml under the name the callers use. */
public final class FollowerEoErrorListener {
    public static Spanned fromHtmlCompat(String source) {
        return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned fromHtmlWithHandler(String source, Html.TagHandler tagHandler) {
        return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY, null, tagHandler);
    }
}
