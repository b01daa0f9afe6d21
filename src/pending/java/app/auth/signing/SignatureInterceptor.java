package app.auth.signing;

import ak.f;

import android.util.Base64;

import de.zenbetro.info.common.secret.Secrets;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kk.g_2;

import vj.f0_2;
import vj.j0_2;
import vj.r0_2;
import vj.s0_2;
import vj.v0_2;
import vj.x0_2;

import wj.c_2;

/**
 * Adds HMAC-SHA1 authentication headers to each outgoing request before passing it down the chain.
 */
public final class SignatureInterceptor implements j0_2 {

    public static final SignatureInterceptor INSTANCE = new SignatureInterceptor();

    @Override
    public final x0_2 a(f chain) {
        try {
            Secrets secrets = Secrets.INSTANCE;
            // The HMAC key is the password bytes in the charset held by si.a_2.a. Changing the
            // charset changes every signature.
            byte[] bytes = secrets.getPrivarelPassword(Secrets.getKey()).getBytes(si.a_2.a);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKeySpec);
            g_2 buffer = new g_2();
            s0_2 request = chain.f;
            request.getClass();
            new LinkedHashMap<>();
            Map requestMap = request.f;
            Map copiedMap;
            if (requestMap.isEmpty()) {
                copiedMap = new LinkedHashMap<>();
            } else {
                copiedMap = rf.j0_2.O0(requestMap);
            }
            // Header changes go into a builder. The request itself is left as it is, and a new
            // request is built from it below.
            f0_2 headersBuilder = request.d.m();
            if (request.b == null) {
                throw new IllegalStateException("url == null".toString());
            }
            headersBuilder.d();
            byte[] emptyBytes = ConstantsPlaceholder.EMPTY;
            if (!copiedMap.isEmpty()) {
                Intrinsics.checkNotNullExpressionValue(Collections.unmodifiableMap(new LinkedHashMap<>(copiedMap)),
                        "Collections.unmodifiableMap(LinkedHashMap(this))");
            }
            Intrinsics.checkNotNullParameter(request.c, "method");
            // The signature is computed over the serialized request body.
            v0_2 body = request.e;
            // A request without a body is signed over an empty buffer, so it still gets a
            // signature header.
            if (body != null) {
                body.writeTo(buffer);
            }
            // Flag 2 is Base64.NO_WRAP, which keeps the value on a single line. A line break
            // inside a header value would make the header invalid.
            String encodeToString = Base64.encodeToString(mac.doFinal(buffer.m()), 2);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
            r0_2 requestBuilder = new r0_2(request);
            // The signature is taken from the body as already serialized. Headers added here are
            // not part of the signed content.
            requestBuilder.a("privarel-auth-signature", encodeToString);
            requestBuilder.a("privarel-auth-user", secrets.getPrivarelUser(Secrets.getKey()));
            requestBuilder.a("privarel-auth-type", "HmacSHA1");
            requestBuilder.a("X-Platform", "android");
            // Any failure, checked or not, propagates unchanged through sneakyThrow.
            return chain.b(requestBuilder.b());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without being declared.
        throw (T) thrown;
    }

    private static final class ConstantsPlaceholder {
        static final byte[] EMPTY = c_2.a;
    }
}
