package de.rendavia.mticket.buyticket.productlist;

/**
 * A list that goes back inside itself (to the parent category) before the screen is left.
 */
public interface BackHandler {
    /**
     * True when the list went back itself.
     */
    boolean onBackPressed();
}
