package app.ui.event;

/**
 * UiEvent subtype grouping list item events, with no members.
 */
public interface ListItemEvent extends UiEvent {}
