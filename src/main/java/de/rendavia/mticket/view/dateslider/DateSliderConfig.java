package de.rendavia.mticket.view.dateslider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * When a ticket may start, read from a validity or date field's JSON: the unit ("Sofort" for right
 * away, "Stunde", "Tag", "Woche", "Monat") and the first and last offset in that unit from now
 * ("start", "end"). calculate() turns it into the dates a customer may pick, each with its label.
 */
public class DateSliderConfig {
    public static final String UNIT_IMMEDIATELY = "Sofort";

    private final String unit;
    private final int startOffset;
    private final int endOffset;
    private final boolean changeable;
    private DateLabelProvider labelProvider;
    private final List<Calendar> dates = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();

    private DateSliderConfig(String unit, int startOffset, int endOffset, boolean changeable) {
        this.unit = unit;
        this.startOffset = Math.min(startOffset, endOffset);
        this.endOffset = Math.max(startOffset, endOffset);
        this.changeable = changeable;
    }

    /**
     * A missing config means: starting today, on that day only.
     */
    public static DateSliderConfig create(JsonObject json, boolean changeable) {
        if (json == null) {
            return new DateSliderConfig("Tag", 0, 0, changeable);
        }
        String unit = string(json, "unit", string(json, "type", "Tag"));
        int start = integer(json, "start", 0);
        return new DateSliderConfig(unit, start, integer(json, "end", start), changeable);
    }

    private static String string(JsonObject json, String key, String fallback) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    private static int integer(JsonObject json, String key, int fallback) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    public void setLabelProvider(DateLabelProvider labelProvider) {
        this.labelProvider = labelProvider;
    }

    /**
     * Fills the dates from the offsets: "Sofort" gives now alone; a day (or longer) unit starts at
     * midnight.
     */
    public void calculate() {
        dates.clear();
        labels.clear();
        if (UNIT_IMMEDIATELY.equals(unit)) {
            add(Calendar.getInstance());
            return;
        }
        int field = calendarField();
        for (int offset = startOffset; offset <= endOffset; offset++) {
            Calendar date = Calendar.getInstance();
            if (field != Calendar.HOUR_OF_DAY) {
                date.set(Calendar.HOUR_OF_DAY, 0);
                date.set(Calendar.MINUTE, 0);
            } else {
                date.set(Calendar.MINUTE, 0);
            }
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);
            date.add(field, offset);
            add(date);
        }
    }

    private void add(Calendar date) {
        dates.add(date);
        labels.add(labelProvider != null ? labelProvider.getLabel(unit, date) : date.getTime().toString());
    }

    private int calendarField() {
        if ("Stunde".equals(unit)) {
            return Calendar.HOUR_OF_DAY;
        } else if ("Woche".equals(unit)) {
            return Calendar.WEEK_OF_YEAR;
        } else if ("Monat".equals(unit)) {
            return Calendar.MONTH;
        }
        return Calendar.DAY_OF_YEAR;
    }

    public String getUnit() {
        return unit;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public boolean isChangeable() {
        return changeable;
    }

    public List<Calendar> getDates() {
        return dates;
    }

    public List<String> getLabels() {
        return labels;
    }
}
