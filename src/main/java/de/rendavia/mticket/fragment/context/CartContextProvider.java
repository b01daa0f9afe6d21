/*
 * Abstracts where the current CartContext comes from and whether it is persisted.
 */
package de.rendavia.mticket.fragment.context;

public interface CartContextProvider {

    CartContext getCartContext();

    boolean isPersistent();

}
