/*
 * Common base type for the favorites screen's initial, success and error states.
 */
package app.favorites.ui2;

public abstract class ScreenState {}
