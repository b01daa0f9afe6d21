package app.ui.event;

/**
 * UiEvent subtype that groups navigation events; it declares no methods.
 */
public interface NavEvent extends UiEvent {}
