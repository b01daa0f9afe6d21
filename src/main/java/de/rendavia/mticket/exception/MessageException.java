/*
 * Checked exception that carries only a caller-supplied message text.
 */
package de.rendavia.mticket.exception;

public class MessageException extends Exception {
    
    public MessageException(String msg) {
        super(msg);
    }
}
