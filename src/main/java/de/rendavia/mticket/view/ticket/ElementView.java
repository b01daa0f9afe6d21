/*
 * Builds a vertical pair of texts from a header element, the label over the value, both in the
 * element's colour and centred in a row at least the given height.
 */
package de.rendavia.mticket.view.ticket;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.rendavia.mticket.common.ColorParser;
import de.rendavia.mticket.model.ticket.TicketHeaderElement;

/**
 * A labelled value of a ticket header (label above, value below), as high as its row.
 */
public class ElementView extends LinearLayout {

    public ElementView(Context context, TicketHeaderElement element, int rowHeight) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The row height is given in dp: 48 at density 2 gives a minimum of 96 px.
        setMinimumHeight(Math.round(rowHeight * getResources().getDisplayMetrics().density));
        // Without a colour both texts are black.
        int color = element.getColor() == null ? Color.BLACK : ColorParser.parseColor(element.getColor());
        TextView label = new TextView(context);
        label.setText(element.getLabel());
        label.setTextColor(color);
        // The label is drawn at 70% opacity so the value stands out.
        label.setAlpha(0.7f);
        addView(label);
        TextView value = new TextView(context);
        value.setText(element.getText());
        value.setTextColor(color);
        // A size of zero or less keeps the TextView's default; a positive size is taken in sp.
        if (element.getTextSize() > 0) {
            value.setTextSize(element.getTextSize());
        }
        addView(value);
    }
}
