/*
 * Option item that opens the customer credit screen. It is active when the backend supports
 * credit. Visibility ignores the auth type and depends only on the session's customer-credit
 * setting. A tap pushes a CustomerCreditFragment that targets the options fragment with request
 * code 2. The host must be a TickeosActivity.
 */
package de.rendavia.mticket.options.items;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.fragment.customercredit.CustomerCreditFragment;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.SessionManager;

public class CustomerCreditOptionItem extends BaseOptionItem {


    public static final int REQUEST_CODE_INFO_CHILD = 2;

    @Override
    public boolean isRequiredLicenceActive(Backend backend) {
        return backend.hasCredit();
    }

    @Override
    public boolean isVisible(final MobileShopAuthType authType) {
        // The authType argument is not used here; the check reads the context, so setContext must
        // already have been called.
        return SessionManager.isCustomerCreditEnabled(getContext());
    }

    @Override
    public void onAction(BaseOptionFragment optionFragment) {
        // A null or non-Tickeos activity leads to IllegalStateException rather than a silent
        // no-op.
        if (optionFragment.getActivity() instanceof TickeosActivity) {
            TickeosActivity activity = (TickeosActivity) optionFragment.getActivity();
            CustomerCreditFragment fragment = new CustomerCreditFragment();
            fragment.setTargetFragment(optionFragment, REQUEST_CODE_INFO_CHILD);
            activity.getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "CustomerCreditFragment", -1);
        } else {
            throw new IllegalStateException("couldn't perform Action without TickeosActivity");
        }
    }
}
