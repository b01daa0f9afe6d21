/*
 * Callback that receives the access token after a connect login has saved its session.
 */
package de.rendavia.mticket.fragment.login.connect;

public interface TConnectResultListener {

    void onAccessToken(final String token);
}
