package de.rendavia.mticket.exception;

/**
 * A response whose signature does not match its content.
 */
public class InvalidSignatureException extends Exception {

    public InvalidSignatureException(String message) {
        super(message);
    }
}
