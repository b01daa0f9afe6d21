package app.ui.event;

/**
 * Marker subtype of NavEvent that declares nothing further.
 */
public interface LocationNav extends NavEvent {}
