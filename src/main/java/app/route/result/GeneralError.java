/*
 * Error state that wraps a non-null throwable and compares and hashes by it. It is written to a
 * parcel with Java serialization, and its CREATOR is a ParcelCreator2 like those of the other
 * parcelable states.
 */
package app.route.result;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.flow2.ComposeUtils;
import app.ui.event.ParcelCreator2;

public final class GeneralError extends RouteResultStateParcelable {
    public static final Parcelable.Creator CREATOR;
    public final Throwable throwable;

    static {
        CREATOR = new ParcelCreator2(7);
    }

    public GeneralError(Throwable throwable) {
        // A null throwable throws here, so hashCode and toString can use the field without checks.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        // Throwable keeps Object identity equality, so two instances are equal only when they wrap
        // the very same throwable object.
        return this == o || (o instanceof GeneralError && Intrinsics.areEqual(this.throwable, ((GeneralError)o).throwable));
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        // The throwable's text comes from ComposeUtils.appendThrowable, framed by the literal
        // prefix and a closing parenthesis.
        return ComposeUtils.appendThrowable(new StringBuilder("General(throwable="), this.throwable, ")");
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Throwable implements Serializable, so the whole object goes into the parcel instead of
        // the single int the singleton states write.
        parcel.writeSerializable(this.throwable);
    }
}
