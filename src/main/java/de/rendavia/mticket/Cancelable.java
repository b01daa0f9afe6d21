package de.rendavia.mticket;

/**
 * Work that can be called off while it runs, e.g. a request.
 */
public interface Cancelable {
    void cancel();

    boolean isCancelled();
}
