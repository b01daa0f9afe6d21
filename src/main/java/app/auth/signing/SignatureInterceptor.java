/*
 * OkHttp interceptor that signs every outgoing request with HMAC-SHA1 over its body bytes, keyed
 * by a password from Secrets. It adds the signature, user, algorithm and platform headers to a
 * copy of the request and passes that copy down the chain. Any exception, checked or not, is
 * rethrown unchanged through sneakyThrow.
 */
package app.auth.signing;

import android.util.Base64;

import de.zenbetro.info.common.secret.Secrets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class SignatureInterceptor implements Interceptor {

    /**
     * One shared instance is enough because intercept keeps no fields between calls.
     */
    public static final SignatureInterceptor INSTANCE = new SignatureInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            Secrets secrets = Secrets.INSTANCE;
            // The HMAC key is the password bytes in UTF-8. Changing the
            // charset changes every signature.
            byte[] bytes = secrets.getPrivarelPassword(Secrets.getKey()).getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "HmacSHA1");
            // A new Mac is built for each request, so concurrent requests never share one; Mac
            // instances are not thread-safe.
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKeySpec);
            Buffer buffer = new Buffer();
            Request request = chain.request();
            // The signature is computed over the serialized request body.
            RequestBody body = request.body();
            // With no body, such as a GET, the buffer stays empty and the signature is the HMAC of
            // zero input bytes.
            if (body != null) {
                body.writeTo(buffer);
            }
            // Flag 2 is Base64.NO_WRAP, so the encoded signature contains no line breaks that
            // would corrupt the header value.
            String encodeToString = Base64.encodeToString(mac.doFinal(buffer.readByteArray()), 2);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
            // addHeader appends, so any header of the same name already on the request stays next
            // to the new one.
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.addHeader("privarel-auth-signature", encodeToString);
            requestBuilder.addHeader("privarel-auth-user", secrets.getPrivarelUser(Secrets.getKey()));
            requestBuilder.addHeader("privarel-auth-type", "HmacSHA1");
            requestBuilder.addHeader("X-Platform", "android");
            return chain.proceed(requestBuilder.build());
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its return type only lets this throw statement compile.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original throwable propagates as it is.
        throw (T) thrown;
    }
}
