package core.base.app.permission;

/**
 * Receives the user's answer to a permission request.
 */
public interface PermissionResultListener {

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
