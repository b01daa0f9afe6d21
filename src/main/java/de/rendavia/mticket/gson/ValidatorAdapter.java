/*
 * Turns a field's JSON "validators" array into validator objects in array order. Rules that
 * FieldValidator supports are passed to it whole. Date bounds are resolved here to a fixed Date
 * once, at parse time, then wrapped in a FormItem with a flag for minimum or maximum. Entries that
 * are not objects, have no "type", have an unknown type, or are date rules without a bound are
 * dropped silently.
 */
package de.rendavia.mticket.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.view.validator.FieldValidator;
import de.rendavia.mticket.view.validator.BaseFieldValidator;
import de.rendavia.mticket.view.validator.FormItem;
import de.rendavia.mticket.view.viewtypes.DateViewType;
import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Reads the "validators" of a field: the value rules FieldValidator knows, and date bounds
 * ("date_min", "date_max", with a "date" or a number of "days" from today). Rules of other types
 * are left out.
 */
public final class ValidatorAdapter {

    private ValidatorAdapter() {
    }

    public static List<BaseFieldValidator> parse(ViewType viewType, JsonArray rules) {
        List<BaseFieldValidator> validators = new ArrayList<>();
        for (JsonElement element : rules) {
            // Skips array entries such as strings or nulls, and objects without "type", rather
            // than failing.
            if (!element.isJsonObject() || !element.getAsJsonObject().has("type")) {
                continue;
            }
            JsonObject rule = element.getAsJsonObject();
            String type = rule.get("type").getAsString();
            // Only the date rules below use this message; FieldValidator gets the whole rule
            // object and reads what it needs.
            String message = rule.has("message") ? rule.get("message").getAsString() : null;
            // Checked first, so a type FieldValidator supports never reaches the date branch.
            if (FieldValidator.isSupportedType(type)) {
                validators.add(new FieldValidator(viewType, type, rule));
            } else if ("date_min".equals(type) || "date_max".equals(type)) {
                Date limit = limit(rule);
                if (limit != null) {
                    // The last argument is true for "date_min" and false for "date_max".
                    validators.add(new FormItem(viewType, message, limit, "date_min".equals(type)));
                }
            }
        }
        return validators;
    }

    private static Date limit(JsonObject rule) {
        // "date" takes precedence over "days" when a rule has both.
        if (rule.has("date")) {
            return DateViewType.parseDate(rule.get("date").getAsString());
        }
        if (rule.has("days")) {
            Calendar calendar = TimeUtils.getCalendar();
            // Midnight of the calendar's day, shifted by "days". For example, days = 2 gives
            // midnight two days ahead and days = -1 the midnight before. The bound is fixed when
            // the rule is parsed.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DAY_OF_YEAR, rule.get("days").getAsInt());
            return calendar.getTime();
        }
        // With neither key, parse drops the rule.
        return null;
    }
}
