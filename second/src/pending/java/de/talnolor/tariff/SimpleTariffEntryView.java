/*
 * Defines a compact tariff row whose layout has a second price text for unavailable tariffs. The
 * whole row becomes the click target instead of the buy button. It plugs into TariffEntryView by
 * overriding the layout id and the view lookup, which the base constructor calls, and the price
 * and click hooks used by setTariffDefinition and the host.
 */
package de.talnolor.tariff;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.talnolor.common.R;

import app.core.tariff.TariffFormatter;

public class SimpleTariffEntryView extends TariffEntryView {

    /**
     * Has no initializer, so the value assigned in initViews during the superclass constructor is
     * kept. An initializer here would overwrite it afterwards.
     */
    public TextView noTariffView;

    public SimpleTariffEntryView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();

        noTariffView = findViewById(R.id.text_tariff_price_no_tariff);
    }

    @Override
    public int getLayoutId() {
        return de.talnolor.android.R.layout.haf_view_tariff_entry_simple;
    }

    @Override
    public void appendPriceText(StringBuilder sb) {
        if (priceView != null) {

            priceView.setText(tariff.price);
            noTariffView.setText(tariff.price);

            // INVISIBLE rather than GONE keeps both texts' space, so exactly one of the two
            // overlapping price views shows.
            priceView.setVisibility(tariff.isAvailable() ? View.VISIBLE : View.INVISIBLE);
            noTariffView.setVisibility(tariff.isAvailable() ? View.INVISIBLE : View.VISIBLE);

            // Appended whenever the price is non-null, even if it is empty, unlike the base class,
            // which skips empty prices.
            if (tariff.price != null) {
                sb.append(tariff.price);
                sb.append('.');
            }
        }
    }

    @Override
    public void setTariffClickListener(@NonNull ExternalLinkListener externalLinkListener) {
        // Only available tariffs make the whole row clickable. The buy-button handlers of the base
        // class are not installed here.
        if (tariff != null && tariff.isAvailable()) {
            setOnClickListener(new TariffFormatter(this, externalLinkListener));
        } else {
            setClickable(false);
        }
    }
}
