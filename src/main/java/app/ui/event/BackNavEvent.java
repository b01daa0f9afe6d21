package app.ui.event;

/**
 * Marker subtype of NavEvent with no members of its own.
 */
public interface BackNavEvent extends NavEvent {}
