package de.talnolor.data.more;

/**
 * Constants for referencing screen targets.
 */
public final class MoreScreenTargets {

    /**
     * Open app information (version, homepage, etc.)
     */
    public static final String APPINFO = "appinfo";

    /**
     * Open the updated-app page.
     */
    public static final String WHATSNEW = "whatsnew";

    /**
     * Open the settings page.
     */
    public static final String SETTINGS = "settings";

    /**
     * Open the imprint page.
     */
    public static final String IMPRINT = "imprint";

    /**
     * Open the data privacy page.
     */
    public static final String PRIVACY = "privacy";

    /**
     * Open the app tutorial.
     */
    public static final String TUTORIAL = "tutorial";

    /**
     * Open the network maps overview.
     */
    public static final String NETWORKMAPS = "networkmaps";

    /**
     * Static holder instance of the empty Companion class; it carries no members and cannot be
     * created elsewhere.
     */
    public static final Companion Companion = new Companion();

    /**
     * Empty nested holder with a private constructor, so Companion is the only instance.
     */
    public static final class Companion {
        private Companion() {}
    }

}
