/*
 * A slider has two modes fixed at creation: with a config, init computes the dates, drops those
 * outside minDate and maxDate and selects the first, and build shows them as a single-choice list;
 * without one, buildDialog offers a calendar bounded by the same dates. Both paths end in
 * notifySelected, which hands the selected calendar to every listener. Set the formatter and
 * bounds before init, since init recomputes labels and filters with what is set then.
 */
package de.rendavia.mticket.view.dateslider;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Picks the date a ticket starts. Built on a DateSliderConfig it offers the config's dates as a
 * list (a field that can't be changed, or has one date only, is disabled); built plain it offers
 * any date in a calendar, inside the min and max dates. The picked date goes to the listeners.
 */
public class DateSlider {

    /** Told the index of the entry the customer picked. */
    public interface DateSliderCallback {
        default void onIndexSelected(int index) {
        }
    }

    /** Told the date the customer picked. */
    public interface DateSliderListener {
        void onDateSelected(DateSlider dateSlider, Calendar calendar);
    }

    private final DateSliderConfig config;
    private final List<DateSliderListener> listeners = new ArrayList<>();
    private DateSliderFormatter formatter;
    private DateSliderCallback callback;
    private Date minDate;
    private Date maxDate;
    private Calendar calendar;
    /**
     * -1 until an index is selected; stays unchanged when init finds no dates left.
     */
    private int selectedIndex = -1;

    private DateSlider(DateSliderConfig config) {
        this.config = config;
    }

    public static DateSlider create() {
        return new DateSlider(null);
    }

    public static DateSlider create(JsonObject json, boolean changeable) {
        return new DateSlider(DateSliderConfig.create(json, changeable));
    }

    public void setFormatter(DateSliderFormatter formatter) {
        this.formatter = formatter;
        if (config != null && formatter != null) {
            // The config's labels only change on its next calculate, so init must follow for them
            // to use this provider.
            config.setLabelProvider(new DateLabelProvider(formatterContext()));
        }
    }

    private Context formatterContext() {
        return formatter == null ? null : formatter.context();
    }

    public void setCallback(DateSliderCallback callback) {
        this.callback = callback;
    }

    public void setListener(DateSliderListener listener) {
        listeners.clear();
        addListener(listener);
    }

    public void addListener(DateSliderListener listener) {
        // Null and a listener already present are ignored, so each is told at most once per
        // selection.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    /**
     * Works out the dates inside the bounds and selects the first.
     */
    public void init() {
        if (config == null) {
            return;
        }
        config.calculate();
        // Runs backwards so removing an entry does not shift the ones still to be checked; dates
        // and labels are removed at the same index to stay paired.
        for (int i = config.getDates().size() - 1; i >= 0; i--) {
            Date date = config.getDates().get(i).getTime();
            if ((minDate != null && date.before(minDate)) || (maxDate != null && date.after(maxDate))) {
                config.getDates().remove(i);
                config.getLabels().remove(i);
            }
        }
        selectIndex(0);
    }

    public boolean isEnabled() {
        // A plain calendar slider is always enabled; a config one only if changeable and left with
        // two or more dates.
        return config == null || (config.isChangeable() && config.getDates().size() > 1);
    }

    public String getType() {
        return config == null ? null : config.getUnit();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * False for an index the slider has no date for.
     */
    public boolean selectIndex(int index) {
        if (config == null || index < 0 || index >= config.getDates().size()) {
            return false;
        }
        selectedIndex = index;
        // A clone, so changes to the returned calendar leave the config's date as it was.
        calendar = (Calendar) config.getDates().get(index).clone();
        return true;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        if (config != null && calendar != null) {
            // Selects the last date not after the calendar: with dates of today and tomorrow at
            // midnight, a calendar of tomorrow at 10:00 selects index 1. A calendar before every
            // date keeps the old index.
            for (int i = 0; i < config.getDates().size(); i++) {
                if (!config.getDates().get(i).after(calendar)) {
                    selectedIndex = i;
                }
            }
        }
    }

    public void setSelectedCalendar(Calendar calendar) {
        setCalendar(calendar);
        notifySelected();
    }

    private void notifySelected() {
        // Iterates over a copy, so a listener may add or remove listeners while being told.
        for (DateSliderListener listener : new ArrayList<>(listeners)) {
            listener.onDateSelected(this, calendar);
        }
    }

    public String formatDateTime(Context context, Date date) {
        return (formatter != null ? formatter : new DateSliderFormatter(context)).format(date);
    }

    /**
     * The list of the config's dates; picking one selects it.
     */
    public Dialog build(Context context) {
        if (formatter == null) {
            // Without a formatter the labels come from a provider on this context, and init
            // recomputes the dates and the selection with it.
            config.setLabelProvider(new DateLabelProvider(context));
            init();
        }
        CharSequence[] labels = config.getLabels().toArray(new CharSequence[0]);
        return new AlertDialog.Builder(context).setSingleChoiceItems(labels, selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The callback hears of the index before the listeners hear of the date; an index
                // outside the dates changes nothing, and the dialog closes either way.
                if (selectIndex(which)) {
                    if (callback != null) {
                        callback.onIndexSelected(which);
                    }
                    notifySelected();
                }
                dialog.dismiss();
            }
        }).create();
    }

    /**
     * A calendar to pick any day between the min and max dates.
     */
    public Dialog buildDialog(Context context) {
        Calendar start = calendar != null ? calendar : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear drops the time of day, so the picked date is at midnight.
            picked.clear();
            picked.set(year, month, day);
            setSelectedCalendar(picked);
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        }
        return dialog;
    }
}
