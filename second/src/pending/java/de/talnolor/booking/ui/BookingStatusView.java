/*
 * Vertical view showing a booking state line and an extra line, both taken from a layout inflated
 * into itself.
 */
package de.talnolor.booking.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.talnolor.booking.R;

import y.u.c.k;

public final class BookingStatusView extends LinearLayout {

    public final TextView stateText;
    public final TextView additionalText;

    public BookingStatusView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        k.e(context, "context");

        setOrientation(VERTICAL);
        // Attaches the layout's children to this view; the two lookups below return null if the
        // layout lacks those ids.
        inflate(context, R.layout.haf_view_booking_state, this);
        stateText = findViewById(R.id.booking_state_text);
        additionalText = findViewById(R.id.booking_state_additional);
    }
}
