/*
 * Option item that opens the password change screen. It is visible only for USER_PASSWORD and
 * AUTHORIZATION sessions, and active when the backend has login data. A tap pushes a
 * PasswordChangeFragment whose target is the options fragment, using request code 2 and the tag
 * "CustomerLoginCredentialsFragment". The host activity must be a TickeosActivity; otherwise the
 * tap throws IllegalStateException.
 */
package de.rendavia.mticket.options.items;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.fragment.password.PasswordChangeFragment;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;

public class CredentialsChangeOptionItem extends BaseOptionItem {

    /**
     * The value 2 is shared with CustomerCreditOptionItem.REQUEST_CODE_INFO_CHILD;
     * CustomerDataOptionItem uses 1.
     */
    public static final int REQUEST_CODE_INFO_CHILD = 2;

    @Override
    public boolean isRequiredLicenceActive(Backend backend) {
        return backend.hasLoginData();
    }

    @Override
    public boolean isVisible(final MobileShopAuthType authType) {
        return authType == MobileShopAuthType.USER_PASSWORD || authType == MobileShopAuthType.AUTHORIZATION;
    }

    @Override
    public void onAction(BaseOptionFragment optionFragment) {
        // instanceof is false for a null activity too, so a detached fragment also ends in the
        // exception.
        if (optionFragment.getActivity() instanceof TickeosActivity) {
            TickeosActivity activity = (TickeosActivity) optionFragment.getActivity();
            PasswordChangeFragment fragment = new PasswordChangeFragment();
            fragment.setTargetFragment(optionFragment, REQUEST_CODE_INFO_CHILD);
            activity.getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "CustomerLoginCredentialsFragment", -1);
        } else {
            throw new IllegalStateException("couldn't perform Action without TickeosActivity");
        }
    }
}
