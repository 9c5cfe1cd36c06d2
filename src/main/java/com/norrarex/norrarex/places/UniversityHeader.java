/*
 * Single shared header instance whose title is the literal string university.
 */
package com.norrarex.norrarex.places;

public final class UniversityHeader extends SectionHeader {
    public static final UniversityHeader INSTANCE = new UniversityHeader();

    private UniversityHeader() {
        super("university", null);
    }
}
