/*
 * Caches compiled regex patterns by their source string in a process-wide concurrent map, so each
 * rule string is compiled once and reused.
 */
package de.rendavia.mticket.helper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Compiled patterns of the shop's input rules, each compiled once.
 */
public final class PatternFactory {

    private static final Map<String, Pattern> patterns = new ConcurrentHashMap<>();

    private PatternFactory() {
    }

    public static Pattern create(String regex) {
        Pattern pattern = patterns.get(regex);
        if (pattern == null) {
            // Pattern.compile throws PatternSyntaxException for a malformed regex, and nothing is
            // cached in that case.
            pattern = Pattern.compile(regex);
            patterns.put(regex, pattern);
        }
        return pattern;
    }
}
