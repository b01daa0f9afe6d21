package de.talnolor.tariff;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talnolor.android.R;
import de.talnolor.ui.view.CustomListView;

import app.core.data.TariffDefinition;
import app.core.util.BaseViewUtils;
import app.core.config.messages.entries.ConfigRegistry;
import app.core.ui.adapter.TariffMessageAdapter;
import app.core.ui.listener.ListItemClickListener;

/**
 * Composite{@link View} consisting out of a {@link TariffInfoBoxContentView},
 * an additional subline and a upper and lower {@link CustomListView}
 * each showing a list of {@link  TariffMessage} elements.
 */
public class TariffInfoBoxView extends LinearLayout {

    /**
     * Upper and lower message lists sit around the content view. They are filled from the header
     * and footer config groups.
     */
    public TariffInfoBoxContentView contentView;

    public TextView sublineText;
    public LinearLayout sublineContainer;

    public CustomListView upperMessageList;
    public CustomListView lowerMessageList;

    public TariffInfoBoxView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext())
                      .inflate(R.layout.haf_view_tariff_info_box, this);

        contentView = findViewById(de.talnolor.common.R.id.tariff_info_content);

        sublineText = findViewById(de.talnolor.common.R.id.text_tariff_info_subline);
        sublineContainer = findViewById(de.talnolor.common.R.id.container_tariff_info_subline);

        upperMessageList = findViewById(de.talnolor.common.R.id.rt_upper_message_list);
        lowerMessageList = findViewById(de.talnolor.common.R.id.rt_lower_message_list);
    }

    /**
     * Sets a {@link TariffDefinition.Info} and all its sub-objects to the views and lists
     * in this view. Content of message lists might consist out of
     * config entries, rendered with the respective {@link ConfigGroup}
     *
     * @param tariffInfoBox {@link TariffDefinition.Info} filled with data
     */
    public void setTariffInfoBox(final @NonNull TariffDefinition.Info tariffInfoBox) {
        // The content view uses the "TariffOverviewBoxInfo" config group in its full-length form.
        contentView.setTariffInfoBox(tariffInfoBox, "TariffOverviewBoxInfo");

        final String subLine = tariffInfoBox.subline;
        final boolean hasSubline = subLine != null;
        if (hasSubline) {
            sublineText.setText(subLine);
        }
        // The whole subline container is hidden when subline is null. An empty string still shows
        // it.
        BaseViewUtils.setVisible(sublineContainer, hasSubline);

        ConfigRegistry configRegistry = ConfigRegistry.getInstance(getContext());
        // Both lists get fresh adapters built from the same tariffInfoBox and differ only in their
        // config group. Each item click goes through a new ListItemClickListener.
        upperMessageList.setAdapter(new TariffMessageAdapter<>(getContext(),
                configRegistry.entries.get("TariffOverviewBoxHeader"),
                tariffInfoBox));
        upperMessageList.setOnItemClickListener(new ListItemClickListener(getContext()));

        lowerMessageList.setAdapter(new TariffMessageAdapter<>(getContext(),
                configRegistry.entries.get("TariffOverviewBoxFooter"),
                tariffInfoBox));
        lowerMessageList.setOnItemClickListener(new ListItemClickListener(getContext()));
    }
}
