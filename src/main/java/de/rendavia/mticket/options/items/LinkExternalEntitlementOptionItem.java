/*
 * Option item that opens the screen for linking an external entitlement. It is visible for
 * USER_PASSWORD and AUTHORIZATION sessions and active when the backend supports linking. A tap
 * pushes a LinkExternalEntitlementFragment, or throws IllegalStateException when the host is not a
 * TickeosActivity.
 */
package de.rendavia.mticket.options.items;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.fragment.linkexternal.LinkExternalEntitlementFragment;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;

public class LinkExternalEntitlementOptionItem extends BaseOptionItem {

    @Override
    public boolean isRequiredLicenceActive(Backend backend) {
        return backend.hasLinkExternalEntitlement();
    }

    @Override
    public boolean isVisible(final MobileShopAuthType authType) {
        return authType == MobileShopAuthType.USER_PASSWORD || authType == MobileShopAuthType.AUTHORIZATION;
    }

    @Override
    public void onAction(BaseOptionFragment optionFragment) {
        if (optionFragment.getActivity() instanceof TickeosActivity) {
            TickeosActivity activity = (TickeosActivity) optionFragment.getActivity();
            // Unlike the other screen-opening items, no target fragment or request code is set on
            // the new fragment.
            LinkExternalEntitlementFragment fragment = new LinkExternalEntitlementFragment();
            activity.getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "LinkExternalEntitlementFragment", -1);
        } else {
            throw new IllegalStateException("couldn't perform action without TickeosActivity!");
        }
    }
}
