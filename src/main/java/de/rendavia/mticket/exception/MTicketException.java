package de.rendavia.mticket.exception;

/**
 * Base class for MTicket exceptions.
 */
public class MTicketException extends Exception {

	/**
	 * Fixed id keeps the serialized form stable across builds.
	 */
	private static final long serialVersionUID = 6974360915365832222L;
}
