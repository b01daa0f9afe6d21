/*
 * Login and logout toggle entry. The title switches between login and logout depending on
 * SessionManager.isLoggedIn. The info line joins a user label with the login description. A tap
 * calls logoutUser or loginUser on the stored options fragment. The nested interface declares
 * those two calls. getText and getInfo are rebuilt on every call from session state, ignoring the
 * resolved text and info of the base class.
 */
package de.rendavia.mticket.options.items;

import android.text.SpannableStringBuilder;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.SessionManager;

public class LoginOptionItem extends BaseOptionItem {

    @Override
    public boolean isRequiredLicenceActive(Backend backend) {
        return backend.hasNativeLogin() || backend.hasConnect();
    }

    @Override
    public void onAction(BaseOptionFragment optionFragment) {
        // This uses the fragment stored through setOptionFragment, not the parameter; if none was
        // stored, the tap does nothing.
        if (getOptionFragment() != null) {
            if (SessionManager.isLoggedIn(getContext())) {
                getOptionFragment().logoutUser();
            } else {
                getOptionFragment().loginUser();
            }
        }
    }

    @Override
    public String getInfo() {
        CharSequence printableUser = null;

        SpannableStringBuilder info = new SpannableStringBuilder();
        MobileShopAuthType currentAuthType = SessionManager.getAuthType(getContext());

        String outputInfo = getContext().getString(R.string.tickeos_option_login_description);

        // A user label exists only with a session. USER_PASSWORD or AUTHORIZATION gives the
        // username, or no label when NoUsernameException is thrown. TCONNECT gives the connect
        // display name. Any other auth type gives no label.
        if (SessionManager.hasSession(getContext())) {
            if (currentAuthType == MobileShopAuthType.USER_PASSWORD || currentAuthType == MobileShopAuthType.AUTHORIZATION) {
                try {
                    printableUser = SessionManager.getUsername(getContext());
                } catch (de.rendavia.mticket.exception.NoUsernameException e) {
                    printableUser = null;
                }
            } else if (currentAuthType == MobileShopAuthType.TCONNECT) {
                printableUser = SessionManager.getTconnectDisplayName(getContext());
            }
        }

        // Example: label "name" and description "D" give "name\n\nD"; no label gives "D"; an empty
        // description gives just "name".
        CharSequence separation = "\n\n";

        if (printableUser != null) {
            info.append(printableUser);
        }

        if (outputInfo.length() > 0) {
            if (info.length() > 0) {
                info.append(separation);
            }
            info.append(outputInfo);
        }

        // toString returns plain text, so the result is an ordinary String.
        return info.toString();
    }

    /**
     * Narrows the return type to String and ignores both the text field and the resolved text.
     */
    @Override
    public String getText() {
        boolean isLoggedIn = SessionManager.isLoggedIn(getContext());
        return isLoggedIn ? getContext().getString(R.string.logout) : getContext().getString(R.string.login);
    }

    public interface LoginOptionItemListener {

        void loginUser();

        void logoutUser();
    }

}
