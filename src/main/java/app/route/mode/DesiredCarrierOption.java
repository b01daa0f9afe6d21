/*
 * Base for desired-carrier options whose only constructor fixes key "ID_DESIREDCARRIER_AKN", group
 * "DesiredCarrier", value ":1" and carrierCode "AKN" for every subclass.
 */
package app.route.mode;

/**
 * Desired carrier option.
 */
public abstract class DesiredCarrierOption extends RouteOption {
    private static final String GROUP_DESIRED_CARRIER = "DesiredCarrier";
    private static final String VALUE_CARRIER = ":1";
    public final String carrierCode;

    public DesiredCarrierOption() {
        super("ID_DESIREDCARRIER_AKN", GROUP_DESIRED_CARRIER, VALUE_CARRIER);
        carrierCode = "AKN";
    }
}
