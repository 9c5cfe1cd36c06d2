package com.norrarex.norrarex;

/**
 * This path is "After link card".
 */
public final class AfterLinkCardFlow extends AbTestFlow {
    /**
     * Sole instance, which flowName and flowFromName map to "afterLinkCard".
     */
    public static final AfterLinkCardFlow INSTANCE = new AfterLinkCardFlow();

    private AfterLinkCardFlow() {
        super(null);
    }
}
