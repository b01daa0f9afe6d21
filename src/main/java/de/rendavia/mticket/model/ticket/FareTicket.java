/*
 * Holds one header layout for each ticket state, next to a global one. Each getter replaces a null
 * layout with a new empty HeaderLayout and stores it, so later calls return the same instance and
 * edits made to it stay. setStateLayout points all state layouts except the global one at a single
 * instance, and copyInto hands the same layout references to another FareTicket, so the copies
 * share layout objects.
 */
package de.rendavia.mticket.model.ticket;

/**
 * A ticket type with a header layout per state; unset parts of a state's layout come from the
 * global one.
 */
public class FareTicket extends TicketType {

    private HeaderLayout globalHeaderLayout;
    private HeaderLayout baseHeaderLayout;
    private HeaderLayout validHeaderLayout;
    private HeaderLayout warnHeaderLayout;
    private HeaderLayout invalidHeaderLayout;
    private HeaderLayout returnPendingHeaderLayout;
    private HeaderLayout returnValidHeaderLayout;

    private static HeaderLayout orEmpty(HeaderLayout layout) {
        // Creates a new object only for null. The getters store the result so that it is created
        // just once.
        return layout == null ? new HeaderLayout() : layout;
    }

    public HeaderLayout getGlobalHeaderLayout() {
        return globalHeaderLayout = orEmpty(globalHeaderLayout);
    }

    public HeaderLayout getBaseHeaderLayout() {
        return baseHeaderLayout = orEmpty(baseHeaderLayout);
    }

    public HeaderLayout getValidHeaderLayout() {
        return validHeaderLayout = orEmpty(validHeaderLayout);
    }

    public HeaderLayout getWarnHeaderLayout() {
        return warnHeaderLayout = orEmpty(warnHeaderLayout);
    }

    public HeaderLayout getInvalidHeaderLayout() {
        return invalidHeaderLayout = orEmpty(invalidHeaderLayout);
    }

    public HeaderLayout getReturnPendingHeaderLayout() {
        return returnPendingHeaderLayout = orEmpty(returnPendingHeaderLayout);
    }

    public HeaderLayout getReturnValidHeaderLayout() {
        return returnValidHeaderLayout = orEmpty(returnValidHeaderLayout);
    }

    /**
     * Uses the layout for every state (the body of a BodyLayoutTicket state).
     */
    public void setStateLayout(HeaderLayout layout) {
        // All six fields then hold the same object, so an edit made through any state's getter
        // shows in every state. The global layout stays as it was.
        baseHeaderLayout = validHeaderLayout = warnHeaderLayout = invalidHeaderLayout = layout;
        returnPendingHeaderLayout = returnValidHeaderLayout = layout;
    }

    protected void copyInto(FareTicket copy) {
        // Copies references, not layouts, so both tickets edit the same HeaderLayout objects. Only
        // reassigning fields, as setStateLayout does, keeps them apart.
        copy.globalHeaderLayout = globalHeaderLayout;
        copy.baseHeaderLayout = baseHeaderLayout;
        copy.validHeaderLayout = validHeaderLayout;
        copy.warnHeaderLayout = warnHeaderLayout;
        copy.invalidHeaderLayout = invalidHeaderLayout;
        copy.returnPendingHeaderLayout = returnPendingHeaderLayout;
        copy.returnValidHeaderLayout = returnValidHeaderLayout;
    }
}
