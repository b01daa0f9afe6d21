/*
 * Shows one journey in a vertical layout: product icon, line signet, direction text,
 * departure/arrival time and a list of realtime messages. The child views are looked up once in
 * the constructor, and the setters only change their content and visibility. setJourney and
 * setMessageAdapter each store their argument in a field and then call updateContentDescription.
 * The accessibility text is built from both fields, so it reflects the latest journey and adapter
 * together, whichever was set last.
 */
package de.talnolor.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.talnolor.android.R;

import app.base.util.ProductIconInfo;
import app.core.util.BaseViewUtils;
import app.core.util.AppFlags;
import app.core.tariff.format.TariffTextFormatter;
import app.base.data.Journey;
import app.base.data.RtMessage;
import app.base.ui.adapter.MessageAdapter;

import lib.support.text.common.util.TariffTextUtils;

public class JourneyDirectionView extends LinearLayout {

    public ImageView productIcon;
    public TextView directionText;
    public View messageListSpace;
    public CustomListView messageList;
    public MessageAdapter<RtMessage> messageAdapter;
    public Journey journey;
    public TextView depArrTimeText;
    public ProductSignetView productSignet;

    public JourneyDirectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.haf_view_journey_direction, this, true);
        setOrientation(LinearLayout.VERTICAL);

        productIcon = findViewById(de.talnolor.common.R.id.image_product_icon);
        productSignet = findViewById(de.talnolor.common.R.id.text_line_name);
        directionText = findViewById(de.talnolor.common.R.id.text_direction);
        messageListSpace = findViewById(de.talnolor.common.R.id.rt_message_list_space);
        messageList = findViewById(de.talnolor.common.R.id.rt_iconized_message_list);
        depArrTimeText = findViewById(de.talnolor.common.R.id.text_line_dep_arr_time);
    }

    /**
     * Each part is skipped when its field is null. The "; " separator is added only when a journey
     * part already exists, so both parts together give "prefix name arrow direction; message
     * description".
     */
    public final void updateContentDescription() {
        SpannableStringBuilder description = new SpannableStringBuilder();

        if (journey != null) {
            Context context = getContext();
            String lineName = context.getString(de.talnolor.common.R.string.haf_descr_section_prefix_block) + " " + TariffTextUtils.getAccessibleText(journey.getName());
            if (journey.getDirection() != null) {
                lineName = lineName + " "
                        + context.getString(de.talnolor.common.R.string.haf_descr_arrow_right)
                        + " "
                        + journey.getDirection();
            }
            description.append(lineName);
        }

        if (messageAdapter != null) {
            if (description.length() > 0) {
                description.append("; ");
            }
            description.append(messageAdapter.getDescription());
        }

        setContentDescription(description);
    }

    public void setDepArrTimes(@Nullable String depArrTimes) {
        // The visibility flag depends only on null, so an empty string is still passed with
        // visible set to true.
        BaseViewUtils.setTextAndVisibility(depArrTimeText, depArrTimes, depArrTimes != null);
    }

    @SuppressLint("RtlHardcoded")
    public void setJourney(@Nullable Journey journey) {
        this.journey = journey;
        // The description is refreshed before the null check, so clearing the journey also removes
        // its text from the description.
        updateContentDescription();

        // With a null journey, the icon, signet and direction views keep whatever the previous
        // journey put into them.
        if (journey == null) {
            return;
        }

        Drawable drawable = new ProductIconInfo(getContext(), journey).getDrawable();
        // The icon view is hidden when ProductIconInfo yields no drawable.
        BaseViewUtils.setVisible(productIcon, drawable != null);
        productIcon.setImageDrawable(drawable);
        productSignet.setProductAndVisibility(journey);

        // A null or empty direction leaves directionText unchanged. In RTL mode the gravity is set
        // to RIGHT, and nothing here ever sets it back.
        if (journey.getDirection() != null && !journey.getDirection().isEmpty()) {
            directionText.setText(TariffTextFormatter.getDirectionText(getContext(), journey, true));
            if (AppFlags.isRtl(getContext()))
                directionText.setGravity(Gravity.RIGHT);
        }
    }

    public void setMessageAdapter(@Nullable MessageAdapter<RtMessage> adapter) {
        this.messageAdapter = adapter;
        updateContentDescription();

        // findViewById returns null when the inflated layout lacks the id, hence the guard before
        // attaching the adapter.
        if (messageList != null) {
            messageList.setAdapter(adapter);
        }

        // The list and its spacer are shown together, and only when the adapter exists and holds
        // at least one message.
        boolean visible = adapter != null && adapter.getMessageCount() > 0;
        BaseViewUtils.setVisible(messageList, visible);
        BaseViewUtils.setVisible(messageListSpace, visible);
    }
}
