/*
 * Ktor auth provider that adds signed headers to requests bound for one of two host families, with
 * kind choosing the family. The Auth plugin first asks sendWithoutRequest whether the request's
 * host belongs to this rule. For matching requests, addRequestHeaders builds an encrypted payload
 * from the request, the Json instance and the key, then passes it with this rule to a
 * DispatchLambda that sets the headers. refreshToken reports success without changing any state,
 * so each later call signs again from the same inputs. The class also acts as ApiCredentials and
 * exposes label as the user.
 */
package api.endpoint;

import app.data.database.DispatchLambda;

import app.util.SupportKt;

import kotlinx.serialization.json.Json;

import io.ktor.client.request.HttpRequestKt;

import io.ktor.http.auth.HttpAuthHeader;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.ktor.client.request.HttpRequestBuilder;

import io.ktor.client.statement.HttpResponse;

import io.ktor.client.plugins.auth.AuthProvider;

public final class HostSigningRule implements AuthProvider, app.api.ApiCredentials {
    // 0 handles the cloud hosts, any other value the gti hosts
    public final int kind;
    /**
     * The Json instance passed in as crypto; together with key it goes into buildEncryptedPayload
     * on every signed request.
     */
    public final Json source;
    public final java.lang.String label;
    public final java.lang.String key;

    public HostSigningRule(Json crypto, java.lang.String plainPayload, java.lang.String key, int i) {
        this.kind = i;
        // Both branches store the same three values, so kind changes only what the methods below
        // do, not what is stored.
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
    public final java.lang.Object addRequestHeaders(HttpRequestBuilder request, HttpAuthHeader authHeader, kotlin.coroutines.Continuation continuation) {
        // The body never suspends, so it returns Unit straight away rather than the suspended
        // marker.
        Unit unit = Unit.INSTANCE;
        // Both kinds build the payload the same way; they differ only in the tag handed to
        // DispatchLambda along with this rule.
        switch (this.kind) {
            case 0:
                HttpRequestKt.headers(request, (kotlin.jvm.functions.Function1) new DispatchLambda(10, SupportKt.buildEncryptedPayload(request, this.source, this.key), this));
                return unit;
            default:
                HttpRequestKt.headers(request, (kotlin.jvm.functions.Function1) new DispatchLambda(11, SupportKt.buildEncryptedPayload(request, this.source, this.key), this));
                return unit;
        }
    }

    /**
     * Signs only requests to its own hosts. The pattern is anchored to the whole host, which must
     * start with cloud or gti and end with the escaped transit.example suffix.
     */
    @Override
    public final boolean sendWithoutRequest(HttpRequestBuilder target) {
        java.util.regex.Pattern compile;
        // A null host fails the non-null checks below with an exception rather than returning
        // false.
        java.lang.String str = target.getUrl().getHost();
        switch (this.kind) {
            case 0:
                // The pattern is compiled again on each call. Because .* may match nothing, a host
                // made of the prefix followed directly by the dotted suffix also matches, while a
                // host that starts with the other family's prefix is rejected.
                compile = java.util.regex.Pattern.compile("^cloud.*\\.transit\\.example$");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                Intrinsics.checkNotNullParameter(str, "input");
                return compile.matcher(str).find();
            default:
                compile = java.util.regex.Pattern.compile("^gti.*\\.transit\\.example$");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                Intrinsics.checkNotNullParameter(str, "input");
                return compile.matcher(str).find();
        }
    }

    @Override
    public final java.lang.Object refreshToken(HttpResponse response, kotlin.coroutines.Continuation continuation) {
        // The result does not depend on the response, which is never read, and no field changes,
        // so a retry signs with the same source and key.
        switch (this.kind) {
            case 0:
                return java.lang.Boolean.TRUE;
            default:
                return java.lang.Boolean.TRUE;
        }
    }

    /**
     * Every 401 challenge applies to this rule regardless of kind; request must not be null.
     */
    @Override
    public final boolean isApplicable(HttpAuthHeader request) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(request, "request");
                return true;
            default:
                Intrinsics.checkNotNullParameter(request, "request");
                return true;
        }
    }

    /** The privarel user the signing headers name. */
    @Override
    public java.lang.String getUser() {
        return this.label;
    }

    /** The deprecated form of sendWithoutRequest, which the plugin no longer reads. */
    @Override
    public final boolean getSendWithoutRequest() {
        return true;
    }
}
