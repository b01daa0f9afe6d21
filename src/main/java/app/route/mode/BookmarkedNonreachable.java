/*
 * Flag carrying the string resource for a bookmarked connection that cannot be reached, built once
 * as a shared instance at class load. It parcels as a single int, which RouteParcelCreator id 11
 * reads and discards before returning that same instance, so identity survives parceling.
 */
package app.route.mode;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

/**
 * label for a bookmarked connection that cannot be reached
 *
 */
public final class BookmarkedNonreachable extends routing.Flag {

    public static final BookmarkedNonreachable instance;

    public static final android.os.Parcelable.Creator<BookmarkedNonreachable> CREATOR;

    static {
        BookmarkedNonreachable locNonreachable = new BookmarkedNonreachable();
        instance = locNonreachable;
        CREATOR = new RouteParcelCreator(11);
    }

    public BookmarkedNonreachable() {
        super(1, R.string.route_bookmarked_connection_nonreachable_title, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeInt(1);
    }

}
