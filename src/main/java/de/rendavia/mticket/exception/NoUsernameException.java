/*
 * Checked MTicketException subtype, caught by ResubmitMailAction when it reads the session
 * username.
 */
package de.rendavia.mticket.exception;

public class NoUsernameException extends MTicketException {
  private static final long serialVersionUID = -3739429221561725986L;
}
