/*
 * Exposes the remote configuration fetch as a suspend call. FetchRemoteConfigAction runs on the io
 * dispatcher, so its blocking network and preference work stays off the caller's thread.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;
import app.dispatchers.DispatcherProvider;
import app.linecolor.ConfigAppUpdate;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

public final class RemoteConfigRepositoryImpl implements RemoteConfigRepository {

    public final DispatcherProvider dispatcherProvider;

    public final u4.RemoteConfigManager remoteConfigManager;

    public RemoteConfigRepositoryImpl(DispatcherProvider dispatcherProvider, u4.RemoteConfigManager remoteConfigManager) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");
        this.dispatcherProvider = dispatcherProvider;
        this.remoteConfigManager = remoteConfigManager;
    }

    /** Downloads and stores the remote config (FetchRemoteConfigAction) on the io dispatcher. */
    @Override
    public Object fetch(Continuation<? super ConfigAppUpdate> continuation) {
        // withContext suspends the caller until the action finishes and returns its
        // ConfigAppUpdate, or null when no newer update is offered; exceptions from the action
        // reach the caller.
        return BuildersKt.withContext(dispatcherProvider.getIo(), new FetchRemoteConfigAction(this, null), continuation);
    }
}
