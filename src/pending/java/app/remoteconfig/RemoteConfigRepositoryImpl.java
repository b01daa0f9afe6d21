package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;
import t5.DispatcherProvider;

/**
 * Pairs the dispatcher provider with the manager that holds stored config; both are required
 * non-null.
 */
public final class RemoteConfigRepositoryImpl implements RemoteConfigRepository {

    public final DispatcherProvider dispatcherProvider;

    public final u4.a_2 remoteConfigManager;

    public RemoteConfigRepositoryImpl(DispatcherProvider dispatcherProvider, u4.a_2 remoteConfigManager) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");
        this.dispatcherProvider = dispatcherProvider;
        this.remoteConfigManager = remoteConfigManager;
    }
}
