package de.rendavia.mticket.peer.invocation;

import com.google.gson.JsonElement;

/**
 * An invocation of the host app made from a form field (e.g. the location picker), with the
 * exception it ended with, if any.
 */
public class PeerInvocation extends Invocation {

    public PeerInvocation(int type, String name, JsonElement data, JsonElement result, Throwable error) {
        super(type, name, data, result, error == null ? null : error.toString());
    }
}
