/*
 * Renders one tariff as a card row with name, description, details, price, buy and info buttons,
 * and three message lists. initViews inflates the layout given by getLayoutId and caches the
 * children. setTariffDefinition fills them and builds a spoken content description from the
 * visible texts. Subclasses change the layout and the price and click behaviour through the
 * overridable hooks. initViews runs inside the constructor, so overrides must not depend on
 * subclass field initializers.
 */
package de.talnolor.tariff;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import de.talnolor.common.R;
import de.talnolor.data.ExternalLink;
import de.talnolor.ui.view.CustomListView;

import app.core.tariff.AdditionalInfoClickHandler;
import app.core.tariff.TariffBuyClickHandler;
import app.core.tariff.TariffClickHandler;
import app.core.tariff.TariffDefinition;
import app.core.util.BaseViewUtils;
import app.core.config.messages.display.ConfigRegistry;
import app.core.ui.adapter.TariffMessageAdapter;
import app.core.ui.listener.ListItemClickListener;

public class TariffEntryView extends FrameLayout {

    public static final int NONE = 0;

    public TextView nameView;
    public TextView descriptionView;
    public TextView detailsView;
    public TextView priceView;
    public View container;
    public Button buyButton;
    public View ticketBackground;
    public Button additionalInfoButton;
    /**
     * The tariff shown, set by setTariffDefinition. isBuyable and the price code read it without a
     * null check, so they need it to be set first.
     */
    public TariffDefinition.TariffData tariff;
    public CustomListView upperMessageList;
    public CustomListView lowerMessageList;
    public CustomListView iconizedMessageList;

    public TariffEntryView(Context context) {
        super(context);
        // Calls the overridable initViews, and through it getLayoutId, before any subclass
        // constructor body runs.
        initViews();
    }

    public void initViews() {
        // The row itself is hidden from accessibility. The content description is placed on the
        // ticket background or the inflated container instead.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Inflated without attaching so the returned root can be kept as container, then added
        // explicitly.
        container = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        addView(container);

        nameView = findViewById(R.id.text_tariff_name);
        descriptionView = findViewById(R.id.text_tariff_description);
        detailsView = findViewById(R.id.text_tariff_details);
        priceView = findViewById(R.id.text_tariff_price);
        buyButton = findViewById(R.id.button_tariff_buy);
        ticketBackground = findViewById(de.talnolor.android.R.id.image_ticket_background);
        additionalInfoButton = findViewById(R.id.button_tariff_additional_info);

        upperMessageList = findViewById(R.id.rt_upper_message_list);
        lowerMessageList = findViewById(R.id.rt_lower_message_list);
        iconizedMessageList = findViewById(R.id.rt_iconized_message_list);
    }

    public void appendPriceText(StringBuilder sb) {
        if (priceView != null) {
            // An empty or null price hides the view and adds nothing to the spoken text.
            boolean availablePrice = !TextUtils.isEmpty(tariff.price);
            BaseViewUtils.setTextAndVisibility(priceView, tariff.price, availablePrice);
            if (availablePrice) {
                sb.append(tariff.price);
                sb.append('.');
            }
        }
    }

    /**
     * A tariff is buyable only when it is available and has buy text.
     */
    public final boolean isBuyable() {
        return !TextUtils.isEmpty(tariff.buyText) && tariff.isAvailable();
    }

    public void setAdditionalInfoClickListener(@NonNull ExternalLinkListener externalLinkListener) {
        if (additionalInfoButton != null) {
            additionalInfoButton.setOnClickListener(new AdditionalInfoClickHandler(this, externalLinkListener));
        }
    }

    public void setTariffClickListener(@NonNull ExternalLinkListener externalLinkListener) {
        if (buyButton != null) {
            buyButton.setOnClickListener(new TariffBuyClickHandler(this, externalLinkListener));
        }

        // Call after setTariffDefinition has set a tariff, since isBuyable reads its fields. The
        // ticket background becomes a click target only for buyable tariffs.
        if (isBuyable() && ticketBackground != null) {
            ticketBackground.setOnClickListener(new TariffClickHandler(this, externalLinkListener));
        }
    }

