/*
 * Base for route options whose group is fixed to "AnyHandicap", so subclasses pass only key and
 * value.
 */
package app.route.mode;

/**
 * Options of the handicap group.
 */
public abstract class AnyHandicapOption extends RouteOption {
    private static final String GROUP_HANDICAP = "AnyHandicap";

    public AnyHandicapOption(String key, String value) {
        super(key, GROUP_HANDICAP, value);
    }
}
