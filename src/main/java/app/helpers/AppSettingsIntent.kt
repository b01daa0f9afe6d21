package app.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The intent that opens this app's page in the system settings ("package:<name>" names the app). */
fun intentOpenSettingsAppDetails(context: Context): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
