/*
 * Base for start-leg options, fixing the group to "ToStartBy" so subclasses pass only key and
 * value.
 */
package app.route.mode;

/**
 * To start by option.
 */
public abstract class ToStartByOption extends RouteOption {
    private static final String GROUP_TO_START_BY = "ToStartBy";

    public ToStartByOption(String key, String value) {
        super(key, GROUP_TO_START_BY, value);
    }
}
