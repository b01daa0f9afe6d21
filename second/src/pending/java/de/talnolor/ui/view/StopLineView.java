/*
 * Binds one stop of a journey into a grid row of line graphic, times, platforms, name with message
 * icons, cancellation notice, message list and accessibility description. The long setStop
 * overloads pack their arguments into a StopLineData and hand it to setStop(StopLineData), which
 * does all the work. That method changes the StopLineData it receives, switching off hidden or
 * duplicate times and caching platform texts and the content description, so a later bind with the
 * same data reuses them. showBottomDivider and showJourneyAbo are only read during setStop, so
 * they must be set before it.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.ui.view.perl.PerlView;

import core.app.util.ArrivalDepartureWidthSync;
import core.app.util.TimeFormatter;
import app.core.util.BaseViewUtils;
import app.core.tariff.format.TariffTextFormatter;
import app.core.data.Stop;
import core.app.data.TariffMessages;
import core.app.ui.stop.MessageAdapter;
import core.app.ui.stop.StopLineData;
import core.app.ui.stop.StopMessageSource;
import core.app.ui.stop.TariffMessageAdapterSource;

import java.util.ArrayList;

public class StopLineView extends GridLayout {
    public PerlView perlView;
    public StopTimeView arrivalTime;
    public StopTimeView departureTime;
    public TextViewWithIcons stopName;
    public TextView arrivalPlatform;
    public TextView departurePlatform;
    public TextView cancelText;
    public TextView additionalText;
    public CustomListView lowerMessageList;
    public View aboButton;

    /**
     * Last data passed to setStop; it holds the cached texts.
     */
    public StopLineData stopData;
    /**
     * Read only by setStop; changing it later has no effect until the next bind.
     */
    public boolean showBottomDivider = false;
    public boolean showJourneyAbo;
    /**
     * A View visibility constant resolved from the theme; the start divider shows only when it
     * equals VISIBLE.
     */
    public int dividerStartVisibility;

    public StopLineView(Context context,
                        AttributeSet attrs) {
        super(context, attrs);
        // Turns off GridLayout's automatic margins so children get no default spacing.
        setUseDefaultMargins(false);
        // Attaching to this view makes the inflated children direct grid children, found by the
        // lookups below.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_stop_line, this,
                true);

        perlView = findViewById(de.talnolor.common.R.id.perl);
        arrivalTime = findViewById(de.talnolor.common.R.id.stoptime_arrival);
        departureTime = findViewById(de.talnolor.common.R.id.stoptime_departure);
        stopName = findViewById(de.talnolor.common.R.id.text_stop_name);
        arrivalPlatform = findViewById(de.talnolor.common.R.id.text_platform_arrival);
        departurePlatform = findViewById(de.talnolor.common.R.id.text_platform_departure);
        cancelText = findViewById(de.talnolor.common.R.id.text_stop_cancel);
        additionalText = findViewById(de.talnolor.common.R.id.text_stop_additional);
        lowerMessageList = findViewById(de.talnolor.common.R.id.rt_lower_message_list);
        aboButton = findViewById(de.talnolor.common.R.id.button_journey_location_abo);

        final TypedArray taa = getContext().getTheme().obtainStyledAttributes(attrs, new int[]{android.R.attr.clickable},
                0,
                0);
        try {
            // Rows are clickable unless the XML sets android:clickable to false.
            setClickable(taa.getBoolean(0, true));
        } finally {
            taa.recycle();
        }

        // Read from the context's theme, not from this view's XML attributes.
        TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{de.talnolor.style.R.attr.perlDividerStartVisibility});
        // The theme value indexes BaseViewUtils.visibilities. When the attribute is missing, index 2
        // is used.
        dividerStartVisibility = BaseViewUtils.visibilities[typedArray.getInteger(0, 2)];
        typedArray.recycle();
    }

    public void setShowBottomDivider(boolean showBottomDivider) {
        this.showBottomDivider = showBottomDivider;
    }

    /**
     * Same as the next overload with times not forced into one line.
     */
    public final void setStop(
            Stop stop,
            ArrivalDepartureWidthSync setArrivalDepartureWidth,
            boolean isFirstStop,
            boolean isLastStop,
            boolean showPlatform,
            @Nullable TimeFormatter timeFormatter,
            boolean showTimes,
            MessageAdapter<? extends TariffMessages> messageTs,
            @Nullable CustomListView.OnItemClickListener messageListener,
            TariffMessageAdapterSource<? extends TariffMessages> adapterSource
    ) {
        setStop(stop, setArrivalDepartureWidth, isFirstStop, isLastStop, showPlatform, timeFormatter, showTimes, false,
                messageTs, messageListener, adapterSource);
    }

    public final void setStop(
            Stop stop,
            ArrivalDepartureWidthSync setArrivalDepartureWidth,
            boolean isFirstStop,
            boolean isLastStop,
            boolean showPlatform,
            @Nullable TimeFormatter timeFormatter,
            boolean showTimes,
            boolean showTimesInOneLine,
            MessageAdapter<? extends TariffMessages> messageTs,
            @Nullable CustomListView.OnItemClickListener messageListener,
            TariffMessageAdapterSource<? extends TariffMessages> adapterSource) {
        // Packs all arguments into a new StopLineData, so nothing is cached from an earlier bind.
        setStop(
                new StopLineData(
                        getContext(),
                        stop,
                        setArrivalDepartureWidth,
                        isFirstStop,
                        isLastStop,
                        showPlatform,
                        showTimes,
                        showTimesInOneLine,
                        messageTs,
                        messageListener,
                        adapterSource,
                        timeFormatter
                )
        );
    }

    /**
     * Everything displayed comes from stopData; the caller's object is kept and changed.
     */
    public final void setStop(StopLineData stopData) {
        this.stopData = stopData;

        // The message list may be absent, so it is only wired when found.
        if (lowerMessageList != null) {
            lowerMessageList.setAdapter(stopData.messageAdapter);
            lowerMessageList.setOnItemClickListener(stopData.messageClickListener);
        }

        // The line graphic takes its colour and style from the stop's line.
        perlView.setColor(this.stopData.line.getColor());
        perlView.setLineStyle(this.stopData.line.getLineStyle());

        // The line stubs are decided before the hidden-time checks below, so a time hidden by the
        // stop does not clear its stub; forceLines keeps both stubs whatever the flags say.
        if (!this.stopData.forceLines && !this.stopData.showArrival) {
            perlView.setUpperLineStyle(TalnolorDataTypes.LineStyle.NONE);
        }
        if (!this.stopData.forceLines && !this.stopData.showDeparture) {
            perlView.setLowerLineStyle(TalnolorDataTypes.LineStyle.NONE);
        }

        // These writes go into the shared StopLineData and so also affect later binds with the
        // same object.
        if (this.stopData.stop.isArrivalHidden()) {
            this.stopData.showArrival = false;
        }
        if (this.stopData.stop.isDepartureHidden()) {
            this.stopData.showDeparture = false;
        }

        // With this config flag, equal arrival and departure times, day offsets and cancellation
        // states show only the arrival time. Example: equal times, both on day offset 0 and
        // neither cancelled, leave just the arrival visible.
        if (MainConfig.instance.getBoolean("STOP_DISPLAY_ONLY_ONE_TIME_IF_THE_SAME", false) && this.stopData.showDeparture && this.stopData.showArrival && this.stopData.stop.getArrivalTime() == this.stopData.stop.getDepartureTime() && this.stopData.stop.getArrivalDayOffset() == this.stopData.stop.getDepartureDayOffset() && this.stopData.stop.isArrivalCancelled() == this.stopData.stop.isDepartureCancelled()) {
            this.stopData.showDeparture = false;
        }


        BaseViewUtils.setVisible(findViewById(de.talnolor.common.R.id.divider_bottom), showBottomDivider);
        // The start divider needs both the bottom divider flag and a VISIBLE theme setting.
        BaseViewUtils.setVisible(findViewById(de.talnolor.common.R.id.divider_bottom_start), showBottomDivider && dividerStartVisibility == View.VISIBLE);

        BaseViewUtils.setVisible(arrivalTime, stopData.showArrival);
        if (stopData.showArrival) {
            // The boolean tells the time view which side to show: false for arrival, true for
            // departure.
            arrivalTime.setStop(stopData, false);
        }
        BaseViewUtils.setVisible(departureTime, stopData.showDeparture);
        if (stopData.showDeparture) {
            departureTime.setStop(stopData, true);
        }

        String stationName = stopData.stop.getLocation().getName();
        SpannableStringBuilder stationNameBuilder = new SpannableStringBuilder(stationName);

        stopName.setText(stationNameBuilder);
        TariffMessageAdapterSource<? extends TariffMessages> adapterSource = stopData.messageSource;
        // Icons come from the message source, which is cast to StopMessageSource; without a source
        // the name gets no icons.
        stopName.setIconsByResIds(adapterSource != null ? ((StopMessageSource) adapterSource).iconResIds : new ArrayList<>());

        if (cancelText != null) {
            // Shown unless hidden when each displayed side is cancelled: only departure shown and
            // cancelled shows it; both shown with only arrival cancelled hides it. With neither
            // side shown the notice appears.
            if (!stopData.hideCancelled && (!stopData.showDeparture || stopData.stop.isDepartureCancelled()) && (!stopData.showArrival || stopData.stop.isArrivalCancelled())) {
                cancelText.setText(getContext().getResources().getString(de.talnolor.common.R.string.haf_stop_cancelled));
                cancelText.setVisibility(VISIBLE);
            } else {
                cancelText.setVisibility(GONE);
            }
        }
        BaseViewUtils.setVisible(this.additionalText, stopData.stop.hasAdditionalText());

        // platform texts are formatted once and cached in the stop data
        if (stopData.arrivalPlatformText == null) {
            stopData.arrivalPlatformText = TariffTextFormatter.formatPlatform(stopData.context, stopData.stop.getArrivalPlatform(), de.talnolor.common.R.string.haf_descr_platform);
        }
        String arrivalPlatformText = stopData.arrivalPlatformText;
        if (stopData.departurePlatformText == null) {
            stopData.departurePlatformText = TariffTextFormatter.formatPlatform(stopData.context, stopData.stop.getDeparturePlatform(), de.talnolor.common.R.string.haf_descr_platform);
        }
        String departurePlatformText = stopData.departurePlatformText;
        // An empty platform text means no platform and hides the view.
        boolean showArrivalPlatform = stopData.showArrival && !"".equals(arrivalPlatformText);
        // When both sides are shown with the same platform text, only the departure platform is
        // displayed.
        if (departurePlatformText.equals(arrivalPlatformText) &&
                stopData.showDeparture && stopData.showArrival) {
            showArrivalPlatform = false;
        }
        BaseViewUtils.setVisible(arrivalPlatform, showArrivalPlatform);
        if (showArrivalPlatform) {
            arrivalPlatform.setText(arrivalPlatformText);
            // Changed platforms get the highlight colour; unchanged ones keep the current text
            // colour.
            if (stopData.stop.isArrivalPlatformChanged()) {
                arrivalPlatform.setTextColor(ContextCompat.getColor(getContext(), R.color.haf_platform_changed));
            }
        }
        // Unlike the arrival platform, the departure platform is not suppressed when both texts
        // match.
        boolean showDeparturePlatform = stopData.showDeparture && !"".equals(departurePlatformText);
        BaseViewUtils.setVisible(departurePlatform, showDeparturePlatform);
        if (showDeparturePlatform) {
            departurePlatform.setText(departurePlatformText);
            if (stopData.stop.isDeparturePlatformChanged()) {
                departurePlatform.setTextColor(ContextCompat.getColor(getContext(), R.color.haf_platform_changed));
            }
        }
        // Visible only when showJourneyAbo was set before this call.
        BaseViewUtils.setVisible(aboButton, showJourneyAbo);

        // the content description is built once and cached in the stop data
        if (stopData.contentDescription == null) {
            Context context = stopData.context;
            Stop stop = stopData.stop;
            boolean arrival = stopData.showArrival;
            boolean departure = stopData.showDeparture;
            boolean oneLine = stopData.oneLineTimes;
            Resources resources = context.getResources();
            TimeFormatter timeFormatter = new TimeFormatter(context);
            // True only when the location type equals 1; it decides whether the name is framed by
            // the stop prefix string.
            boolean isStation = stop.getLocation().getType() == 1;
            String description = "";

            // In two-line mode a station starts with the prefix block around its name; other
            // locations start empty here and get no name in two-line mode.
            if (isStation && !oneLine) {
                description = resources.getString(de.talnolor.common.R.string.haf_descr_stop_prefix_block,
                        stop.getLocation().getName() + " ");
            }

            // These flags record which cancellation notice was already added, so later blocks skip
            // repeating it.
            boolean departureCancelledAdded = false;
            boolean arrivalCancelledAdded = false;
            // In one-line mode a single time is announced, arrival first. Its day offset comes
            // from the same side as the time.
            if (isStation && oneLine) {
                // For a one-line station the prefix block is added only here, followed by the
                // arrival label and time, or the start label and departure time when arrival is
                // not shown.
                description = description
                        + resources.getString(de.talnolor.common.R.string.haf_descr_stop_prefix_block, stop.getLocation().getName() + " ")
                        + resources.getString(arrival ? de.talnolor.common.R.string.haf_arrival : de.talnolor.common.R.string.haf_descr_conn_walk_start)
                        + " "
                        + timeFormatter.formatTime(arrival ? stop.getArrivalTime() : stop.getDepartureTime(), arrival ? stop.getArrivalDayOffset() : stop.getDepartureDayOffset());
                // Only one notice is added here, departure taking priority over arrival.
                if (stop.isDepartureCancelled()) {
                    description = description + " " + resources.getString(de.talnolor.common.R.string.haf_descr_conn_connection_canceled);
                    departureCancelledAdded = true;
                } else if (stop.isArrivalCancelled()) {
                    description = description + " " + resources.getString(de.talnolor.common.R.string.haf_descr_conn_connection_canceled);
                    arrivalCancelledAdded = true;
                }
            }
            // Non-station locations in one-line mode read as name, comma, arrival or start label
            // and the time.
            if (!isStation && oneLine) {
                description = description
                        + stop.getLocation().getName()
                        + ", "
                        + resources.getString(arrival ? de.talnolor.common.R.string.haf_arrival : de.talnolor.common.R.string.haf_descr_conn_walk_start)
                        + " "
                        + timeFormatter.formatTime(arrival ? stop.getArrivalTime() : stop.getDepartureTime(), arrival ? stop.getArrivalDayOffset() : stop.getDepartureDayOffset());
                if (stop.isDepartureCancelled() && !departureCancelledAdded) {
                    description = description + " " + resources.getString(de.talnolor.common.R.string.haf_descr_conn_connection_canceled);
                    departureCancelledAdded = true;
                } else if (stop.isArrivalCancelled() && !arrivalCancelledAdded) {
                    description = description + " " + resources.getString(de.talnolor.common.R.string.haf_descr_conn_connection_canceled);
                    arrivalCancelledAdded = true;
                }
            }
            // Two-line mode announces arrival and departure separately, each with its own time
            // block, cancellation notice and platform description.
            if (arrival && !oneLine) {
                description = description + " "
                        + resources.getString(de.talnolor.common.R.string.haf_descr_stop_arrival_time_block,
                        timeFormatter.formatTime(stop.getArrivalTime(), stop.getArrivalDayOffset()))
                        + " ";
                // In two-line mode the one-line blocks did not run, so the flags are still false
                // and each side adds its own notice.
                if (stop.isArrivalCancelled() && !arrivalCancelledAdded) {
                    description = description + " " + resources.getString(de.talnolor.common.R.string.haf_descr_conn_connection_canceled);
                }
                // false asks the formatter for the arrival platform description; the departure
                // block passes true.
                String platform = TariffTextFormatter.getPlatformDescription(context, stop, false);
                if (!TextUtils.isEmpty(platform)) {
                    description = description + " " + platform + " ";
                    // The changed-platform notice is added when either side's platform changed,
                    // not just arrival.
                    if (stop.isArrivalPlatformChanged() || stop.isDeparturePlatformChanged()) {
                        description = description + resources.getString(de.talnolor.common.R.string.haf_descr_conn_connection_platform_changed);
                    }
                }
            }
            if (departure && !oneLine) {
                description = description + " "
                        + resources.getString(de.talnolor.common.R.string.haf_descr_conn_start_time_block,
                        timeFormatter.formatTime(stop.getDepartureTime(), stop.getDepartureDayOffset()))
                        + " ";
                if (stop.isDepartureCancelled() && !departureCancelledAdded) {
                    description = description + " " + resources.getString(de.talnolor.common.R.string.haf_descr_conn_connection_canceled);
                }
                String platform = TariffTextFormatter.getPlatformDescription(context, stop, true);
                if (!TextUtils.isEmpty(platform)) {
                    description = description + " " + platform + " ";
                    if (stop.isArrivalPlatformChanged() || stop.isDeparturePlatformChanged()) {
                        description = description + resources.getString(de.talnolor.common.R.string.haf_descr_conn_connection_platform_changed);
                    }
                }
            }

            // The spoken text, then a line break, then the message source description and the
            // adapter's content description, each added only when present. Storing it in stopData
            // makes later binds skip the whole block.
            SpannableStringBuilder descriptionBuilder = stopData.contentDescription = new SpannableStringBuilder(description).append("\n");
            TariffMessageAdapterSource<? extends TariffMessages> messageSource = stopData.messageSource;
            if (messageSource != null) {
                descriptionBuilder.append(((StopMessageSource) messageSource).description).append("\n");
            }
            MessageAdapter<? extends TariffMessages> messageAdapter = stopData.messageAdapter;
            if (messageAdapter != null) {
                stopData.contentDescription.append(messageAdapter.getContentDescription());
            }
        }
        // Set on every bind, whether freshly built or taken from the cache.
        setContentDescription(stopData.contentDescription);
    }
}
