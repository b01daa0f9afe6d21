package de.rendavia.mticket.view.viewtypes;

import de.rendavia.mticket.view.behavior.Behavior;

/**
 * Implemented by view types that accept a {@link Behavior}.
 */
public interface BehaviorReceiver {

    /**
     * Attaches the given {@link Behavior} to this view type.
     *
     * @param behavior the behavior to attach
     */
    void attachBehavior(Behavior behavior);
}
