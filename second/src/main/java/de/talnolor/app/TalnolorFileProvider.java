/*
 * Finds this FileProvider subclass's authority at runtime from the package manager's provider info
 * for its component under the application context; if that component is not registered, it logs
 * the error and returns null.
 */
package de.talnolor.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.FileProvider;

public class TalnolorFileProvider extends FileProvider {

	public static String getAuthority(Context context) {
		ComponentName cn = new ComponentName(context.getApplicationContext(), TalnolorFileProvider.class.getName());
		try {
			return context.getPackageManager().getProviderInfo(cn, 0).authority;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TalnolorFileProvider.class.getSimpleName(), "getAuthority: ", e);
			return null;
		}
	}
}
