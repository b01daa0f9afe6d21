package de.rendavia.mticket.model.content;

/**
 * The condition of a field without "changeableif": it may always be changed.
 */
public class AlwaysChangeable extends ChangeableCondition {

    @Override
    public boolean isSatisfied() {
        return true;
    }
}
