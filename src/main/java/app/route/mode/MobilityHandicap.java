/*
 * Common base for mobility handicap options, passing id and key straight to AnyHandicapOption.
 */
package app.route.mode;

public abstract class MobilityHandicap extends AnyHandicapOption {

    protected MobilityHandicap(java.lang.String id, java.lang.String key) {
        super(id, key);
    }

}
