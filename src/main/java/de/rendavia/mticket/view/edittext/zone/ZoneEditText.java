/*
 * Zone entry field that takes length limits and a character kind from setRules. It applies a
 * matching keyboard type and input filters, and it checks the length in isValid for each text
 * change its base class reports.
 */
package de.rendavia.mticket.view.edittext.zone;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

import java.util.Locale;

import de.rendavia.mticket.view.edittext.LimitedEntryEditText;

public class ZoneEditText extends LimitedEntryEditText {

    public static enum InputKind {
        LETTERS, NUMERIC, ALPHANUMERIC;
    }

    private int maxLength = 0;
    private int minLength = 0;
    private InputKind inputKind = InputKind.ALPHANUMERIC;

    public ZoneEditText(Context context) {
        super(context);
    }

    /**
     * inputKind is matched case-insensitively against the enum names; null or an unknown name
     * falls back to ALPHANUMERIC, which keeps the input type set by the field's constructor.
     */
    public void setRules(int minLength, int maxLength, String inputKind) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        try {
            this.inputKind = InputKind.valueOf(inputKind.toUpperCase(Locale.ROOT));
        } catch (Exception e) {
            this.inputKind = InputKind.ALPHANUMERIC;
        }

        switch (this.inputKind) {
            case LETTERS:
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
            case NUMERIC:
                setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                break;
        }

        // setFilters replaces any earlier filters, so each setRules call installs these two:
        // character kind first, then length.
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new CharTypeFilter(this.inputKind);
        filters[1] = new MaxLengthFilter(this.maxLength);
        getAutoCompleteView().setFilters(filters);
    }

    @Override
    public boolean isValid(CharSequence s) {
        return (s.length() <= maxLength) && (s.length() >= minLength);
    }
}
