package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;

import com.google.gson.JsonObject;

import de.rendavia.mticket.view.FormView;

import java.text.DateFormat;
import java.util.Date;

/**
 * A date field ("type": "date") typed in as day, month and year (DateInputContent). It shows
 * the date in the device's format and sends it as "yyyy-MM-dd".
 */
public class DateInputViewType extends ContentDialogViewType {

    public DateInputViewType(FormView fieldView) {
        super(fieldView);
    }

    @Override
    public DialogContent createContent() {
        return new DateInputContent(getContext2(), this);
    }

    /**
     * The date ("yyyy-MM-dd", the form's value) as the customer reads it; other text as it is.
     */
    public String formatValue(String value) {
        Date date = DateViewType.parseDate(value);
        return date == null ? value : DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    @Override
    public void updateValue(String newValue) {
        applyValue(newValue, true);
    }

    @Override
    public String getValue2() {
        return ((DateInputContent) getDialogContent()).getText();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            updateValue(getValue2());
        }
        super.onClick(dialog, which);
    }

    @Override
    public void populateJson(JsonObject request, boolean ignoreLocalErrors, boolean isFavorite) {
        String value = getValue();
        if (value != null && DateViewType.parseDate(value) != null) {
            putString2(request, value);
        }
    }
}
