/*
 * Flag carrying the string resource for the recommended connection, with one shared instance
 * created when the class loads. Parceling writes only one int; RouteParcelCreator id 12 reads it
 * and hands back the same instance, so reference comparisons still hold afterward.
 */
package app.route.mode;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

/**
 * label for the recommended connection
 *
 */
public final class RecommendedSchedule extends routing.Flag {

    public static final RecommendedSchedule instance;

    public static final android.os.Parcelable.Creator<RecommendedSchedule> CREATOR;

    static {
        RecommendedSchedule locSchedule = new RecommendedSchedule();
        instance = locSchedule;
        CREATOR = new RouteParcelCreator(12);
    }

    public RecommendedSchedule() {
        super(0, R.string.route_schedule_label_recommended, 1);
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
