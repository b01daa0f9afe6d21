package app.ui.event;

/**
 * Marker subtype of NavEvent that declares no methods of its own.
 */
public interface AnnouncementNavEvent extends NavEvent {}
