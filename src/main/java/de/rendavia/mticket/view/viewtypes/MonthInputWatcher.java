/*
 * Watches the month part of a date entry. It pads a first digit that can't start a month with a
 * leading zero, clears two-digit values outside 1 to 12, trims extra digits, and passes the month
 * field to focusField once a valid month is in place.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class MonthInputWatcher implements TextWatcher {
    final DateInputContent host;

    public MonthInputWatcher(DateInputContent content) {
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
            // A first digit of 2 to 9 can't begin a month, so '3' becomes '03'. The insert
            // re-enters the watcher, which then sees a valid two-digit month.
            if (s.length() == 1 && DateInputContent.readNumber(host, s, 0) >= 2) {
                s.insert(0, "0");
                DateInputContent.focusField(host, DateInputContent.getMonthField(host));
            } else {
                // wait until the second digit has been entered and
                // set the focus
                if (s.length() == 2) {
                    // '00' or anything above 12, e.g. '13', clears the field.
                    if (DateInputContent.readNumber(host, s, 0) == 0 || DateInputContent.readNumber
                            (host, s, 0) > 12) {
                        s.delete(0, s.length());
                        DateInputContent.getMonthField(host).setText("");
                    } else
                        DateInputContent.focusField(host, DateInputContent.getMonthField(host));
                } else if (s.length() > 2) {
                    // A third digit is dropped, e.g. '112' goes back to '11'.
                    s.delete(s.length() - 1, s.length());
                    DateInputContent.focusField(host, DateInputContent.getMonthField(host));
                }
            }

            // Final guard on every digit-only change that clears any value above 12 left after the
            // branches above.
            if (DateInputContent.readNumber(host, s, 0) > 12)
                s.delete(0, s.length());
        }
    }
}
