package app.core.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The floors on which a location is found, from its alternatives.
 */
public class FloorInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public final List<Alternative> alternatives;

    public FloorInfo(List<Alternative> alternatives) {
        this.alternatives = new ArrayList<>(alternatives);
    }

    public int getFloorCount() {
        return alternatives.size();
    }
}
