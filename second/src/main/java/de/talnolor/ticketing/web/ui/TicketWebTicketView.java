package de.talnolor.ticketing.web.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.talnolor.android.R;

import core.app.util.ViewUtils;

/**
 * The view for individual tickets.
 *
 */
public class TicketWebTicketView extends FrameLayout {

    /*
     *  Members.
     */

    public TextView priceText;
    public TextView titleText;
    public ImageView ticketStatusImage;
    public TextView ticketStatusText;
    public TextView validityBeginText;
    public TextView validityEndText;
    public ProgressBar progressBar;
    public LinearLayout errorView;

    /*
     *  Constructors.
     */

    public TicketWebTicketView(Context context) {
        // Inflates the layout into this frame and attaches it, so the lookups below find the views
        // as children of this view.
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.haf_view_webticket, this, true);

        // Views are looked up once here and kept in public fields, so callers may also change them
        // directly.
        priceText = findViewById(de.talnolor.common.R.id.ticketweb_price_text);
        titleText = findViewById(de.talnolor.common.R.id.ticketweb_title_text);
        validityBeginText = findViewById(de.talnolor.common.R.id.ticketweb_validity_begin_text);
        validityEndText = findViewById(de.talnolor.common.R.id.ticketweb_validity_end_text);
        ticketStatusText = findViewById(de.talnolor.common.R.id.ticketweb_ticket_status_text);
        ticketStatusImage = findViewById(de.talnolor.common.R.id.ticketweb_ticket_status_img);
        progressBar = findViewById(de.talnolor.common.R.id.ticketweb_progressbar);
        errorView = findViewById(de.talnolor.common.R.id.ticketweb_error_view);
    }

    /*
     *  Public methods.
     */

    public void setError(boolean isError) {
        // Shows the error view only while the flag is true; the status and loading views are left
        // as they are.
        ViewUtils.setVisible(errorView, isError);
    }

    /**
     * Sets the image for the ticket status.
     *
     * @param drawableId the drawable id
     */
    public void setImageTicketStatus(int drawableId) {
        // A missing status image view or a drawable id of zero or below leaves the status display
        // unchanged.
        if (ticketStatusImage != null) {
            if (drawableId > 0) {
                ViewUtils.setVisible(ticketStatusImage, true);
                // Turns the progress bar off before the drawable is set, so a status image is
                // never shown with the loading animation.
                setLoading(false);
                ticketStatusImage.setImageDrawable(ContextCompat.getDrawable(this.getContext(), drawableId));
            }
        }
    }

    /**
     * Sets an animation "Loading" while the ticket status is loading.
     *
     * @param isLoading is loading.
     */
    public void setLoading(boolean isLoading) {
        // Loading and the status image exclude each other: exactly one of the two is visible after
        // this call.
        ViewUtils.setVisible(ticketStatusImage, !isLoading);
        ViewUtils.setVisible(progressBar, isLoading);
    }

    /**
     * Sets the text for the ticket price.
     *
     * @param price the price of the ticket.
     */
    public void setTextTicketPrice(String price) {
        priceText.setText(price);
    }

    /**
     * Sets the text for the ticket status.
     *
     * @param ticketStatus the status of the ticket.
     */
    public void setTextTicketStatus(String ticketStatus) {
        ticketStatusText.setText(ticketStatus);
    }

    /**
     * Sets the text for the ticket title.
     *
     * @param ticketTitle the title of the ticket.
     */
    public void setTextTicketTitle(String ticketTitle) {
        titleText.setText(ticketTitle);
    }

    /**
     * Sets the text up from which the ticket is valid, if it is not empty.
     *
     * @param validityBegin up from where the ticket is valid
     */
    public void setTextTicketValidityBegin(String validityBegin) {
        // Null or empty input keeps the previous text, so an older validity value is not cleared
        // by an empty one.
        if (validityBegin != null && !validityBegin.isEmpty()) {
            validityBeginText.setText(validityBegin);
        }
    }

    /**
     * Sets the text up to which the ticket is valid, if it is not empty.
     *
     * @param validityEnd up to where the ticket is valid
     */
    public void setTextTicketValidityEnd(String validityEnd) {
        // Null or empty input keeps the previous text, so an older validity value is not cleared
        // by an empty one.
        if (validityEnd != null && !validityEnd.isEmpty()) {
            validityEndText.setText(validityEnd);
        }
    }
}
