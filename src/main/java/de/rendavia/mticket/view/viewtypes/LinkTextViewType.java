/*
 * Shows a field's text as a label with tappable links, in the switch row of the parent view type.
 * The label is built as HTML: the field's own HTML if it has any, otherwise its text, wrapped in a
 * link when the field has a url attribute. The HTML is then turned into styled text, and the label
 * handles link taps and uses the theme's link color.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.helper.HtmlHelper;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.SwitchViewHolder;

public class LinkTextViewType extends SwitchViewType {
    public LinkTextViewType(FormView fieldView) {
        super(fieldView);
    }

    @Override
    public SwitchViewHolder createViewHolder(LayoutInflater layoutInflater, ProductField productField) {
        SwitchViewHolder viewHolder = super.createViewHolder(layoutInflater, productField);

        final StringBuilder stringBuilder = new StringBuilder();

        if(productField.isHtml()) {
            stringBuilder.append(productField.getHtml());
        } else {
            // Example: attribute url U and text T give <a href="U">T</a>; without the attribute
            // the text is used unchanged.
            if (productField.getAttributes().has("url")) {
                final String url = productField.getAttributes().get("url").getAsString();
                stringBuilder.append("<a href=\"");
                stringBuilder.append(url);
                stringBuilder.append("\">");
                stringBuilder.append(productField.getText());
                stringBuilder.append("</a>");
            } else {
                stringBuilder.append(productField.getText());
            }
        }

        // The context has to be a TickeosActivity for this cast to succeed.
        final SpannableStringBuilder spannableStringBuilder = HtmlHelper.toSpannable((TickeosActivity)getContext2(), stringBuilder.toString());

        if (viewHolder.getLabel() != null) {
            viewHolder.getLabel().setText(spannableStringBuilder);
        }

        // LinkMovementMethod is what makes the links in the spanned text respond to taps; without
        // it they show but do nothing.
        viewHolder.getLabel().setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.getLabel().setLinkTextColor(ThemeHelper.resolveAttr(getContext2(), R.attr.tickeos_text_color_link));

        return viewHolder;
    }
}
