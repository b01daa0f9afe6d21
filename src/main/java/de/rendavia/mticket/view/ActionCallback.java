/*
 * Callback with one method, onAction, which takes no arguments and returns nothing.
 */
package de.rendavia.mticket.view;

public interface ActionCallback {
    public void onAction();
}
