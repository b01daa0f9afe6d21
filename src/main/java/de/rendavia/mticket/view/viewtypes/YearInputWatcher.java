/*
 * Watches the year part of a date entry. It expands two-digit years to four digits, accepts a
 * four-digit year within the last century, and trims anything longer. Once a year is in place, it
 * passes the year field to focusField.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class YearInputWatcher implements TextWatcher {
    final DateInputContent host;

    public YearInputWatcher(DateInputContent content) {
        host = content;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isDigitsOnly(s.toString())) {
            int year = DateInputContent.readNumber(host, s, 0);
            int current = host.getCurrentYear();

            if (s.length() == 2) {
                // A leading '19' or '20' is kept so the user can type the full year. Other pairs
                // get a century: typing '45' gives 45 + 2000 = 2045, which becomes '1945' if that
                // exceeds the current year, otherwise '2045'.
                if (year != 19 && year != 20) {
                    if (year + 2000 > current)
                        s.insert(0, "19");
                    else
                        s.insert(0, "20");
                    DateInputContent.focusField(host, DateInputContent.getYearField(host));
                }
            } else if (s.length() == 4) {
                // Only years strictly between the current year minus 100 and the current year hand
                // on focus; others stay for editing.
                if (year < current && year > (current - 100))
                    DateInputContent.focusField(host, DateInputContent.getYearField(host));
            } else {
                if (s.length() > 4) {
                    // A fifth digit is dropped, so the field never holds more than four
                    // characters.
                    s.delete(s.length() - 1, s.length());
                    DateInputContent.focusField(host, DateInputContent.getYearField(host));
                }
            }
        }
    }
}
