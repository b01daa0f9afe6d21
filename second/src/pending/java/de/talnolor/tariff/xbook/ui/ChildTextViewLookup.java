/*
 * Finds one of a BookingEntryView's text views by id, choosing the id from the stored index;
 * BookingEntryView makes one instance per text field and wraps it in its Lazy fields.
 */
package de.talnolor.tariff.xbook.ui;

import android.widget.TextView;

import de.talnolor.android.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up one of the text views of a {@link BookingEntryView} by index: 0 date, 1 price, 2 provider.
 */
public final class ChildTextViewLookup extends Lambda implements Function0 {
    public final int index;
    public final Object view;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return (TextView) ((BookingEntryView) view).findViewById(R.id.text_booking_date);
            case 1:
                return (TextView) ((BookingEntryView) view).findViewById(R.id.text_booking_price);
            case 2:
                return (TextView) ((BookingEntryView) view).findViewById(R.id.text_booking_provider);
            default:
                // Any index other than 0, 1 or 2 ends in a NullPointerException, as throwing null
                // does in Java.
                throw null;
        }
    }

    public ChildTextViewLookup(int index, Object view) {
        // Arity zero matches the Function0 contract of invoke.
        super(0);
        this.index = index;
        this.view = view;
    }
}
