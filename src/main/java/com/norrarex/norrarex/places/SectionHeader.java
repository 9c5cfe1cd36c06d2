/*
 * Abstract base for list section headers that carry a fixed title string.
 */
package com.norrarex.norrarex.places;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SectionHeader {
    private final String title;

    private SectionHeader(String title) {
        this.title = title;
    }

    /**
     * Public constructor for subclasses, which pass null for the marker argument, as
     * UniversityHeader does.
     */
    public SectionHeader(String str, DefaultConstructorMarker marker) {
        this(str);
    }

    public final String getTitle() {
        return this.title;
    }
}
