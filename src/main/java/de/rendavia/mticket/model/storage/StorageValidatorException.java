package de.rendavia.mticket.model.storage;

/**
 * A storage item the shop refused (e.g. too large, or a name it does not keep).
 */
public class StorageValidatorException extends Exception {

    public StorageValidatorException(String message) {
        super(message);
    }
}
