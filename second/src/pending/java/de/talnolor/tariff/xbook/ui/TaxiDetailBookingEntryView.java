/*
 * Taxi-detail variant of BookingEntryView that only swaps the layout and wraps the price text; the
 * base class calls both hooks, inflateLayout during construction and formatPrice from setOrder.
 */
package de.talnolor.tariff.xbook.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import de.talnolor.android.R;

import app.core.tariff.format.TariffTextFormatter;

public final class TaxiDetailBookingEntryView extends BookingEntryView {
    public TaxiDetailBookingEntryView(final Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public String formatPrice(int price, String currency) {
        String formattedPrice = TariffTextFormatter.formatPrice(getContext(), price, currency);
        // The base formatted price becomes the argument of the haf_xbook_booking_price_format
        // string.
        return getResources().getString(R.string.haf_xbook_booking_price_format, formattedPrice);
    }

    @Override
    public View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.haf_view_taxi_detail_booking_entry, this, true);
    }

}
