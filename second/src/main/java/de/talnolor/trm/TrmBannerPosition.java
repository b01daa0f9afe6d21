package de.talnolor.trm;

/**
 * Where a campaign banner is placed.
 */
public enum TrmBannerPosition {
    NAVIGATION_DRAWER_TOP,
    NAVIGATION_DRAWER_BOTTOM
}
