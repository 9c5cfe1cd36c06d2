package com.norrarex.norrarex.utils;

/**
 * Two prompt kinds, HARD and SOFT, each with a fixed human-readable label returned by getLabel.
 */
public enum UpdatePromptType {
    HARD("Hard Update Prompt"),
    SOFT("Soft Update Prompt");
    
    private final String label;

    UpdatePromptType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
