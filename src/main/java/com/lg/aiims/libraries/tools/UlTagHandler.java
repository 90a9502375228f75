package com.lg.aiims.libraries.tools;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Renders &lt;ul&gt;/&lt;li&gt; for Html.fromHtml: each list item starts on its own line with a
 * bullet, and the list ends with a line break.
 */
public class UlTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Html.fromHtml calls this for both the opening and the closing of tags it does not handle
        // itself.
        if (tag.equalsIgnoreCase("ul") && !opening) {
            output.append("\n");
        }
        if (tag.equalsIgnoreCase("li") && opening) {
            // The newline comes before the bullet, so even the first item starts on a fresh line.
            output.append("\n\u2022 ");
        }
    }
}
