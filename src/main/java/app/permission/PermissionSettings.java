/*
 * Opens the system's app details settings page through a Compose activity-result launcher.
 * permissionSettingsLauncher remembers a launcher whose result callback wraps the given function,
 * and openAppSettings fires that launcher with an intent naming this app's package.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.ComposeHelpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PermissionSettings {
    public static final void openAppSettings(ManagedActivityResultLauncher launcher, Context context) {
        Intrinsics.checkNotNullParameter(launcher, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // The app details settings action takes a package: URI naming the app, built here from the
        // context's package name.
        String concatStrings = ComposeHelpers.concatStrings("package:", context.getPackageName());
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse(concatStrings));
        launcher.launch(intent);
    }

    public static final ManagedActivityResultLauncher permissionSettingsLauncher(Function0 function0, Composer composer, int i) {
        composer.startReplaceableGroup(-1520162724);
        // When bit 0 of i is set, the caller left out function0, so ReturnUnitLambda.INSTANCE is
        // used in its place.
        if ((i & 1) != 0) {
            function0 = ReturnUnitLambda.INSTANCE;
        }
        // Trace events are recorded only while composition tracing is active, and the end call
        // below is guarded the same way.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1520162724, 0, -1, "de.zenbetro.info.common.permission.permissionSettingsLauncher (ComposePermissionSettingsLauncher.kt:21)");
        }
        ActivityResultContracts.StartActivityForResult startActivityForResult = new ActivityResultContracts.StartActivityForResult();
        composer.startReplaceableGroup(1550251045);
        // The ResultHandler is rebuilt only when function0 is a different instance or nothing has
        // been remembered yet, so recomposition keeps the same callback.
        boolean changedInstance = composer.changedInstance(function0);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            Function1 resultHandler = new ResultHandler(function0, 0);
            composer.updateRememberedValue(resultHandler);
            rememberedValue = resultHandler;
        }
        composer.endReplaceableGroup();
        // The launcher is remembered across recompositions and delivers the settings activity's
        // result to the remembered handler.
        ManagedActivityResultLauncher rememberLauncherForActivityResult = ActivityResultRegistryKt.rememberLauncherForActivityResult(
                startActivityForResult, (Function1) rememberedValue, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened on entry, so every start call in this method is matched by
        // an end call before returning.
        composer.endReplaceableGroup();
        return rememberLauncherForActivityResult;
    }
}
