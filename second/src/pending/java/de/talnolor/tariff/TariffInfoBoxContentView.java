/*
 * Fills a tariff info box layout from a TariffDefinition.Info and hides each part whose data is
 * missing. Either constructor inflates the layout and caches its child views through initViews.
 * setTariffInfoBox then writes the icon, header, description, from/to route and price into those
 * views. Header messages are resolved through the config group named by the caller, and each
 * message adds an icon to the header text view. At the same time it builds one content description
 * for the whole box from the header, description, route and price text.
 */
package de.talnolor.tariff;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.talnolor.android.R;
import de.talnolor.ui.view.TextViewWithIcons;

import app.core.data.TariffDefinition;
import app.core.util.TariffPriceUtils;
import app.core.util.BaseViewUtils;
import app.core.tariff.format.TariffTextFormatter;
import app.core.config.messages.entries.ConfigEntry;
import app.core.config.messages.entries.ConfigGroup;
import app.core.config.messages.entries.ConfigRegistry;
import app.core.model.TariffMessage;
import app.core.ui.adapter.TariffMessageAdapterSource;
import app.core.ui.span.IconSpan;

import java.util.ArrayList;
import java.util.List;

import common.strings.builder.helper.MessageBuilder;
import shared.text.base.common.util.TariffTextUtils;

public class TariffInfoBoxContentView extends ConstraintLayout {

    /**
     * Child views found in initViews from the inflated layout; they are public so callers can
     * reach them directly.
     */
    public ImageView iconView;
    public TextViewWithIcons headerBoxText;
    public TextView descText;
    public TextView priceText;
    public TextView pricePrefixText;
    public TextView priceSuffixText;
    public TextView fromText;
    public TextView toText;
    public View fromToGroup;

    public TariffInfoBoxContentView(Context context) {
        super(context);
        initViews();
    }