    public void setTariffDefinition(TariffDefinition.TariffData tariff, boolean showAdditionalInfoButton) {
        this.tariff = tariff;
        if (tariff != null) {
            // Collects each shown text followed by a period, with no spaces. For example, name
            // "Single" and price "2.90" give "Single.2.90.".
            StringBuilder sb = new StringBuilder();

            if (nameView != null) {
                // The name counts as present whenever it is non-null, so an empty name is shown.
                // Description and details, by contrast, are hidden when empty.
                boolean availableName = this.tariff.name != null;
                BaseViewUtils.setTextAndVisibility(nameView, this.tariff.name, availableName);
                if (availableName) {
                    sb.append(this.tariff.name);
                    sb.append('.');
                }
            }

            if (descriptionView != null) {
                boolean availableDesc = !TextUtils.isEmpty(this.tariff.description);
                BaseViewUtils.setTextAndVisibility(descriptionView, this.tariff.description, availableDesc);

                if (availableDesc) {
                    sb.append(this.tariff.description);
                    sb.append('.');
                }
            }

            if (detailsView != null) {
                boolean availableDetails = !TextUtils.isEmpty(this.tariff.details);
                BaseViewUtils.setTextAndVisibility(detailsView, this.tariff.details, availableDetails);

                if (availableDetails) {
                    sb.append(this.tariff.details);
                    sb.append('.');
                }
            }

            // Overridable, so a subclass decides how the price is shown and whether it is spoken.
            appendPriceText(sb);

            if (buyButton != null) {
                BaseViewUtils.setTextAndVisibility(buyButton, this.tariff.buyText, isBuyable());

                if (isBuyable()) {
                    sb.append(this.tariff.buyText);
                    sb.append('.');
                }
            }
            // The info button appears only when the caller asks for it, the layout has it and the
            // tariff carries additional info. In every other case it is hidden.
            boolean additionalInfoAvailable = showAdditionalInfoButton && additionalInfoButton != null && this.tariff.additionalInfo != null;
            if (additionalInfoAvailable) {
                additionalInfoButton.setText(this.tariff.additionalInfo.getText());
            }
            BaseViewUtils.setVisible(additionalInfoButton, additionalInfoAvailable);

            ConfigRegistry configRegistry = ConfigRegistry.getInstance(getContext());

            // Each list draws its messages from its own config group: fare header, fare footer and
            // fare info. Only the header and footer lists react to item clicks.
            upperMessageList.setAdapter(new TariffMessageAdapter<>(getContext(), configRegistry.entries.get("TariffDetailsFareHeader"), tariff));
            upperMessageList.setOnItemClickListener(new ListItemClickListener(getContext()));

            lowerMessageList.setAdapter(new TariffMessageAdapter<>(getContext(), configRegistry.entries.get("TariffDetailsFareFooter"), tariff));
            lowerMessageList.setOnItemClickListener(new ListItemClickListener(getContext()));

            iconizedMessageList.setAdapter(new TariffMessageAdapter<>(getContext(), configRegistry.entries.get("TariffDetailsFareInfo"), tariff));

            // The spoken summary goes on the ticket background if the layout has one, otherwise on
            // the inflated container.
            if (ticketBackground != null) {
                ticketBackground.setContentDescription(sb.toString());
            } else {
                container.setContentDescription(sb.toString());
            }

        } else {
            // A null tariff clears all texts, drops the click handlers and adapters, and hides
            // both buttons.
            nameView.setText(null);
            descriptionView.setText(null);
            detailsView.setText(null);
            priceView.setText(null);

            buyButton.setText(null);
            buyButton.setOnClickListener(null);
            BaseViewUtils.setVisible(buyButton, false);

            if (ticketBackground != null) {
                ticketBackground.setOnClickListener(null);
            }

            additionalInfoButton.setText(null);
            additionalInfoButton.setOnClickListener(null);
            BaseViewUtils.setVisible(additionalInfoButton, false);

            upperMessageList.setAdapter(null);
            lowerMessageList.setAdapter(null);
            iconizedMessageList.setAdapter(null);
        }
    }

    public TariffEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @LayoutRes
    public int getLayoutId() {
        return de.talnolor.android.R.layout.haf_view_tariff_entry;
    }

    public interface ExternalLinkListener {
        void onLinkClicked(@NonNull ExternalLink externalLink, String viewTag);
    }
}
