package com.lg.aiims.libraries.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows a piece of question HTML (text, maths markup, img tags) as a small page on a
 * transparent background, so the background the screens set on the view shows through.
 * The HTML is loaded locally with loadDataWithBaseURL; only what it refers to (images) is
 * fetched.
 */
public class MathJaxWebView extends WebView {

    /**
     * The viewport makes the page lay out at the view's width. max-width shrinks wide images and
     * word-wrap breaks long words, which avoids sideways scrolling since the scrollbars are off.
     */
    private static final String PAGE_START = "<!DOCTYPE html><html><head>"
            + "<meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<style>body{margin:4px;background:transparent;word-wrap:break-word;}"
            + "img{max-width:100%;height:auto;}</style>"
            + "</head><body>";
    private static final String PAGE_END = "</body></html>";

    public MathJaxWebView(Context context) {
        super(context);
        init();
    }

    public MathJaxWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MathJaxWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The page itself is transparent; setBackground() on the view colours the block.
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Shows the given text/HTML, and the view with it: the screens hide a block (the explanation, an
     * empty choice) with setVisibility(GONE) and bring it back only through setText.
     */
    public void setText(String text) {
        // Set before loading so a block hidden earlier reappears with its new content.
        setVisibility(VISIBLE);
        // Null becomes an empty page. text is inserted unescaped, so it is treated as HTML. With
        // no base URL, image sources need to be absolute URLs.
        loadDataWithBaseURL(null, PAGE_START + (text == null ? "" : text) + PAGE_END, "text/html", "utf-8", null);
    }

    /**
     * Shows a question block: direction, direction image, statement, conclusion, question and
     * question image, one under the other. Empty parts are left out.
     */
    public void setTextInQuestionBlock(String direction, String directionImage, String statement,
                                       String conclusion, String question, String questionImage) {
        StringBuilder block = new StringBuilder();
        for (String part : new String[]{direction, directionImage, statement, conclusion, question, questionImage}) {
            if (part != null && !part.isEmpty()) {
                if (block.length() > 0) {
                    // A break goes only between non-empty parts, so there are no leading or
                    // doubled breaks. If every part is empty, the page is blank but the view is
                    // still shown.
                    block.append("<br/>");
                }
                block.append(part);
            }
        }
        setText(block.toString());
    }

    /** Shows the explanation text with the image at imageUrl under it. */
    public void setExplanationWithImage(String explanation, String imageUrl) {
        String text = explanation == null ? "" : explanation;
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // imageUrl goes into the src attribute as it is, so it must be a full URL with no
            // double quote in it.
            text = text + "<br/><img style=\"width:80%;\" src=\"" + imageUrl + "\">";
        }
        setText(text);
    }
}
