/*
 * Chooses an SqlDriver from a numeric type: the constructor picks a pair of Lazy candidates and
 * select reads one of them, so a candidate's factory runs only when it is first read.
 */
package app.settings6;

import com.squareup.sqldelight.db.SqlDriver;

import kotlin.LazyKt;

import kotlin.Lazy;

import onboarding.host.ModuleProvider;

public final class ConfigPair {
    public final int type;
    public final Lazy first;
    public final Lazy second;

    public ConfigPair(int type) {
        this.type = type;
        // Type 1 takes the alternate pair and any other type the default pair; so type 1 selects
        // secondAlternate and type 2 selects secondDefault.
        if (type != 1) {
            first = LazyKt.lazy(ModuleProvider.firstDefault);
            second = LazyKt.lazy(ModuleProvider.secondDefault);
            return;
        }
        first = LazyKt.lazy(ModuleProvider.firstAlternate);
        second = LazyKt.lazy(ModuleProvider.secondAlternate);
    }

    // Type 0 reads the first lazy value, every other type the second
    public final SqlDriver select() {
        switch (this.type) {
            case 0:
                return (SqlDriver) this.first.getValue();
            default:
                return (SqlDriver) this.second.getValue();
        }
    }
}
