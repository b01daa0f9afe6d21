/*
 * Shows a stop's departure or arrival time, as clock time or as a countdown, and can widen itself
 * to a fixed width so neighbouring time columns line up. The XML constructor picks the width mode
 * and builds the RealtimeFormatter that the setters hand to each StopTimeFormatter, and each
 * setter ends in updateText. updateText sets the text and content description and resets
 * cachedWidth, which onMeasure refills by measuring sample times and countdowns rather than the
 * current text.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import de.talnolor.app.MainConfig;
import de.talnolor.common.R;

import app.core.data.Stop;
import app.core.ui.view.StopTimeFormatter;
import app.core.ui.view.TimeDescriptionSupplier;
import app.core.util.RealtimeFormatter;
import app.core.util.RealtimeFormatterFactory;

/**
 * View which displays the time of stops.
 * To ensure that all views have the same size, you can set a max width.
 * This view can also be aware of the countdown feature.
 */
public class StopTimeView extends AppCompatTextView {

    public boolean countdownMode;
    public boolean departure;
    public WrapContentWidth wrapContentWidth = WrapContentWidth.NORMAL;
    public StopTimeFormatter formatter;
    public RealtimeFormatter realtimeConfig;
    /**
     * True while the constructor applies attributes, so updateText skips its measure pass there.
     */
    public boolean initializing;
    /**
     * Width in pixels of the widest sample text; 0 means onMeasure must recompute it.
     */
    public int cachedWidth;
    public boolean contentDescriptionDisabled;

