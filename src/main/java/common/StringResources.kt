@file:JvmName("StringResources")

package common

import android.content.Context

/** The string resource [resId] with [args] put into its placeholders. */
fun formatString(context: Context, resId: Int, vararg args: Any?): String =
    context.getString(resId, *args)

/** The version name this app is installed with; null when the package declares none. */
fun appVersionName(context: Context): String? =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName
