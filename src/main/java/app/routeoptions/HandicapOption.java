/*
 * Abstract base for mobility handicap options that share the OptionFilters key built from 7 and 0.
 * Its no-arg constructor supplies the handicap_none label with no icon.
 */
package app.routeoptions;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import location.OptionFilters;

public abstract class HandicapOption extends RouteOptionWithIcon {
    public static final OptionFilters handicapKey = new OptionFilters(7, 0);

    public HandicapOption() {
        super(R.string.route_options_category_mobility_handicap_none, null);
    }

    public HandicapOption(int labelRes, Integer iconRes) {
        super(labelRes, iconRes);
    }
}
