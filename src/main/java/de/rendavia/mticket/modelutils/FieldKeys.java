package de.rendavia.mticket.modelutils;

import java.util.Locale;

/**
 * Turns a product field identifier into the key the ticket-user values are stored under: the part
 * after the last namespace dot, in lower case with words joined by underscores
 * ("ticketUser.firstName" and "first-name" both give "first_name").
 */
public final class FieldKeys {

    private FieldKeys() {
    }

    public static String toKey(String identifier) {
        if (identifier == null) {
            return "";
        }
        String name = identifier.substring(identifier.lastIndexOf('.') + 1);
        StringBuilder key = new StringBuilder(name.length() + 4);
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '-' || c == ' ') {
                key.append('_');
            } else if (Character.isUpperCase(c) && i > 0 && key.charAt(key.length() - 1) != '_') {
                key.append('_').append(Character.toLowerCase(c));
            } else {
                key.append(Character.toLowerCase(c));
            }
        }
        return key.toString().toLowerCase(Locale.ROOT);
    }
}
