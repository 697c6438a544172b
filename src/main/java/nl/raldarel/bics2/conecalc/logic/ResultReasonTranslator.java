package nl.raldarel.bics2.conecalc.logic;

import java.util.Map;

/**
 * Translates the reason codes of a result.
 */
public final class ResultReasonTranslator {

    private static final Map<String, Map<String, String>> TEXTS = Map.of(
            "en", Map.of("NO_DANGEROUS_GOODS", "No dangerous goods that need blue cones.",
                    "DANGEROUS_GOODS", "Dangerous goods that need blue cones."),
            "nl", Map.of("NO_DANGEROUS_GOODS", "Geen gevaarlijke stoffen die blauwe kegels vereisen.",
                    "DANGEROUS_GOODS", "Gevaarlijke stoffen die blauwe kegels vereisen."));

    private ResultReasonTranslator() {
        // Not used
    }

    /**
     * @return the reason's text in the language, "en" or "nl", English for any other; the code itself when unknown.
     */
    public static String translateReason(final String reason, final String language) {
        // Maps from Map.of throw on a null key, so a null language becomes "en" before the lookup.
        // An unlisted language also gives English.
        final Map<String, String> texts = TEXTS.getOrDefault(language == null ? "en" : language, TEXTS.get("en"));
        // An unknown reason code comes back unchanged.
        return texts.getOrDefault(reason, reason);
    }
}
