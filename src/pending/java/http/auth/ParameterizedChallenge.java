/*
 * Auth challenge carrying a scheme and a list of named parameters, formatted as the scheme, a
 * space, then the parameters joined by comma and space. The base constructor validates the scheme,
 * and this constructor validates each parameter name against the token68 pattern, throwing
 * HeaderParseException on the first bad one. Equality and hashing use only scheme and parameters,
 * so two challenges that differ only in encoding are equal.
 */
package http.auth;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import collections.ArrayHelpers;
import kotlin.collections.CollectionsKt;

import text.StringHelpers;

import app.model.params.HeaderParameter;

import app.dispatch.CaseLambda;

import parsing.HeaderParseException;

public final class ParameterizedChallenge extends AuthChallenge {
    public final ValueEncoding encoding;
    public final List parameters;

    public ParameterizedChallenge(String str, List list, ValueEncoding valueEncoding) {
        super(str);
        Intrinsics.checkNotNullParameter(valueEncoding, "encoding");
        this.parameters = list;
        this.encoding = valueEncoding;
        // The fields are assigned before this loop, and the loop stops at the first name that
        // fails the pattern.
        ListIterator listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            Object next = listIterator.next();
            if (!HttpTokens.TOKEN68_REGEX.matches(((HeaderParameter) next).name)) {
                throw new HeaderParseException("parameter name should be a token but it is " + ((HeaderParameter) next).name);
            }
        }
    }

    @Override // http.auth.AuthChallenge
    public final String format() {
        ValueEncoding valueEncoding = this.encoding;
        Intrinsics.checkNotNullParameter(valueEncoding, "encoding");
        // The arguments are separator ", ", prefix of scheme plus a space, and empty postfix. A
        // limit of -1 means no truncation, so "..." never appears. Each parameter is rendered by
        // the CaseLambda, which is given this challenge and the encoding.
        return CollectionsKt.joinToString((Iterable) this.parameters, ", ", this.authScheme + ' ', "", -1, "...", new CaseLambda(4, this, valueEncoding));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParameterizedChallenge)) {
            return false;
        }
        ParameterizedChallenge parameterizedChallenge = (ParameterizedChallenge) obj;
        // The scheme is compared through textEquals with the true flag, while the parameter lists
        // must be equal element by element.
        return StringHelpers.textEquals(parameterizedChallenge.authScheme, this.authScheme, true) && Intrinsics.areEqual(parameterizedChallenge.parameters, this.parameters);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Locale.ROOT keeps lowercasing independent of the device locale, so the hash always
        // agrees with the lowercased scheme.
        String lowerCase = this.authScheme.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return ArrayHelpers.asList(new Object[]{lowerCase, this.parameters}).hashCode();
    }
}
