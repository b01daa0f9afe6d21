/*
 * One task type that either registers a listener (mode 0, kind 3) or unregisters one by its
 * ListenerKey (mode 1, kind 4). Registration invokes the builder's register call, then stores the
 * RegistrationRequest in the client state's registrations map under the holder's key.
 * Unregistration removes that entry, invokes the matching unregister call, and clears the holder.
 * An unknown key completes the source with false instead. For unregistration, the feature and
 * auto-resolve answers come from the stored request, so they depend on an earlier registration.
 */
package apiclient.internal;

import android.os.RemoteException;

import features.ApiFeature;

import tasks.ResultSource;

public final class RegisterOrUnregisterTask extends TaskSourceCall {
    public final int mode;
    public final Object registration;

    public RegisterOrUnregisterTask(RegistrationRequest registrationRequest, ResultSource taskSource) {
        super(3, taskSource);
        this.mode = 0;
        this.registration = registrationRequest;
    }

    public RegisterOrUnregisterTask(ListenerKey listenerKey, ResultSource taskSource) {
        super(4, taskSource);
        this.mode = 1;
        this.registration = listenerKey;
    }

    @Override
    public final boolean allowsAutoResolve(DashboardTooltipState state) {
        switch (this.mode) {
            case 0:
                return ((RegistrationRequest) this.registration).registration.allowAutoResolve;
            default:
                // A key with no stored registration reports false.
                RegistrationRequest registrationRequest = (RegistrationRequest) state.registrations.get((ListenerKey) this.registration);
                return registrationRequest != null && registrationRequest.registration.allowAutoResolve;
        }
    }

    @Override // apiclient.internal.BaseApiTask
    public final ApiFeature[] getFeatures(DashboardTooltipState state) {
        switch (this.mode) {
            case 0:
                return ((RegistrationRequest) this.registration).registration.features;
            default:
                RegistrationRequest registrationRequest = (RegistrationRequest) state.registrations.get((ListenerKey) this.registration);
                if (registrationRequest == null) {
                    // Null is returned when nothing is registered under the key.
                    return null;
                }
                return registrationRequest.registration.features;
        }
    }

    @Override
    public final void doRun(DashboardTooltipState clientState) throws RemoteException {
        switch (this.mode) {
            case 0:
                RemoteCall remoteCall = ((BuilderRegistrationMethod) ((RegistrationRequest) this.registration).registration).builder.registerCall;
                com.google.android.gms.common.api.c_2 apiClient = clientState.apiClient;
                ResultSource taskSource = this.completer;
                // The request is stored only after invoke returns; if invoke throws, nothing is
                // recorded and TaskSourceCall.runTask fails the source.
                remoteCall.invoke(apiClient, taskSource);
                ListenerKey key = ((RegistrationRequest) this.registration).registration.listenerHolder.listenerKey;
                // The key is null when the holder was already unregistered, so such a request is
                // not stored again.
                if (key != null) {
                    clientState.registrations.put(key, (RegistrationRequest) this.registration);
                    return;
                }
                return;
            default:
                // Because the entry is removed first, a second unregister for the same key finds
                // nothing and resolves to false.
                RegistrationRequest registrationRequest = (RegistrationRequest) clientState.registrations.remove((ListenerKey) this.registration);
                ResultSource taskSource2 = this.completer;
                if (registrationRequest == null) {
                    taskSource2.trySetResult(Boolean.FALSE);
                    return;
                }
                RemoteCall remoteCall2 = ((BuilderUnregistration) registrationRequest.unregistration).builder.unregisterCall;
                com.google.android.gms.common.api.c_2 apiClient2 = clientState.apiClient;
                ResultSource taskSource3 = this.completer;
                remoteCall2.invoke(apiClient2, taskSource3);
                ListenerHolder listenerHolder = registrationRequest.registration.listenerHolder;
                // Clearing the holder nulls its key, so re-running the original registration
                // request will not store it again.
                listenerHolder.listener = null;
                listenerHolder.listenerKey = null;
                return;
        }
    }

    @Override
    public final void updateState(PrimitiveRegistry pending, boolean enabled) {
    }
}
