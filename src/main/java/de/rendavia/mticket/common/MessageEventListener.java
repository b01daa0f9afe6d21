package de.rendavia.mticket.common;

/**
 * Called every minute (TimeUtils.addTickListener), with the time since the last call, so that
 * messages shown for a period are refreshed.
 */
public interface MessageEventListener {

    void onRefreshTick(long timeDiff);
}
