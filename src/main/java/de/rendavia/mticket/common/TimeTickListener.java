package de.rendavia.mticket.common;

/**
 * Called every minute (TimeUtils.addTimeTickListener) with the shop's time.
 */
public interface TimeTickListener {

    void onTimeTick(long timeInMillis);
}
