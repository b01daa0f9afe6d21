/*
 * Input filter that refuses any insertion once the existing text has reached maxLength, with 0
 * turning the limit off; deletions still go through because their replacement is already empty.
 */
package de.rendavia.mticket.view.edittext.zone;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxLengthFilter implements InputFilter {

    private int maxLength;

    public MaxLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        if ((maxLength != 0) && (dest.length() >= maxLength)) {
            return "";
        }
        return null;
    }
}
