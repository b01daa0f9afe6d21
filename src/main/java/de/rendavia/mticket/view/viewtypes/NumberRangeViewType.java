package de.rendavia.mticket.view.viewtypes;

import com.google.gson.JsonElement;

import de.rendavia.mticket.view.FormView;

/**
 * A count (the "quantity" or "person_number" field): a number between the field's "min" (1 when
 * it names none, also the starting value) and its "max"; a number typed outside is set to the
 * nearest bound.
 */
public class NumberRangeViewType extends NumericKeypadViewType {

    public NumberRangeViewType(FormView fieldView) {
        super(fieldView);
    }

    private int bound(String key, int fallback) {
        JsonElement element = getFieldModel().getParameters().get(key);
        return element == null || !element.isJsonPrimitive() ? fallback : element.getAsInt();
    }

    @Override
    public String getDefaultString() {
        return String.valueOf(bound("min", 1));
    }

    @Override
    public void applyValue(String text, boolean updateVh) {
        String value = text;
        try {
            int number = Integer.parseInt(text.trim());
            value = String.valueOf(Math.max(bound("min", 1), Math.min(bound("max", Integer.MAX_VALUE), number)));
        } catch (NumberFormatException | NullPointerException e) {
            // not a number: the field's validators report it
        }
        super.applyValue(value, updateVh || (value != null && !value.equals(text)));
    }
}
