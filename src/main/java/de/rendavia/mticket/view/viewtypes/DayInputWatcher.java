/*
 * Watches the day part of a date entry. It pads a first digit that can't start a day with a
 * leading zero, clears two-digit values outside 1 to 31, trims extra digits, and passes the day
 * field to focusField once a valid day is in place.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class DayInputWatcher implements TextWatcher {
    final DateInputContent host;

    public DayInputWatcher(DateInputContent content) {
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
            // A first digit of 4 to 9 can't begin a day, so '5' becomes '05'. The insert re-enters
            // this watcher with a two-digit value that passes the range check.
            if (s.length() == 1 && DateInputContent.readNumber(host, s, 0) >= 4) {
                // prefix a leading 0
                s.insert(0, "0");
                DateInputContent.focusField(host, DateInputContent.getDayField(host));
            } else {
                // wait until the second digit has been entered and
                // set the focus
                if (s.length() == 2) {

                    int digitValue = DateInputContent.readNumber(host, s, 0);
                    // '00' or anything above 31, e.g. '35', wipes the field so the user starts
                    // over.
                    if (digitValue == 0 || digitValue > 31) {
                        s.delete(0, s.length());
                        DateInputContent.getDayField(host).setText("");
                    } else
                        DateInputContent.focusField(host, DateInputContent.getDayField(host));
                } else {
                    if (s.length() > 2) {
                        // A third digit is dropped, e.g. '123' goes back to '12'.
                        s.delete(s.length() - 1, s.length());
                        DateInputContent.focusField(host, DateInputContent.getDayField(host));
                    }
                }
            }
        }
    }
}
