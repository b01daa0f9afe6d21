/*
 * Base for an HTTP authentication challenge: the constructor rejects a scheme not matching the
 * token68 pattern, and toString returns whatever the subclass's format produces.
 */
package http.auth;

import parsing.HeaderParseException;

public abstract class AuthChallenge {
    public final String authScheme;

    public AuthChallenge(String str) {
        this.authScheme = str;
        if (!HttpTokens.TOKEN68_REGEX.matches(str)) {
            throw new HeaderParseException("Invalid authScheme value: it should be token, but instead it is ".concat(str));
        }
    }

    public abstract String format();

    @Override // java.lang.Object
    public final String toString() {
        return format();
    }
}
