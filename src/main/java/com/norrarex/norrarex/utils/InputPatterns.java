package com.norrarex.norrarex.utils;

import java.util.regex.Pattern;

/**
 * The pattern InputValidator checks text against. Its only user is the link-card postcode field
 * (PostCodeEditText), shown for UK cards: a UK postcode, with or without the space.
 */
public final class InputPatterns {
    private static final Pattern inputPattern =
            Pattern.compile("^[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}$", Pattern.CASE_INSENSITIVE);

    private InputPatterns() {
    }

    public static Pattern getInputPattern() {
        return inputPattern;
    }
}
