package com.lg.aiims.libraries.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Renders lists for Html.fromHtml: items of a &lt;ul&gt; start on a new line with a bullet, items
 * of an &lt;ol&gt; with their number, and each list ends with a line break.
 */
public class UITagHandler implements Html.TagHandler {

    /**
     * Holds list state between calls, so one instance should serve one fromHtml call at a time.
     */
    private boolean orderedList;
    private int itemNumber;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            if (opening) {
                orderedList = tag.equalsIgnoreCase("ol");
                itemNumber = 0;
            } else {
                // Closing a list adds only a line break so text after the list starts on its own
                // line.
                output.append("\n");
            }
        } else if (tag.equalsIgnoreCase("li") && opening) {
            if (orderedList) {
                itemNumber++;
                // The break comes first, so every item, including the first, starts on a new line.
                // For example, the third item of a numbered list adds "\n3. ".
                output.append("\n").append(String.valueOf(itemNumber)).append(". ");
            } else {
                output.append("\n\u2022 ");
            }
        }
    }
}
