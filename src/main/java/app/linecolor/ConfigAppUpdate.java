/*
 * Wraps one AppUpdate as a value: two wrappers are equal when their updates are equal
 * (Intrinsics.areEqual tolerates null), and the hash and text form come from the wrapped update.
 */
package app.linecolor;

import kotlin.jvm.internal.Intrinsics;

import de.obvovan.lib.rcm.update.AppUpdate;

public final class ConfigAppUpdate {
    public final AppUpdate appUpdate;

    public ConfigAppUpdate(AppUpdate appUpdate) {
        this.appUpdate = appUpdate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigAppUpdate)) {
            return false;
        }
        return Intrinsics.areEqual(this.appUpdate, ((ConfigAppUpdate) obj).appUpdate);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this needs a non-null appUpdate; a null one throws NullPointerException
        // here.
        return appUpdate.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfigAppUpdate(appUpdate=" + appUpdate + ")";
    }
}
