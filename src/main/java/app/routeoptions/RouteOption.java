/*
 * Parcelable base that every route option extends, exposing a label id and a nullable icon id.
 */
package app.routeoptions;

import android.os.Parcelable;

public abstract class RouteOption implements Parcelable {
    public RouteOption(int i) {}

    public abstract Integer getIconRes();

    public abstract int getLabelRes();
}
