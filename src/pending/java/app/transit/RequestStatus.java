package app.transit;

import annotations.EnumLabel;

/**
 * Label, value and constant name are identical for all six constants; keep them in step.
 */
public enum RequestStatus {
    @EnumLabel(name= "OK")
    OK("OK"),
    @EnumLabel(name= "ERROR_ROUTE")
    ERROR_ROUTE("ERROR_ROUTE"),
    @EnumLabel(name= "ERROR_COMM")
    ERROR_COMM("ERROR_COMM"),
    @EnumLabel(name= "ERROR_CN_TOO_MANY")
    ERROR_CN_TOO_MANY("ERROR_CN_TOO_MANY"),
    @EnumLabel(name= "ERROR_TEXT")
    ERROR_TEXT("ERROR_TEXT"),
    @EnumLabel(name= "START_DEST_TOO_CLOSE")
    START_DEST_TOO_CLOSE("START_DEST_TOO_CLOSE");

    public final String value;

    RequestStatus(final String name) {
        this.value = name;
    }

    public final String getValue() {
        return value;
    }
}
