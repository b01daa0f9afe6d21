/*
 * Serializable platform entry that carries a name and a platform type, and hides the name for INFO
 * platforms.
 */
package de.talnolor.data;

import androidx.annotation.NonNull;

import de.talnolor.proguard.Keep;
import de.talnolor.proguard.KeepFields;

import java.io.Serializable;

@KeepFields
@Keep
public class Platform implements Serializable {

    private static final long serialVersionUID = 3604955145541349217L;

    private final String name;
    /**
     * Final and assigned at declaration, so every instance holds UNKNOWN and the constructor
     * cannot change it.
     */
    private final TalnolorDataTypes.PlatformType platformType = TalnolorDataTypes.PlatformType.UNKNOWN;

    public Platform(String name) {
        this.name = name;
    }

    /**
     * Returns the empty string for INFO platforms, and otherwise the stored name, which may be
     * null.
     */
    public String getDisplayName() {
        if (platformType == TalnolorDataTypes.PlatformType.INFO) {
            return "";
        } else {
            return name;
        }
    }

    @NonNull
    public TalnolorDataTypes.PlatformType getPlatformType() {
        return platformType;
    }
}
