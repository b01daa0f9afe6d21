/*
 * Base for desired-type options: each gets group "DesiredType" and value ":10000", while typeCode
 * is kept only in its own field and is not passed to the parent.
 */
package app.route.mode;

/**
 * Desired transport type option.
 */
public abstract class DesiredTypeOption extends RouteOption {
    private static final String GROUP_DESIRED_TYPE = "DesiredType";
    public final String typeCode;

    public DesiredTypeOption(String key, String typeCode) {
        super(key, GROUP_DESIRED_TYPE, ":10000");
        this.typeCode = typeCode;
    }
}
