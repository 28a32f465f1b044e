/*
 * Formats a custom list tag for Html.fromHtml: an opening customtag2 adds a newline, tab, bullet
 * and tab, and its closing tag adds a newline, so each tagged item renders as its own bullet line.
 */
package app.order;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public final class CustomTagHandler implements Html.TagHandler {
    @Override
    public final void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals("customtag2") && opening) {
            output.append("\n\t●\t");
        }

        if ((tag.equals("customtag2")) && (!opening)) {
            output.append("\n");
        }
    }
}
