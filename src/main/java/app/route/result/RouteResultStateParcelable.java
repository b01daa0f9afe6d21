/*
 * Marks route result states that can be parcelled; the tracking composable treats them as carrying
 * no schedules.
 */
package app.route.result;

import android.os.Parcelable;

public abstract class RouteResultStateParcelable extends RouteResultState implements Parcelable {
}
