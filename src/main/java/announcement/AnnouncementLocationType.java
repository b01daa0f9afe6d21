/*
 * Base type for announcement location types, each identified by a fixed integer code.
 */
package announcement;

import android.os.Parcelable;

public abstract class AnnouncementLocationType implements Parcelable {
    public final int code;

    public AnnouncementLocationType(int code) {
        this.code = code;
    }
}
