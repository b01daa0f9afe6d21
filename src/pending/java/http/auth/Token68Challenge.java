/*
 * Auth challenge whose credentials are a single token68 blob, formatted as scheme, a space, then
 * the blob; for example, scheme "Bearer" with blob "abc=" gives "Bearer abc=". The scheme is
 * checked by the base constructor and the blob here, both against the same token68 pattern, so a
 * constructed instance holds only values that pass it.
 */
package http.auth;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import collections.ArrayHelpers;

import text.StringHelpers;

import parsing.HeaderParseException;

public final class Token68Challenge extends AuthChallenge {
    public final String token68;

    public Token68Challenge(String str, String str2) {
        super(str);
        this.token68 = str2;
        if (!HttpTokens.TOKEN68_REGEX.matches(str2)) {
            throw new HeaderParseException("Invalid blob value: it should be token68, but instead it is ".concat(str2));
        }
    }

    @Override // http.auth.AuthChallenge
    public final String format() {
        return this.authScheme + " " + this.token68;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof Token68Challenge)) {
            return false;
        }
        Token68Challenge token68Challenge = (Token68Challenge) obj;
        // Both scheme and blob go through textEquals with the true flag.
        return StringHelpers.textEquals(token68Challenge.authScheme, this.authScheme, true) && StringHelpers.textEquals(token68Challenge.token68, this.token68, true);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Both fields are lowercased with Locale.ROOT before hashing, mirroring the comparison in
        // equals so that equal challenges share a hash.
        String lowerCase = this.authScheme.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String lowerCase2 = this.token68.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return ArrayHelpers.asList(new Object[]{lowerCase, lowerCase2}).hashCode();
    }
}
