/*
 * Click handler for the positive button of the storage-permission rationale dialog in
 * ProfileImageViewType. On click it stores the URI through the owner's static setter, which
 * enable() retries later, and then has the owner's container raise the storage permission request.
 */
package de.rendavia.mticket.view.viewtypes;

import android.Manifest;
import android.content.DialogInterface;
import android.net.Uri;

// Remembers the selected image and asks again for READ_EXTERNAL_STORAGE
class PermissionGrantListener implements DialogInterface.OnClickListener {

    final Uri uri;
    final ProfileImageViewType owner;

    public PermissionGrantListener(ProfileImageViewType owner, Uri uri) {
		this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProfileImageViewType.setSelectedUri(owner, uri);
        owner.getContainer().notifyFieldPermissionRequired(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
