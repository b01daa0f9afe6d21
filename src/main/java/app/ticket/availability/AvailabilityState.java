/*
 * Abstract base for availability states; it adds nothing to ChangeState.
 */
package app.ticket.availability;

public abstract class AvailabilityState extends ChangeState {}
