package de.rendavia.mticket.crypto;

import de.rendavia.mticket.model.manifest.HtaccessEntry;

/**
 * Key material for the credentials of a protected host: protocol, host, port and realm, so that
 * credentials decrypt only for the host they were stored for.
 */
public final class CipherContext {

    private final String seed;

    public CipherContext(HtaccessEntry entry) {
        this.seed = "htaccess|" + entry.getProtocol() + "://" + entry.getHost() + ":" + entry.getPort() + "|" + entry.getRealm();
    }

    String getSeed() {
        return seed;
    }
}
