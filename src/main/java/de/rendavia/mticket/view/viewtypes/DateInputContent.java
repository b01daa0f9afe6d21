/*
 * Lays out three number fields side by side and attaches watchers and key, focus and editor
 * listeners to them, each given this content. It remembers the part last focused, joins the parts
 * into "yyyy-MM-dd" for the host view type, and splits a parsed date back into the parts. Done on
 * the year field hands the joined date to the host's updateValue.
 */
package de.rendavia.mticket.view.viewtypes;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * The content of a date field's dialog: day, month and year in three short fields. Typing a
 * complete part moves on to the next one, delete in an empty part goes back, single digits are
 * padded, and Done sets the date (DateInputViewType).
 */
class DateInputContent extends LinearLayout implements ContentDialogViewType.DialogContent {

    private final DateInputViewType host;
    private final EditText dayField;
    private final EditText monthField;
    private final EditText yearField;
    /**
     * Set in requestChildFocus; null until a part has taken focus.
     */
    private EditText lastFocused;

    DateInputContent(Context context, DateInputViewType host) {
        super(context);
        this.host = host;
        setOrientation(HORIZONTAL);
        dayField = part(context, "TT", 2);
        monthField = part(context, "MM", 2);
        yearField = part(context, "JJJJ", 4);
        // Only the year, the last part, offers Done; the others offer Next.
        yearField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        dayField.addTextChangedListener(new DayInputWatcher(this));
        monthField.addTextChangedListener(new MonthInputWatcher(this));
        yearField.addTextChangedListener(new YearInputWatcher(this));
        monthField.setOnKeyListener(new BackspaceFocusListener(this));
        yearField.setOnKeyListener(new BackspaceFocusKeyListener(this));
        dayField.setOnFocusChangeListener(new ZeroPadFocusListener(this));
        monthField.setOnFocusChangeListener(new ZeroPadFocusListener(this));
        yearField.setOnEditorActionListener(new DoneActionListener(this));
    }

    private EditText part(Context context, String hint, int length) {
        final EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length + 1)});
        field.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Zero width with a weight equal to the part's length shares the row 2:2:4, so the year
        // gets half.
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, length));
        return field;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // Only EditTexts count, so focus moving to any other view keeps the previous part.
        if (focused instanceof EditText) {
            lastFocused = (EditText) focused;
        }
    }

    static EditText getDayField(DateInputContent content) {
        return content.dayField;
    }

    static EditText getMonthField(DateInputContent content) {
        return content.monthField;
    }

    static EditText getYearField(DateInputContent content) {
        return content.yearField;
    }

    /** The part being typed in. */
    static EditText getInputField(DateInputContent content) {
        // Before any part has had focus, the day part is taken as the one being typed in.
        return content.lastFocused != null ? content.lastFocused : content.dayField;
    }

    /** The part whose value a focus change pads. */
    static EditText getValueField(DateInputContent content) {
        return getInputField(content);
    }

    /**
     * Moves on from a complete part to the next one.
     */
    static void focusField(DateInputContent content, EditText completed) {
        // A completed year leaves focus where it is.
        if (completed == content.dayField) {
            content.monthField.requestFocus();
        } else if (completed == content.monthField) {
            content.yearField.requestFocus();
        }
    }

    static int readNumber(DateInputContent content, CharSequence text, int fallback) {
        return parseDigit(content, text, fallback);
    }

    static int parseDigit(DateInputContent content, CharSequence text, int fallback) {
        try {
            // Blank or non-numeric text, such as an empty part, gives the fallback instead of
            // throwing.
            return Integer.parseInt(text.toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    Dialog getDialog() {
        return host.getDialog();
    }

    /**
     * Done on the keyboard: the parts become the field's date.
     */
    void onDone() {
        host.updateValue(getText());
    }

    /**
     * The date as "yyyy-MM-dd"; empty while a part is missing.
     */
    String getText() {
        // The year must have exactly four digits; day and month need at least one.
        if (dayField.length() == 0 || monthField.length() == 0 || yearField.length() != 4) {
            return "";
        }
        // Day "7", month "3" and year "2024" give "2024-03-07".
        return yearField.getText() + "-" + pad(monthField.getText()) + "-" + pad(dayField.getText());
    }

    private static String pad(CharSequence part) {
        // Only single digits get a leading zero; longer text is kept as it is.
        return part.length() == 1 ? "0" + part : part.toString();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Shows a date ("yyyy-MM-dd", with or without time) in the parts.
     */
    @Override
    public void setText(String text) {
        java.util.Date date = DateViewType.parseDate(text);
        // Unparseable or empty text clears all three parts.
        if (date == null) {
            dayField.setText("");
            monthField.setText("");
            yearField.setText("");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        dayField.setText(String.format(java.util.Locale.ROOT, "%02d", calendar.get(Calendar.DAY_OF_MONTH)));
        // Calendar months count from 0, so 1 is added: March is 2 and shows as "03".
        monthField.setText(String.format(java.util.Locale.ROOT, "%02d", calendar.get(Calendar.MONTH) + 1));
        yearField.setText(String.valueOf(calendar.get(Calendar.YEAR)));
    }

    @Override
    public void refresh() {
        // Focus starts in the day part each time the content is refreshed.
        dayField.requestFocus();
    }
}
