package de.rendavia.mticket.model.seasonticket;

/**
 * An entry of the season ticket list (what a delete confirmation acts on).
 */
public abstract class SeasonTicketItem {

    public abstract String getKey();

    public abstract String getName();
}
