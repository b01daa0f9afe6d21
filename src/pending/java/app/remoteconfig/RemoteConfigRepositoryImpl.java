package app.remoteconfig;

import app.flow2.j_2;
import t5.DispatcherProvider;

/**
 * Pairs the dispatcher provider with the manager that holds stored config; both are required
 * non-null.
 */
public final class RemoteConfigRepositoryImpl implements RemoteConfigRepository {

    public final DispatcherProvider dispatcherProvider;

    public final u4.a_2 remoteConfigManager;

    public RemoteConfigRepositoryImpl(DispatcherProvider dispatcherProvider, u4.a_2 remoteConfigManager) {
        j_2.p(dispatcherProvider, "dispatcherProvider");
        j_2.p(remoteConfigManager, "remoteConfigManager");
        this.dispatcherProvider = dispatcherProvider;
        this.remoteConfigManager = remoteConfigManager;
    }
}
