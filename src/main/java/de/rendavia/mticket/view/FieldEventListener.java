/*
 * Receives each FieldEvent through its single method, onEvent.
 */
package de.rendavia.mticket.view;

public interface FieldEventListener {
    void onEvent(FieldEvent event);
}
