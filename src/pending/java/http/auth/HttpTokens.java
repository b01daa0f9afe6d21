/*
 * Character rules for auth header parsing: token68 and quoted-pair patterns, special-character
 * sets, a token-character test and a space skipper.
 */
package http.auth;

import java.util.Set;

import sets.Duration2;

import text.TextPattern;

public abstract class HttpTokens {
    public static final Set TOKEN68_SPECIAL_CHARS;
    /**
     * One or more letters, digits or -._~+/ characters, followed by any number of '=' characters.
     */
    public static final TextPattern TOKEN68_REGEX = new TextPattern("[a-zA-Z0-9\\-._~+/]+=*");
    public static final Set TOKEN_SPECIAL_CHARS = Duration2.setOf(new Character[]{'!', '#', '$', '%', '&', '\'', '*', '+', '-', '.', '^', '_', '`', '|', '~'});
    public static final TextPattern QUOTED_PAIR_REGEX = new TextPattern("\\\\.");

    static {
        TOKEN68_SPECIAL_CHARS = Duration2.setOf(new Character[]{'-', '.', '_', '~', '+', '/'});
    }

    public static final boolean isTokenChar(char c) {
        // The upper bounds are exclusive: '{' follows 'z', '[' follows 'Z' and ':' follows '9'.
        return ('a' <= c && c < '{') || (('A' <= c && c < '[') || (('0' <= c && c < ':') || TOKEN_SPECIAL_CHARS.contains(Character.valueOf(c))));
    }

    /**
     * Skips only ' ', not tabs. Returns str.length() when the rest of the string is all spaces.
     */
    public static final int skipSpaces(int i, String str) {
        while (i < str.length() && str.charAt(i) == ' ') {
            i++;
        }
        return i;
    }
}
