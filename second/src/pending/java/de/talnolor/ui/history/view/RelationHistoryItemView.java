/*
 * Base row for stored relations that can carry price information. The constructor inflates the
 * layout named by the subclass through layoutResource and finds a progress marker, an image and a
 * price text. Binding checks whether the entry is a PricedRelation, then picks the icon through
 * iconResource and shows the formatted ticket price or hides it. setLoading shows or hides the
 * progress marker.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.talnolor.common.R;

import app.base.data.PriceFormat;
import app.base.data.history.HistoryEntry;
import app.base.data.history.PricedRelation;
import app.base.data.request.Relation;
import app.base.data.request.pricing.PriceInfo;
import app.core.tariff.format.TariffTextFormatter;
import app.core.util.BaseViewUtils;

public abstract class RelationHistoryItemView extends HistoryItemView<Relation> {
    public boolean loading;
    public View progressLoadMarker;

    public ImageView historyImage;
    public TextView downloadDurationView;

    public RelationHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // layoutResource() runs before the subclass constructor body and before its field
        // initializers. Implementations must therefore return a value that does not depend on
        // subclass state.
        inflateLayout(layoutResource());
    }

    @Override
    public void findViews() {
        super.findViews();
        progressLoadMarker = findViewById(R.id.progress_load_marker);
        historyImage = findViewById(R.id.image_history_item);
        downloadDurationView = findViewById(R.id.text_history_item_download_duration);
    }

    @Override
    public void setHistoryItem(@NonNull HistoryEntry<Relation> historyItem) {
        super.setHistoryItem(historyItem);
        // The check is made on the entry itself. Entries that are not PricedRelation leave the
        // image and the price text untouched.
        if (this.historyItem instanceof PricedRelation) {
            PriceInfo priceInfo = ((PricedRelation) this.historyItem).getPriceInfo();
            // A present PriceInfo gives iconResource(true) and a missing one gives
            // iconResource(false).
            Drawable drawable = ContextCompat.getDrawable(getContext(), iconResource(priceInfo != null));
            if (historyImage != null) {
                historyImage.setImageDrawable(drawable);
            }
            // With no price info the text is null. Otherwise ticketPrice is formatted with a new,
            // default PriceFormat.
            String downloadDurationText = priceInfo == null ? null : TariffTextFormatter.formatPrice(getContext(), new PriceFormat(), priceInfo.ticketPrice, true);
            BaseViewUtils.setTextOrHide(downloadDurationView, downloadDurationText);
        }
    }

    public synchronized void setLoading(boolean loading) {
        this.loading = loading;
        // The method is synchronized on this row and requires progressLoadMarker to exist.
        // INVISIBLE keeps the marker's space in the layout, where GONE would not.
        progressLoadMarker.setVisibility(loading ? VISIBLE : INVISIBLE);
    }

    /**
     * Returns the icon resource for the entry, depending on whether it carries price information.
     *
     * @param isOnline whether price information is present
     */
    public abstract int iconResource(boolean isOnline);

    /**
     * Returns the layout resource that is inflated in the constructor.
     */
    public abstract int layoutResource();
}
