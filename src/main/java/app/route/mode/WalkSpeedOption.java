/*
 * Walking-speed base in the "AnyHandicap" group; the no-argument constructor leaves key and value
 * null, and the other forwards them.
 */
package app.route.mode;

/**
 * Walking speed.
 */
public abstract class WalkSpeedOption extends AnyHandicapOption {

    protected WalkSpeedOption() {
        super(null, null);
    }

    protected WalkSpeedOption(String key, String value) {
        super(key, value);
    }
}