    public TariffInfoBoxContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflating with this view as the root attaches the layout's children to this
     * ConstraintLayout, so every findViewById below searches that inflated content.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_tariff_info_content, this);
        iconView = findViewById(de.talnolor.common.R.id.image_tariff_info_icon);
        headerBoxText = findViewById(R.id.header_box_text_with_icons);
        descText = findViewById(de.talnolor.common.R.id.text_tariff_info_desc);
        priceText = findViewById(de.talnolor.common.R.id.text_tariff_info_price);
        pricePrefixText = findViewById(de.talnolor.common.R.id.text_tariff_info_price_prefix);
        priceSuffixText = findViewById(de.talnolor.common.R.id.text_tariff_info_price_suffix);
        fromText = findViewById(de.talnolor.common.R.id.text_tariff_info_from);
        toText = findViewById(de.talnolor.common.R.id.text_tariff_info_to);
        fromToGroup = findViewById(de.talnolor.common.R.id.group_tarif_info_from_to);
    }

    /**
     * Uses the full form, with no line limits on the header and description.
     */
    public void setTariffInfoBox(final @NonNull TariffDefinition.Info tariffInfoBox, final @NonNull String messagesConfigEntry) {
        setTariffInfoBox(tariffInfoBox, messagesConfigEntry, false);
    }

    public void setTariffInfoBox(final @NonNull TariffDefinition.Info tariffInfoBox, final @NonNull String messagesConfigEntry, final boolean shortVersion) {
        headerBoxText.setMaxLines(shortVersion ? 1 : Integer.MAX_VALUE);
        final Context context = getContext();
        final ConfigGroup configGroup = ConfigRegistry.getInstance(getContext()).entries
                .get(messagesConfigEntry);

    final List<TariffMessage> headerText = new TariffMessageAdapterSource.Builder(configGroup).build(tariffInfoBox);
        final ArrayList<Integer> icons = new ArrayList<>();

        final SpannableStringBuilder iconSpannableStringBuilder = new SpannableStringBuilder();

        final SpannableStringBuilder headerText1 = new SpannableStringBuilder();
        icons.clear();
        // Each header message adds one icon resource id to icons, in message order; entries whose
        // config kind is TEXT_ICON also add their formatted text to the icon span builder.
        for (int i = 0, headerTextSize = headerText.size(); i < headerTextSize; i++) {
            final TariffMessage message = headerText.get(i);
            iconSpannableStringBuilder.append(" ");
            ConfigEntry configEntry = configGroup != null
                    ? configGroup.getEntry(message)
                    : null;
            if (configEntry != null && configEntry.type == ConfigEntry.Kind.TEXT_ICON) {
                iconSpannableStringBuilder.append(" ")
                        .append(TariffTextFormatter.formatText(message))
                        .append(" ");
            }
            // Each message's icon id is added to icons whether or not a text is built for it, so
            // the header can show icons even without text.
            final int iconResId = TariffPriceUtils.getIconResId(context, message);
            iconSpannableStringBuilder.append(" ", new IconSpan(context, iconResId),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            icons.add(iconResId);

            CharSequence charSequence = TariffTextUtils.buildText(context,
                    message.getTitle(),
                    TariffTextFormatter.formatText(message),
                    false);
            if (!TextUtils.isEmpty(charSequence)) {
                headerText1.append(charSequence);
                headerText1.append(";");
            }
        }

        // Hands the collected ids to the header view; an empty list passes no icons.
        headerBoxText.setIconsByResIds(icons);

        boolean hasIcon = tariffInfoBox.iconName != null;
        if (hasIcon) {
            // The icon name is looked up as a drawable with the prefix "haf_", so an iconName of
            // "zone" becomes "haf_zone".
            String iconName = MessageBuilder.newBuilder("haf_")
                                            .append(tariffInfoBox.iconName)
                                            .toString();
            final int iconResId = getContext().getResources().getIdentifier(iconName, "drawable",
                    getContext().getPackageName());
            iconView.setImageResource(iconResId);
            // getIdentifier returns 0 when no drawable has that name, so an unknown name hides the
            // icon view instead of showing an empty image.
            hasIcon = iconResId != 0;
        }
        BaseViewUtils.setVisible(iconView, hasIcon);

        // Parts are joined with a '.' and no space; a header "Day ticket" and a description "Valid
        // all day" give "Day ticket.Valid all day.".
        StringBuilder contentDesc = new StringBuilder();
        final boolean hasHeaderText = tariffInfoBox.headerText != null;
        if (hasHeaderText) {
            contentDesc.append(tariffInfoBox.headerText).append('.');
        }
        String headerTxt = tariffInfoBox.headerText;
        // An empty or null header clears the text and content description and hides the view; a
        // non-empty one sets a null content description so the text itself is read.
        if (headerBoxText != null) {
            if (headerTxt == null || headerTxt.length() == 0) {
                headerBoxText.setText("");
                headerBoxText.setContentDescription("");
                headerBoxText.setVisibility(GONE);
            } else {
                headerBoxText.setText(headerTxt);
                headerBoxText.setContentDescription(null);
                headerBoxText.setVisibility(VISIBLE);
            }
        }
        final boolean hasIcons = icons.size() > 0;
        // This runs after the block above, so its result decides the final visibility: the header
        // view stays visible when there are icons, even if the header text is null.
        BaseViewUtils.setVisible(headerBoxText, hasHeaderText || hasIcons);

        final String desc = tariffInfoBox.description;
        final boolean hasDescription = desc != null;
        if (hasDescription) {
            descText.setText(desc);
            contentDesc.append(desc).append('.');
        }
        BaseViewUtils.setVisible(descText, hasDescription);
        descText.setSingleLine(shortVersion);


        final String fromName = tariffInfoBox.fromName;
        // The route is shown only when both ends are present; a single name leaves the whole
        // from/to group hidden.
        final boolean hasFromTo = fromName != null && tariffInfoBox.toName != null;
        if (hasFromTo) {
            fromText.setText(fromName);
            toText.setText(tariffInfoBox.toName);

            contentDesc.append(getContext().getString(
            de.talnolor.common.R.string.haf_descr_from_to, tariffInfoBox.fromName,
            tariffInfoBox.toName)).append('.');
        }
        BaseViewUtils.setVisible(fromToGroup, hasFromTo);

        // price is read without a null check, so it must be non-null; an empty string hides the
        // price together with its prefix and suffix.
        final boolean hasPrice = !tariffInfoBox.price.isEmpty();
        if (hasPrice) {
            priceText.setText(tariffInfoBox.price);
            BaseViewUtils.setTextOrHide(pricePrefixText, tariffInfoBox.pricePrefix);
            BaseViewUtils.setTextOrHide(priceSuffixText, tariffInfoBox.priceSuffix);

            // The spoken price joins the prefix, the price and a non-empty suffix in that order,
            // passing a space after the prefix and ", " as the separator before the suffix.
            String price = tariffInfoBox.pricePrefix != null
                    ? MessageBuilder.appendTo(new StringBuilder(), tariffInfoBox.pricePrefix, " ")
                    : "";
            if (!tariffInfoBox.price.isEmpty()) {
                price = MessageBuilder.newBuilder(price).append(tariffInfoBox.price).toString();
            }
            if (tariffInfoBox.priceSuffix != null && !tariffInfoBox.priceSuffix.isEmpty()) {
                price = MessageBuilder.withSeparator(price, ", ").append(tariffInfoBox.priceSuffix).toString();
            }
            contentDesc.append(price);
        } else {
            BaseViewUtils.setVisible(pricePrefixText, false);
            BaseViewUtils.setVisible(priceSuffixText, false);
        }
        BaseViewUtils.setVisible(priceText, hasPrice);
        // Set on the container so that the assembled description covers the whole box.
        setContentDescription(contentDesc.toString());
    }
}
