package de.rendavia.mticket;

import de.rendavia.mticket.model.tconnect.TConnectServer;

import java.util.List;

/**
 * What a screen is told by the tasks it starts: the partner services it can log in with.
 */
public interface ActivityCallbacks {

    void onTConnectServerLoaded(List<TConnectServer> servers);
}
