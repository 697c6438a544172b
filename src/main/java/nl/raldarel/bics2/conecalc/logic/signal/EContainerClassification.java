package nl.raldarel.bics2.conecalc.logic.signal;

import java.util.Locale;

/**
 * How a cargo is carried: not in a container, or in a full or an empty one.
 */
public enum EContainerClassification {
    NONE, FULL, EMPTY;

    /**
     * @return the constant named by the trimmed text in any case; null for null, blank or unknown text.
     */
    public static EContainerClassification parse(final String text) {
        // valueOf throws NullPointerException rather than IllegalArgumentException on null, so
        // null is handled here.
        if (text == null) {
            return null;
        }
        try {
            // Locale.ROOT keeps upper-casing free of the default locale. " empty " gives EMPTY;
            // blank text fails valueOf and gives null.
            return valueOf(text.trim().toUpperCase(Locale.ROOT));
        } catch (final IllegalArgumentException e) {
            return null;
        }
    }
}
