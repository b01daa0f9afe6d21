package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.view.viewtypes.DateViewType;
import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.Date;

/**
 * A bound of a date field ("date_min"/"date_max" with a date or "days" from today): the date must
 * not be before the lower bound (a cart item bound) or after the upper one.
 */
public class FormItem extends BaseFieldValidator {

    private final Date limit;
    private final boolean lower;

    public FormItem(ViewType viewType, String message, Date limit, boolean lower) {
        super(viewType, message);
        this.limit = limit;
        this.lower = lower;
    }

    public Date getLimit() {
        return limit;
    }

    /**
     * The lower bound.
     */
    public boolean isCartItem() {
        return lower;
    }

    /**
     * The upper bound.
     */
    public boolean isNonCartItem() {
        return !lower;
    }

    @Override
    public boolean checkValue(ViewType viewType, boolean pending) {
        String value = viewType.getPendingOrValue(pending);
        if (value == null || value.trim().isEmpty()) {
            return true;
        }
        Date date = DateViewType.parseDate(value);
        if (date == null) {
            return false;
        }
        return lower ? !date.before(limit) : !date.after(limit);
    }
}
