/*
 * Input filter that rejects a whole insertion as soon as one of its characters does not fit the
 * kind: letters for LETTERS, digits for NUMERIC, anything for other kinds.
 */
package de.rendavia.mticket.view.edittext.zone;

import android.text.InputFilter;
import android.text.Spanned;

public class CharTypeFilter implements InputFilter {

    private ZoneEditText.InputKind type;

    public CharTypeFilter(ZoneEditText.InputKind type) {
        this.type = type;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        switch (type) {
            case LETTERS:
                for (int i = start; i < end; i++) {
                    if (!Character.isLetter(source.charAt(i))) {
                        // An empty result drops the inserted text, e.g. pasting "12a" into a
                        // NUMERIC field inserts nothing; null below keeps the edit, and deletions
                        // pass.
                        return "";
                    }
                }
                break;
            case NUMERIC:
                for (int i = start; i < end; i++) {
                    if (!Character.isDigit(source.charAt(i))) {
                        return "";
                    }
                }
                break;
            default:
                break;
        }
        return null;
    }
}
