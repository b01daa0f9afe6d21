/*
 * Option item that opens the customer data screen. It is active when the backend offers customer
 * data. It is visible for USER_PASSWORD, AUTHORIZATION and TCONNECT sessions, one auth type more
 * than the credentials item. A tap pushes a CustomerDataFragment that targets the options fragment
 * with request code 1, or throws IllegalStateException when the host is not a TickeosActivity.
 */
package de.rendavia.mticket.options.items;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.fragment.customerdata.CustomerDataFragment;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;

public class CustomerDataOptionItem extends BaseOptionItem {

    public static final int REQUEST_CODE_INFO_CHILD = 1;

    @Override
    public boolean isRequiredLicenceActive(Backend backend) {
        return backend.hasCustomerData();
    }

    @Override
    public boolean isVisible(final MobileShopAuthType authType) {
        // TCONNECT is included here, so connect users see this entry but not the password change
        // entry.
        return authType == MobileShopAuthType.USER_PASSWORD || authType == MobileShopAuthType.AUTHORIZATION || authType == MobileShopAuthType.TCONNECT;
    }

    @Override
    public void onAction(BaseOptionFragment optionFragment) {
        if (optionFragment.getActivity() instanceof TickeosActivity) {
            TickeosActivity activity = (TickeosActivity) optionFragment.getActivity();
            CustomerDataFragment fragment = new CustomerDataFragment();
            fragment.setTargetFragment(optionFragment, REQUEST_CODE_INFO_CHILD);
            activity.getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "CustomerDataFragment", -1);
        } else {
            throw new IllegalStateException("couldn't perform Action without TickeosActivity");
        }
    }
}
