/*
 * The constructor throws GeneralSecurityException unless Fips.ALGORITHM_NOT_FIPS reports enabled;
 * otherwise the instance adds nothing beyond MessageAuthenticator.
 */
package app.crypto.cmac;

import app.fips.Fips;

import java.security.GeneralSecurityException;

import app.mac.MessageAuthenticator;

public final class AesCmacAuthenticator implements MessageAuthenticator {
    public AesCmacAuthenticator() throws GeneralSecurityException {
        if (!Fips.ALGORITHM_NOT_FIPS.isEnabled()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
    }
}
