package location;

/**
 * Failure listener whose behaviour depends on mode. Mode 0 reports Failed and then closes the
 * producer with the exception.
 */
public final class FailureHandler implements q1.f {

    public final int mode;

    public final cj.u_2 scope;

    public FailureHandler(cj.u_2 producerScope, int mode) {
        this.mode = mode;
        this.scope = producerScope;
    }

    @Override // q1.f
    public final void onFailure(Exception exc) {
        Integer statusCode;
        cj.u_2 producerScope = this.scope;
        switch (this.mode) {
            case 0:
                aj.e0_2.N(producerScope, Failed.INSTANCE);
                ((cj.l_2) producerScope).i(exc);
                return;
            default:
                // Any non-API exception leaves statusCode null, and the method returns without
                // sending anything.
                com.google.android.gms.common.api.e_2 apiException = exc instanceof com.google.android.gms.common.api.e_2 ? (com.google.android.gms.common.api.e_2) exc : null;
                if (apiException != null) {
                    statusCode = apiException.a.b;
                } else {
                    statusCode = null;
                }
                // code 6 may carry a resolution intent, code 8502 reports the failure without one
                if (statusCode != null && statusCode.intValue() == 6) {
                    com.google.android.gms.common.api.e_2 resolvable = exc instanceof com.google.android.gms.common.api.k_2 ? (com.google.android.gms.common.api.k_2) exc : null;
                    // If the exception is not a k_2, the resolution is null and the caller gets a
                    // SettingsResolution that cannot be launched.
                    aj.e0_2.N(producerScope, new SettingsResolution(resolvable != null ? resolvable.a.d_2 : null));
                    return;
                } else if (statusCode != null && statusCode.intValue() == 8502) {
                    aj.e0_2.N(producerScope, new SettingsResolution(null));
                    return;
                } else {
                    // Any other status codes are swallowed. The scope stays open and nothing is
                    // emitted.
                    return;
                }
        }
    }
}
