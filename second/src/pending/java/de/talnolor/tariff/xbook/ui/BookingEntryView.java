/*
 * Shows one booking order as a row with price, service date and time, provider label and icon, and
 * a status view. The constructor inflates the layout through the overridable inflateLayout, and
 * every child view is then found by id in that layout, so a replacement layout must keep the same
 * ids. setOrder fills the texts and icon from the order's item and offer, setError blanks price
 * and date, puts a message in the provider text and marks the status as ERROR, and setStatus binds
 * a status to the status view. Each child view is null-checked, so a layout without one of the ids
 * just skips that part.
 */
package de.talnolor.tariff.xbook.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import de.talnolor.android.R;
import de.talnolor.booking.service.OrderItemOfferDto;
import de.talnolor.booking.ui.BookingStatusView;

import app.booking.model.BookingStatus;
import app.booking.model.Order;
import app.booking.view.BookingStatusBinder;
import app.data.DateTime;
import app.core.tariff.format.TariffTextFormatter;
import app.util.DateFormatType;
import app.util.ProductResourceProvider;

import h.a.e.t_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public class BookingEntryView extends FrameLayout {

    /**
     * The three text fields share ChildTextViewLookup, picked by index (1 price, 0 date, 2
     * provider), which runs findViewById on this view; each field's view is read through getValue.
     */
    public final Lazy priceText = t_2.Y0(new ChildTextViewLookup(1, this));

    public final Lazy dateText = t_2.Y0(new ChildTextViewLookup(0, this));

    public final Lazy providerText = t_2.Y0(new ChildTextViewLookup(2, this));

    public final Lazy providerIcon = t_2.Y0(new Function0<ImageView>() {
        @Override
        public ImageView invoke() {
            return (ImageView) findViewById(R.id.icon_booking_provider);
        }
    });

    public final Lazy statusView = t_2.Y0(new Function0<BookingStatusView>() {
        @Override
        public BookingStatusView invoke() {
            return (BookingStatusView) findViewById(R.id.view_booking_status);
        }
    });

    /**
     * Formats the given price with the given currency. By default, this uses {@link TariffTextFormatter#formatPrice}.
     * Override this method to provide a different way of showing the price.
     *
     * @param price the price
     * @param currency the currency
     *
     * @return the given price as user readable string.
     */
    public String formatPrice(int price, String currency) {
        return TariffTextFormatter.formatPrice(getContext(), price, currency);
    }

    /**
     * Inflate the layout for this view. By default, this inflates the R.layout.haf_view_booking_entry layout.
     * Override this method to provide a different layout. The new layout must provide the same view IDs to be usable.
     *
     * @return the inflated view
     */
    public View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.haf_view_booking_entry, this, true);
    }

    public BookingEntryView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookingEntryView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Layout params are set in code, so the row asks for the parent's full width and its
        // content's height whatever the attributes say.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Because inflateLayout is called from the base constructor, a subclass override runs
        // before that subclass's own field initializers, so it must not rely on them.
        inflateLayout();
    }

    /**
     * The message goes into the provider text because price and date are blanked; any of the three
     * views missing from the layout is skipped.
     */
    public final void setError(@StringRes int error) {
        TextView priceView = (TextView) priceText.getValue();
        if (priceView != null) {
            priceView.setText("");
        }
        TextView dateView = (TextView) dateText.getValue();
        if (dateView != null) {
            dateView.setText("");
        }
        TextView providerView = (TextView) providerText.getValue();
        if (providerView != null) {
            providerView.setText(error);
        }

        setStatus(BookingStatus.ERROR);
    }

    public final void setOrder(Order order) {
        if (order == null) {
            return;
        }

        TextView priceView = (TextView) priceText.getValue();
        if (priceView != null) {
            // With no offer on the order, formatPrice is given a null currency.
            int price = (int) order.item.price;
            OrderItemOfferDto offer = order.getOffer();
            priceView.setText(formatPrice(price, offer != null ? offer.currency : null));
        }

        TextView dateView = (TextView) dateText.getValue();
        if (dateView != null) {
            String serviceDateTime = order.item.serviceDateTime;
            // The same service date-time string is parsed twice, once for the date part and once
            // for the time part, and both fill the haf_xbook_booking_datetime format; with no
            // service date-time the label is null and the date text is cleared below.
            String serviceDateTimeLabel = serviceDateTime != null
                ? getContext().getString(
                de.talnolor.common.R.string.haf_xbook_booking_datetime,
                TariffTextFormatter.formatDate(getContext(), DateTime.parse(serviceDateTime), true, DateFormatType.NORMAL),
                TariffTextFormatter.formatTime(getContext(), DateTime.parse(serviceDateTime)))
                : null;
            dateView.setText(serviceDateTimeLabel != null ? serviceDateTimeLabel : "");
        }

        Resources resources = getResources();
        OrderItemOfferDto providerOffer = order.getOffer();
        // The provider label is found by resource name: a provider "taxi" looks up the string
        // "haf_xbook_provider_taxi", and with no offer the name ends in "null". getIdentifier
        // returns 0 when no such string exists, which the check below turns into a null id.
        int providerLabelResId = resources.getIdentifier("haf_xbook_provider_"
            + (providerOffer != null ? providerOffer.provider : null),
            "string",
            getContext().getPackageName());
        Integer resId = providerLabelResId > 0 ? providerLabelResId : null;
        // If no provider label is found, the provider view is cleared.
        TextView providerView = (TextView) providerText.getValue();
        if (providerView != null) {
            if (resId != null) {
                providerView.setText(resId);
            } else {
                providerView.setText("");
            }
        }

        ImageView iconView = (ImageView) providerIcon.getValue();
        if (iconView != null) {
            OrderItemOfferDto iconOffer = order.getOffer();
            // The icon is chosen the same way by name, "prod_" plus the provider, through
            // ProductResourceProvider; a missing offer gives "prod_null".
            iconView.setImageResource(new ProductResourceProvider(getContext(),
                "prod_" + (iconOffer != null ? iconOffer.provider : null)).getDrawableResId());
        }
    }

    public final void setStatus(BookingStatus status) {
        BookingStatusView statusView = (BookingStatusView) this.statusView.getValue();
        if (statusView != null) {
            // A new binder is made on each call; a null status binds a null state and a null
            // message.
            BookingStatusBinder uiFx = new BookingStatusBinder(statusView);
            uiFx.bind(status != null ? status.state : null, status != null ? status.message : null);
        }
    }
}
