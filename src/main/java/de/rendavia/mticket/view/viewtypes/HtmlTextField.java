package de.rendavia.mticket.view.viewtypes;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.helper.HtmlHelper;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.CheckBoxViewHolder;

/**
 * this ViewType is a checkbox whose label is displayed as Html formated text.
 */
public class HtmlTextField extends CheckboxField {

    public HtmlTextField(FormView fieldView) {
        super(fieldView);
    }


    /**
     * Builds the base checkbox first, then replaces its label text with rendered HTML.
     */
    @Override
    public CheckBoxViewHolder createViewHolder(LayoutInflater inflater, ProductField fieldDef) {

        // Let CheckboxField create a viewholder for us. Later we fill in the displayText
        CheckBoxViewHolder vh = super.createViewHolder(inflater, fieldDef);

        // use html formating
        String displayText;
        StringBuilder builder = new StringBuilder();

        // Three ways of getting text of label arguments:
        if (fieldDef.isHtml()) {
            // 1. preferred way:
            displayText = fieldDef.getHtmlText();
            builder.append(displayText);
        } else if (fieldDef.getJsonContent().has("url")) {
            // 2. link built from the url attribute
            String url = fieldDef.getJsonContent().get("url").getAsString();
            // Example: url "x" and label "Terms" produce <a href="x">Terms</a>; the url is
            // inserted unescaped.
            builder.append("<a href=\"").append(url).append("\">").append(fieldDef.getLabel()).append("</a>");
        } else {
            // 3. plain label
            displayText = fieldDef.getLabel();
            builder.append(displayText);
        }

        // parse string to html
        SpannableStringBuilder spanned = HtmlHelper.toSpannable((TickeosActivity) getContext2(), builder.toString());

        // add text to label of viewholder (label of viewholder is the textview)
        TextView textView = vh.getLabel();
        if (textView != null) {
            textView.setText(spanned);
        }
        // Needed so links in the label react to taps instead of only toggling the checkbox.
        vh.getLabel().setMovementMethod(LinkMovementMethod.getInstance());

        // color links in given theme color
        vh.getLabel().setLinkTextColor(ThemeHelper.getColor(getContext2(), R.attr.tickeos_text_color_link));

        return vh;
    }

}