    public StopTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // realtimeConfig is only created in this branch, so without attributes it stays null.
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.StopTimeView, 0, 0);
            try {
                initializing = true;
                int wrapWidthId = a.getInteger(R.styleable.StopTimeView_wrapContentWidth, 0);
                // Matches the attribute integer (default 0, NORMAL) against each code; an unknown
                // code throws, and the finally block still recycles the array.
                for (WrapContentWidth wrapContentWidth : WrapContentWidth.values()) {
                    if (wrapContentWidth.code == wrapWidthId) {
                        // Runs updateText, which returns at once here because no formatter is set
                        // yet.
                        setWrapContentWidth(wrapContentWidth);
                        realtimeConfig = RealtimeFormatterFactory.create(getContext(), a);
                        contentDescriptionDisabled =
                                a.getBoolean(R.styleable.StopTimeView_contentDescriptionDisabled, false);
                        initializing = false;
                        return;
                    }
                }
                throw new IllegalArgumentException("Invalid WrapContentWidth! ID was " + wrapWidthId);
            }
            finally {
                a.recycle();
            }
        }
    }

    public final int measureTextWidth(Spannable string) {
        // Lays the text out 10000 px wide so it wraps only at explicit line breaks, then keeps the
        // widest line; line widths of 42.7 and 30.1 give 42.
        StaticLayout sl = new StaticLayout(string, getPaint(), 10000, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        float textWidth = 0;
        for (int i = 0; i < sl.getLineCount(); i++) {
            textWidth = Math.max(textWidth, sl.getLineWidth(i));
        }
        return (int) textWidth;
    }

    public final void updateText() {
        if (formatter == null) return;
        setText(formatter.getTimeText(departure, countdownMode));
        if (!initializing) {
            // Resetting cachedWidth makes the next onMeasure rebuild the sample widths; measure(0,
            // 0) passes UNSPECIFIED specs, so the wrap-content branch runs.
            cachedWidth = 0;
            measure(0, 0);
        }

        if (contentDescriptionDisabled) {
            setContentDescription(null);
        } else {
            // The content description needs a RealtimeFormatter inside the formatter;
            // setStop(StopTimeFormatter, boolean) fills it from realtimeConfig when missing.
            if (formatter.realtimeFormatter == null) {
                throw new IllegalStateException("RealtimeFromatter is null");
            }
            // description mode depends on departure/arrival and countdown
            setContentDescription(formatter.buildContentDescription(
                    departure ? (countdownMode ? 6 : 7) : (countdownMode ? 5 : 8),
                    new TimeDescriptionSupplier(formatter, departure, countdownMode)));
        }
    }

    public void setStop(@NonNull StopTimeFormatter formatter, boolean departure) {
        this.formatter = formatter;
        // The supplied formatter is changed in place: a missing realtimeFormatter is set to this
        // view's realtimeConfig.
        if (this.formatter.realtimeFormatter == null) {
            this.formatter.realtimeFormatter = realtimeConfig;
        }
        this.departure = departure;
        updateText();
    }

    public void setStop(@NonNull Stop stop, boolean departure) {
        formatter = new StopTimeFormatter(getContext(), stop, realtimeConfig);
        this.departure = departure;
        updateText();
    }

    /**
     * Keeps the current departure flag.
     */
    public void setStop(@NonNull Stop stop) {
        formatter = new StopTimeFormatter(getContext(), stop, realtimeConfig);
        updateText();
    }

    public void setWrapContentWidth(WrapContentWidth wrapContentWidth) {
        this.wrapContentWidth = wrapContentWidth;
        updateText();
    }

    public void setDeparture(boolean departure) {
        this.departure = departure;
        updateText();
    }

    public void setCountdownMode(boolean countdownMode, int countdownTime) {
        this.countdownMode = countdownMode;
        // countdownTime is written into realtimeConfig only when the mode is switched on;
        // switching off leaves the previous value there.
        if (countdownMode) {
            realtimeConfig.countdownTime = countdownTime;
        }
        updateText();
    }

    /**
     * Calls {@link #setMeasuredDimension(int, int)} manually when needed.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so getMeasuredHeight below holds the text height; only the
        // width is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (formatter == null) return;

        // Applies only when a max-width mode is chosen and the parent does not force an exact
        // width.
        if (wrapContentWidth != WrapContentWidth.NORMAL
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {

            if (cachedWidth <= 0) {
                // GIVE ME SOME SPACE!
                int time;
                // The sample time is 1000 when the haf_time_pm string is shorter than the
                // haf_time_am string, otherwise 2300; the delayed time is 100 more.
                int defaultAm =
                        getResources().getString(R.string.haf_time_pm).length() < getResources().getString(R.string.haf_time_am).length()
                        ? 1000 : 2300;
                time = defaultAm;
                Spannable textReal;
                Spannable textSchedule;
                int delay = time + 100;
                boolean approx = wrapContentWidth == WrapContentWidth.MAX_APPROX_REAL_TIME;
                // The scheduled and the real-time renderings are both measured and the wider one
                // is kept.
                textSchedule = realtimeConfig.formatTime(time, delay, approx, false, 0);
                cachedWidth = measureTextWidth(textSchedule);
                textReal = realtimeConfig.formatTime(time, delay, approx, true, 0);
                cachedWidth = Math.max(cachedWidth, measureTextWidth(textReal));
                if (countdownMode) {
                    // Countdowns are measured at 0 and at plus and minus MAX_COUNTDOWN_TIME from
                    // the settings (20 when unset), keeping the widest of all.
                    int countdownTime = MainConfig.instance.settings.getInt("MAX_COUNTDOWN_TIME", 20);
                    Spannable spannable = realtimeConfig.formatCountdown(0, true, true);
                    cachedWidth = Math.max(cachedWidth, measureTextWidth(spannable));
                    spannable = realtimeConfig.formatCountdown(countdownTime, true, true);
                    cachedWidth = Math.max(cachedWidth, measureTextWidth(spannable));
                    spannable = realtimeConfig.formatCountdown(-countdownTime, true, true);
                    cachedWidth = Math.max(cachedWidth, measureTextWidth(spannable));
                }
            }
            // Result is cachedWidth plus both paddings, never below getSuggestedMinimumWidth(); 80
            // px of text with 4 px padding on each side gives 88.
            int width = cachedWidth + getPaddingLeft();
            int height = getMeasuredHeight();
            // Calling this method to reset the flag
            setMeasuredDimension(Math.max(width + getPaddingRight(), getSuggestedMinimumWidth()), height);
        }
    }

    public void setUpdate(@Nullable StopTimeUpdate update) {
        // A null update is ignored; otherwise a new formatter is built from update.stop, and the
        // countdown time and text are written into realtimeConfig before the redraw.
        if (update != null) {
            formatter = new StopTimeFormatter(getContext(), update.stop, realtimeConfig);
            this.departure = update.departure;
            this.countdownMode = update.countdown;
            this.realtimeConfig.countdownTime = update.countdownTime;
            this.realtimeConfig.text = update.text;
            this.updateText();
        }
    }

    /**
     * Immutable set of values that setUpdate applies together.
     */
    public static class StopTimeUpdate {
        public final Stop stop;
        public final boolean departure;
        public final boolean countdown;
        public final int countdownTime;
        public final String text;
        public StopTimeUpdate(Stop stop, boolean departure, boolean countdown, int countdownTime, String text) {
            this.stop = stop;
            this.departure = departure;
            this.countdown = countdown;
            this.countdownTime = countdownTime;
            this.text = text;
        }
    }

    /**
     * code is the integer the constructor matches against the wrapContentWidth attribute;
     * MAX_APPROX_REAL_TIME makes onMeasure pass approx = true to formatTime.
     */
    public enum WrapContentWidth {
        NORMAL(0),
        MAX_REAL_TIME(1),
        MAX_APPROX_REAL_TIME(2);

        public final int code;
        WrapContentWidth(int code) {
            this.code = code;
        }
    }

    public enum LineBreakMode {
        SAME_LINE(0),
        NEW_LINE(1),
        AUTO(2);
        public final int code;
        LineBreakMode(int code) {
            this.code = code;
        }
    }

}
