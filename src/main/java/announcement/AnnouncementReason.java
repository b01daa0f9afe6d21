package announcement;

import android.os.Parcelable;

public abstract class AnnouncementReason implements Parcelable {

    public final String code;

    // String resource id of the reason's label
    public final int labelRes;

    /**
     * The code is the value stored in the database and labelRes is the string resource shown to
     * the user.
     */
    public AnnouncementReason(String code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }
}
