/*
 * Option item that opens its url in an external viewer. The raw url is first passed through
 * UrlResolver, and the item counts as licence-active for every backend.
 */
package de.rendavia.mticket.options.items;

import android.content.Intent;
import android.net.Uri;

import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.UrlResolver;
import de.rendavia.mticket.options.BaseOptionFragment;

public class BrowserOptionItem extends BaseOptionItemUrl {

    @Override
    public boolean isRequiredLicenceActive(Backend backend) {
        return true;
    }

    @Override
    public void onAction(BaseOptionFragment optionFragment) {
        // The intent is started from the fragment with ACTION_VIEW, so the system chooses which
        // app handles the resolved address.
        optionFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlResolver.resolve(this.url))));
    }
}
