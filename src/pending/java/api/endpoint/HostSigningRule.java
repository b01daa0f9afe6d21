package api.endpoint;

import app.data.database.DispatchLambda;

import app.util.SupportKt;

import crypto.CryptoProvider;

import helpers.ComposableHelpers;

import hosts.HostTarget;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import requests.RequestBuilder;

import responses.ResponseData;

import rules.HostRule;

/**
 * Request rule that signs requests to one family of hosts, chosen by kind.
 */
public final class HostSigningRule implements HostRule {
    // 0 handles the cloud hosts, any other value the gti hosts
    public final int kind;
    public final CryptoProvider source;
    public final java.lang.String label;
    public final java.lang.String key;

    /**
     * Both branches store the same values, so kind only changes later behavior, not the stored
     * fields.
     */
    public HostSigningRule(CryptoProvider crypto, java.lang.String plainPayload, java.lang.String key, int i) {
        this.kind = i;
        if (i != 1) {
            this.source = crypto;
            this.label = plainPayload;
            this.key = key;
            return;
        }
        this.source = crypto;
        this.label = plainPayload;
        this.key = key;
    }

    @Override
    public final java.lang.Object addHeaders(RequestBuilder request, kotlin.coroutines.Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Payload is built from the request, provider and key, then dispatched with action
                // 10 for cloud hosts.
                ComposableHelpers.dispatch(request, new DispatchLambda(10, SupportKt.buildEncryptedPayload(request, this.source, this.key), this));
                return unit;
            default:
                // Gti hosts use action 11 with the same payload building.
                ComposableHelpers.dispatch(request, new DispatchLambda(11, SupportKt.buildEncryptedPayload(request, this.source, this.key), this));
                return unit;
        }
    }

    /**
     * Uses find, so the pattern may match anywhere in the host; the unescaped dot after cloud or
     * gti matches any character.
     */
    @Override
    public final boolean matches(HostTarget target) {
        java.util.regex.Pattern compile;
        java.lang.String str = target.host;
        switch (this.kind) {
            case 0:
                compile = java.util.regex.Pattern.compile("cloud.*\\.transit.example");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                Intrinsics.checkNotNullParameter(str, "input");
                return compile.matcher(str).find();
            default:
                compile = java.util.regex.Pattern.compile("gti.*\\.transit.example");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                Intrinsics.checkNotNullParameter(str, "input");
                return compile.matcher(str).find();
        }
    }

    /**
     * Always reports true for either kind of host.
     */
    @Override
    public final java.lang.Object refresh(ResponseData response, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return java.lang.Boolean.TRUE;
            default:
                return java.lang.Boolean.TRUE;
        }
    }

    /**
     * Every request is sent eagerly regardless of kind; request must not be null.
     */
    @Override
    public final boolean sendEagerly(RequestBuilder request) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(request, "request");
                return true;
            default:
                Intrinsics.checkNotNullParameter(request, "request");
                return true;
        }
    }
}
