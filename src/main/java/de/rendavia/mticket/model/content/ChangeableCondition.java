package de.rendavia.mticket.model.content;


/**
 * When a field may be changed ("changeableif"): while the flag it names is set, or after the date
 * (yyyy-MM-dd'T'HH:mm:ssXXX) it names.
 */
public class ChangeableCondition {

    private Boolean changeable;
    private java.util.Date after;

    public boolean isSatisfied() {
        if (changeable != null && !changeable) {
            return false;
        }
        return after == null || after.getTime() <= de.rendavia.mticket.common.TimeUtils.now();
    }
}
