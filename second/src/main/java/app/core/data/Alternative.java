package app.core.data;

import java.io.Serializable;

/**
 * An alternative representation of a location on another floor of a building.
 */
public class Alternative implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String floorName;
    public final int z;

    public Alternative(String floorName, int z) {
        this.floorName = floorName;
        this.z = z;
    }
}
