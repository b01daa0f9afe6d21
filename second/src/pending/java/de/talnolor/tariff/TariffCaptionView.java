/*
 * Renders the header above a group of tariffs. It shows caption text, an optional group icon, a
 * description and a row of message icons taken from the tariff messages. The constructor picks the
 * simple or full layout from MainConfig and looks up the child views once. The setters then fill
 * them independently, and each setter tolerates children absent from the chosen layout to a
 * differing degree.
 */
package de.talnolor.tariff;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.TextViewWithIcons;

import app.core.util.TariffPriceUtils;
import app.core.util.BaseViewUtils;
import app.core.tariff.format.TariffTextFormatter;
import app.core.config.messages.display.ConfigEntry;
import app.core.config.messages.display.ConfigGroup;
import app.core.config.messages.display.ConfigRegistry;
import app.core.data.TariffMessage;
import app.core.data.TariffMessages;
import app.core.ui.adapter.TariffMessageAdapterSource;
import app.core.ui.span.IconSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import support.text.common.util.format.TariffTextUtils;

public class TariffCaptionView extends FrameLayout {

    public TextViewWithIcons captionTextView;
    public ImageView iconView;
    public TextView descriptionView;
    public View dividerTop;
    public View dividerBottom;

    public TariffCaptionView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Only the SIMPLE layout mode uses the simple layout. Every other mode falls back to the
        // full caption layout.
        boolean showSimple = MainConfig.instance.getTariffLayoutMode() == MainConfig.TariffLayoutMode.SIMPLE;
        final int layoutId = showSimple ? R.layout.haf_view_tariff_caption_simple : R.layout.haf_view_tariff_caption;

        LayoutInflater.from(getContext()).inflate(layoutId, this, true);

        captionTextView = findViewById(R.id.textWithMessagingIcons);
        iconView = findViewById(de.talnolor.common.R.id.image_tariffgroup_icon);
        descriptionView = findViewById(de.talnolor.common.R.id.text_tariff_group_desc);
        dividerTop = findViewById(R.id.divider_top_tariff_caption_simple);
        dividerBottom = findViewById(R.id.divider_bottom_tariff_caption_simple);
    }

    public void setCaptionText(CharSequence text) {
        // The container hides for null or empty text. Empty text is still set on the view, while
        // null leaves the previous text in place.
        BaseViewUtils.setVisible(findViewById(de.talnolor.common.R.id.container_tariff_caption), !TextUtils.isEmpty(text));
        if (captionTextView != null && text != null) {
            captionTextView.setText(text);
        }
    }

    public void setIcon(String icon) {
        if (icon != null) {
            // Builds a drawable name from the icon key, for example "Bus" becomes "haf_bus". The
            // lowercasing uses Locale.ROOT so it does not depend on the device language.
            String resName = "haf_" + icon.toLowerCase(Locale.ROOT);
            int resourceId = getContext().getResources().getIdentifier(resName, "drawable", getContext().getPackageName());
            // getIdentifier returns 0 when no drawable matches, and in that case the icon's
            // visibility is left unchanged.
            if (resourceId > 0) {
                BaseViewUtils.setVisible(iconView, true);
                iconView.setImageResource(resourceId);
            }
        }
    }

    public void setMessages(@NonNull TariffMessages tariffClasses) {
        if (captionTextView != null) {
            Context context = getContext();
            // Display rules for the header icons come from the "TariffDetailsFareSetHeaderInfo"
            // group. The code also handles that group being absent when it looks up entries.
            ConfigGroup configGroup = ConfigRegistry.getInstance(getContext()).entries.get("TariffDetailsFareSetHeaderInfo");

            TariffMessageAdapterSource.Builder tariffMessageBuilder = new TariffMessageAdapterSource.Builder(configGroup);
            // Only messages that pass the group's filter become icons, in the filter's order.
            List<TariffMessage> tariffMessages = tariffMessageBuilder.filter(tariffClasses);

            List<Integer> iconIdList = new ArrayList<>();
            SpannableStringBuilder descriptionBuilder = new SpannableStringBuilder();
            SpannableStringBuilder spannableWithIcons = new SpannableStringBuilder();

            iconIdList.clear();
            // Each filtered message contributes exactly one resource id, so iconIdList has one
            // entry per message, in order.
            for (int i = 0; i < tariffMessages.size(); i++) {
                TariffMessage currentMessage = tariffMessages.get(i);
                int imageId;

                spannableWithIcons.append(" ");

                ConfigEntry configEntry = null;
                if (configGroup != null) {
                    configEntry = configGroup.getEntry(currentMessage);
                }

                // Messages configured as TEXT_ICON also put their text, padded with spaces, before
                // the icon placeholder.
                boolean isParsedAsIcon = configEntry != null && configEntry.type == ConfigEntry.Type.TEXT_ICON;
                if (isParsedAsIcon) {
                    spannableWithIcons.append(" ")
                            .append(TariffTextFormatter.getMessageText(currentMessage))
                            .append(" ");
                }

                // placeholder span that holds the message icon
                imageId = TariffPriceUtils.getIconResId(context, currentMessage);
                spannableWithIcons.append(" ", new IconSpan(context, imageId), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                iconIdList.add(imageId);

                CharSequence description = TariffTextUtils.formatDescription(context, currentMessage.getTitle(), TariffTextFormatter.getMessageText(currentMessage), false);
                if (!TextUtils.isEmpty(description)) {
                    descriptionBuilder.append(description);
                    descriptionBuilder.append(";");
                }

            }
            // Only the collected icon ids reach the caption view, which draws them next to its
            // text.
            captionTextView.setIconsByResIds(iconIdList);
        }
    }

    public void setTextAppearance(int resId) {
        if (captionTextView != null) {
            captionTextView.setTextAppearance(resId);
        }
    }

    public void setTextDescription(String text) {
        // Null or empty text leaves the description unchanged and does not hide it.
        if (text != null && !text.isEmpty()) {
            descriptionView.setText(text);
            BaseViewUtils.setVisible(descriptionView, true);
        }
    }
}
