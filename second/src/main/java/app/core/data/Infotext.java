package app.core.data;

import java.io.Serializable;

/**
 * A piece of information about a location under a key (e.g. "PN" the id of its panorama image).
 */
public class Infotext implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String key;
    public final String value;

    public Infotext(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
