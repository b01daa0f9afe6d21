/*
 * Immutable pair of the NavHostController that drives navigation and an optional Intent, with
 * value equality over both fields.
 */
package app.navigation;

import android.content.Intent;

import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

public final class AppNavigationModel {
    public final Intent deeplink;
    public final NavHostController navController;

    public AppNavigationModel(NavHostController navHostController, Intent intent) {
        // Only the controller is null-checked; deeplink may be null.
        Intrinsics.checkNotNullParameter(navHostController, "navController");
        this.navController = navHostController;
        this.deeplink = intent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppNavigationModel)) {
            return false;
        }
        AppNavigationModel appNavigationModel = (AppNavigationModel) obj;
        // Both fields must match, which keeps equals consistent with hashCode below.
        return Intrinsics.areEqual(this.navController, appNavigationModel.navController) && Intrinsics.areEqual(this.deeplink, appNavigationModel.deeplink);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the controller hash plus the intent hash, with a null intent
        // counting as 0; e.g. controller hash 2 and no intent gives 62.
        int hashCode = this.navController.hashCode() * 31;
        Intent intent = this.deeplink;
        return hashCode + (intent == null ? 0 : intent.hashCode());
    }

    @Override
    public final String toString() {
        return "AppNavigationModel(navController=" + this.navController + ", deeplink=" + this.deeplink + ')';
    }
}
