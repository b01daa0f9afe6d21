/*
 * A base header that inflates a fixed layout showing a connection's start, target, date, duration,
 * transfers, price and a favorite button. Subclasses supply the content by overriding the getter
 * hooks, whose defaults return null or false. updateViews reads all the hooks in one task posted
 * to the view's queue, fills the text views and then sets the content description.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;

import core.app.util.ViewUtils;
import core.app.ui.view.HeaderRefresher;

/**
 * Abstract header view for display connection information.
 */
public abstract class ConnectionHeaderView extends RelativeLayout {

    public TextView startText;
    public TextView targetText;
    public ImageButton favoriteButton;
    public TextView dateText;
    public TextView startDescrText;
    public TextView targetDescrText;
    public TextView durationText;
    public TextView transfersText;
    public TextView priceText;

    /**
     * The layout must contain the favorite button, because its click listener is set without a
     * null check.
     */
    public ConnectionHeaderView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_connection_header, this, true);

        startText = findViewById(de.talnolor.common.R.id.text_start);
        targetText = findViewById(de.talnolor.common.R.id.text_target);
        favoriteButton = findViewById(de.talnolor.common.R.id.button_favorite);
        dateText = findViewById(de.talnolor.common.R.id.text_header_date);
        startDescrText = findViewById(de.talnolor.common.R.id.text_header_start_descr);
        targetDescrText = findViewById(de.talnolor.common.R.id.text_header_target_descr);
        durationText = findViewById(de.talnolor.common.R.id.text_header_duration);
        transfersText = findViewById(de.talnolor.common.R.id.text_header_transfers);
        priceText = findViewById(de.talnolor.common.R.id.text_header_price);
        // The listener hook is called inside this constructor, before any subclass field
        // initializers run, so an override must not read subclass fields here.
        favoriteButton.setOnClickListener(getFavoriteClickListener());
    }

    public String getTargetLabel() {
        return getContext().getString(de.talnolor.common.R.string.haf_target_descr);
    }

    @Nullable
    public String getTargetName() {
        return null;
    }

    /**
     * Joins the target label and name with a single space; subclasses can replace the whole
     * string.
     */
    public String getDescription() {
        return getTargetLabel() + " " + getTargetName();
    }

    public String getStartLabel() {
        return getContext().getString(de.talnolor.common.R.string.haf_start_descr);
    }

    @Nullable
    public String getDateText() {
        return null;
    }

    public String getStartDescription() {
        return getStartLabel() + " " + getStartName();
    }

    @Nullable
    public String getStartName() {
        return null;
    }

    @Nullable
    public String getDurationText() {
        return null;
    }

    @Nullable
    public String getTransfersText() {
        return null;
    }

    @Nullable
    public String getPriceText() {
        return null;
    }

    public boolean isFavoriteEnabled() {
        return false;
    }

    public View.OnClickListener getFavoriteClickListener() {
        return null;
    }

    @Nullable
    public Drawable getFavoriteIcon() {
        // Picks the active favorite icon when isFavorite returns true and the plain icon
        // otherwise.
        return ContextCompat.getDrawable(getContext(), isFavorite() ? R.drawable.haf_ic_fav_active : R.drawable.haf_ic_fav);
    }

    public boolean isFavorite() {
        return false;
    }

    /**
     * All reads and writes run in a posted task, so they happen after the current message on the
     * UI thread, and data set just before the call is already visible to the hooks.
     */
    public void updateViews() {
        post(new Runnable() {
            @Override
            public void run() {
                // header
                ViewUtils.setTextOrHide(startDescrText, getStartLabel());
                ViewUtils.setTextWithDescription(startText, getStartName(), getStartDescription());
                ViewUtils.setTextOrHide(targetDescrText, getTargetLabel());
                ViewUtils.setTextWithDescription(targetText, getTargetName(), getDescription());
                ViewUtils.setTextOrHide(dateText, getDateText());

                // extended info
                ViewUtils.setTextOrHide(durationText, getDurationText());
                ViewUtils.setTextOrHide(transfersText, getTransfersText());
                ViewUtils.setTextOrHide(priceText, getPriceText());

                // The extended-info container is hidden only when none of price, duration or
                // transfers is visible. Nothing here makes it visible again, so once hidden it
                // stays hidden for later updates on this view.
                if ((priceText == null || priceText.getVisibility() != VISIBLE) && (durationText == null || durationText.getVisibility() != VISIBLE) && (transfersText == null || transfersText.getVisibility() != VISIBLE)) {
                    View extendedInformationContainer = findViewById(de.talnolor.common.R.id.conn_header_ext_info_container);
                    if (extendedInformationContainer != null) {
                        extendedInformationContainer.setVisibility(GONE);
                    }
                }

                // The refresher runs as a separate task queued after this one.
                HeaderRefresher refresher = new HeaderRefresher(ConnectionHeaderView.this);
                post(refresher);

                // Content description
                String s = getResources().getString(de.talnolor.common.R.string.haf_descr_connection_from_to, startText.getText(), targetText.getText());
                setContentDescription(s);
            }
        });
    }
}
