/*
 * Desired-type option with key "ID_DESIREDTYPE_AST" and typeCode "ast"; RouteOption.toModel maps
 * INSTANCE to AstServiceTypeFilter.
 */
package app.route.mode;

import android.os.Parcel;
import android.os.Parcelable;

import app.helpers.ParcelCreator;

/**
 * Desired transportation type: demand responsive transport.
 */
public final class DesiredTypeAst extends DesiredTypeOption {
    public static final DesiredTypeAst INSTANCE = new DesiredTypeAst();

    public static final Parcelable.Creator<DesiredTypeAst> CREATOR = new ParcelCreator(18);

    public DesiredTypeAst() {
        super("ID_DESIREDTYPE_AST", "ast");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the int 1; neither key nor typeCode goes into the parcel.
        out.writeInt(1);
    }
}
