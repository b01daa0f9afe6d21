package de.rendavia.mticket.helper;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

/**
 * HTML texts of the shop (field texts, links) as styled text.
 */
public final class HtmlHelper {

    /** Smaller text for secondary parts of a line. */
    public static final RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);

    private HtmlHelper() {
    }

    public static SpannableStringBuilder toSpannable(Context context, String html) {
        return new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }
}
