package settings

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * The launcher of a settings page where the user can grant a permission; [onReturn] runs when the
 * user comes back from it, whatever the page returns.
 */
@Composable
fun permissionSettingsLauncher(onReturn: () -> Any?): ManagedActivityResultLauncher<Intent, ActivityResult> =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { onReturn() }
