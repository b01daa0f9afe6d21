/*
 * Displays a group of station table entries held by a StationTableViewModel. The constructor
 * creates the model through the overridable createViewModel, inflates the layout into this view
 * and caches the child views. setEntries copies the entries and display options into the model and
 * redraws; setViewModel swaps the model and redraws. updateView copies model values into each
 * cached view that exists, trims the time text once layout is done, and rebuilds the upper message
 * list only when the journey changes.
 */
package de.talnolor.ui.stationtable.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.CustomListView;
import de.talnolor.ui.view.ProductSignetView;

import app.core.util.AppFlags;
import app.core.util.BaseViewUtils;
import app.main.config.registry.ConfigRegistry;
import app.stationtable.viewmodel.StationTableViewModel;
import app.data.DirectionInfo;
import app.data.StationTableEntry;
import app.ui.adapter.AbstractJourneyAdapter;
import app.ui.adapter.JourneyAdapter;
import app.ui.adapter.TariffMessageAdapter;

import java.util.List;

/**
 * Displays a group of station table entries
 */
public class StationTableEntryGroupedView extends LinearLayout {

    /**
     * Set in the constructor and replaced by setViewModel; when it is null, updateView does
     * nothing.
     */
    public StationTableViewModel viewModel;

    public TextView directionView;
    public TextView timeView;
    public TextView anabStationView;
    public TextView platformView;
    public ImageView productIconView;
    public ProductSignetView productSignet;
    public TextView arrowView;

    public CustomListView upperMessageList;

    /**
     * Holds the adapter for the journey last shown; updateView compares its journeyId with the
     * current journey to decide whether to rebuild.
     */
    public JourneyAdapter adapter;

    /*
     * Constructors
     */
    public StationTableEntryGroupedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs before a subclass's own field initializers, so overrides of createViewModel
        // must not depend on them.
        this.viewModel = createViewModel();

        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // are looked up from the result.
        View inflatedLayout = LayoutInflater.from(getContext()).inflate(R.layout.haf_view_stationtable_entry_grouped, this, true);
        productSignet = inflatedLayout.findViewById(de.talnolor.common.R.id.text_line_name);
        arrowView = inflatedLayout.findViewById(de.talnolor.common.R.id.text_arrow);
        directionView = inflatedLayout.findViewById(de.talnolor.common.R.id.text_direction);
        anabStationView = inflatedLayout.findViewById(de.talnolor.common.R.id.text_anabstation);
        platformView = inflatedLayout.findViewById(de.talnolor.common.R.id.text_platform);
        productIconView = inflatedLayout.findViewById(de.talnolor.common.R.id.image_product_icon);
        timeView = inflatedLayout.findViewById(de.talnolor.common.R.id.text_time);


        upperMessageList = inflatedLayout.findViewById(de.talnolor.common.R.id.rt_connection_upper_message_list);
    }


    /*
     * Member functions
     */
    @Nullable
    public TariffMessageAdapter createAdapter(StationTableEntry listEntry){
        // Builds a message adapter from the "StationBoardJourney" config and the entry id;
        // subclasses may return null to suppress the message list.
        ConfigRegistry configRegistry = ConfigRegistry.getInstance(getContext());
        return new TariffMessageAdapter<StationTableEntry>(getContext(),
                configRegistry.configs.get("StationBoardJourney"), listEntry.getId(), false);
    }

    public StationTableViewModel createViewModel() {
        return new StationTableViewModel(getContext());
    }

    @SuppressLint("RtlHardcoded")
    public final void updateView() {
        if (viewModel == null) {
            return;
        }

        if (platformView != null) {
            // The platform text is shown only when it is non-empty; its colour is applied either
            // way.
            BaseViewUtils.bindText(platformView, viewModel.getPlatform(), !TextUtils.isEmpty(viewModel.getPlatform()));
            platformView.setTextColor(viewModel.getPlatformColor());
        }

        if (directionView != null) {
            directionView.setMaxLines(viewModel.getMaxLines());
            directionView.setEllipsize(viewModel.getEllipsize());
            directionView.setText(viewModel.getDirectionText());

            // On tablets the direction text is right-aligned.
            if (AppFlags.isTablet(getContext())) {
                directionView.setGravity(Gravity.RIGHT);
            }
        }

        // The arrow follows viewModel.forward, which setEntries copies from isArrForList: true
        // gives the right arrow and false the left.
        String arrowText = viewModel.context.getString(viewModel.forward ? de.talnolor.common.R.string.haf_arrow_right
                : de.talnolor.common.R.string.haf_arrow_left);
        if (arrowView != null) {
            arrowView.setText(arrowText);
        }
        if (anabStationView != null) {
            BaseViewUtils.bindText(anabStationView, viewModel.getAnabStation(), viewModel.anabStationVisible);
        }

        if (productIconView != null) {
            productIconView.setImageBitmap(viewModel.getProductBitmap());
        }
        // The icon is visible only when a bitmap exists and the config flag is on; the flag
        // defaults to true, so a missing key still shows the icon.
        BaseViewUtils.bindVisibility(productIconView, viewModel.getProductBitmap() != null && MainConfig.instance.getBoolean("HVV_STATIONTABLE_SHOW_PRODUCTICONS", true));

        if (productSignet != null) {
            productSignet.setProductAndVisibility(viewModel.getJourney());
        }

        // Re-set LayoutParams to trigger measurement
        if (timeView != null) {
            // Setting the same layout params again requests a new layout pass, so the width read
            // in the posted runnable reflects the current content.
            timeView.setLayoutParams(timeView.getLayoutParams());

            if (timeView != null) {
                // The posted runnable runs after that layout pass. The time is replaced only when
                // the content width is positive and text exists; for example, width 200 with
                // paddings 8 and 8 gives 184 > 0, so the text is trimmed to fit. The full width,
                // not the content width, is passed to getTrimmedTime.
                timeView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Switch time between long and short depending on available space
                        if (timeView.getWidth() - timeView.getPaddingRight() - timeView.getPaddingLeft() > 0 && timeView.getText().length() > 0) {
                            timeView.setText(StationTableEntryGroupedView.this.viewModel.getTrimmedTime(timeView.getPaint(), timeView.getWidth()));
                        }
                    }
                });
            }
        }

        if (upperMessageList != null && viewModel.getJourney() != null) {
            StationTableEntry listEntry = viewModel.getJourney();
            // Use preformed adapter if possible
            if (adapter == null || adapter.journeyId != viewModel.getJourney().getId()) {

                AbstractJourneyAdapter newAdapter = createAdapter(listEntry);
                adapter = newAdapter;
                // The list and its divider are shown only for a non-null adapter with at least one
                // item. Otherwise both are hidden and the model's upperMessageAdapter is cleared.
                if ((newAdapter != null) && newAdapter.getCount() > 0) {
                    upperMessageList.setAdapter(adapter);
                    upperMessageList.setVisibility(View.VISIBLE);
                    BaseViewUtils.bindVisibility(findViewById(de.talnolor.common.R.id.rt_upper_message_list_divider), true);
                    viewModel.upperMessageAdapter = adapter.getMessageAdapter();
                } else {
                    upperMessageList.setVisibility(View.GONE);
                    BaseViewUtils.bindVisibility(findViewById(de.talnolor.common.R.id.rt_upper_message_list_divider), false);
                    viewModel.upperMessageAdapter = null;
                }
            }

        }
        // Update Content Description
        setContentDescription(viewModel.getContentDescription());
    }

    /**
     * Requires a non-null viewModel, because the fields are written without a null check.
     * isArrForList becomes the model's forward flag, which picks the arrow direction.
     */
    public final void setEntries(List<StationTableEntry> listEntries, boolean isArrForList, boolean isRealtimeEnabled,
                           int platformBgColor, DirectionInfo directionInfo,
                           boolean anabstationReferenceVisible) {
        viewModel.setJourneys(listEntries);
        viewModel.forward = isArrForList;
        viewModel.setDepartureMode(isRealtimeEnabled);
        viewModel.platformColor = platformBgColor;
        viewModel.directionInfo = directionInfo;
        viewModel.anabStationVisible = anabstationReferenceVisible;
        updateView();
    }

    /**
     * Accepts null; updateView then returns without touching the child views.
     */
    public void setViewModel(StationTableViewModel viewModel) {
        this.viewModel = viewModel;
        updateView();
    }
}
