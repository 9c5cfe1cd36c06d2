/*
 * Pairs each prompt kind with a display label and resolves labels back to kinds through a single
 * static Companion, which the static fromLabel forwards to.
 */
package com.norrarex.norrarex.feedback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PromptType {
    LOADED("Soft Prompt"),
    SILENT("Soft Prompt"),
    LOUD("Loud Push");

    /**
     * Built with a null marker only to reach the public Companion constructor; the enum holds this
     * one shared instance.
     */
    public static final PromptType.Companion Companion = new PromptType.Companion((DefaultConstructorMarker) null);

    private final String label;


    private PromptType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    /** Kotlin call form of Companion.fromLabel. */
    public static PromptType fromLabel(String string) {
        return Companion.fromLabel(string);
    }

    /*     Helper function to return the PromptType from its value */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PromptType fromLabel(String string) {
            Intrinsics.checkParameterIsNotNull(string, "string");
            // The match is exact and case-sensitive: any other label returns null, and 'Soft
            // Prompt' always resolves to LOADED, so fromLabel(SILENT.getLabel()) gives LOADED.
            switch (string) {
                case "Soft Prompt":
                    return PromptType.LOADED;
                case "Loud Push":
                    return PromptType.LOUD;
                default:
                    return null;
            }
        }
    }
}
