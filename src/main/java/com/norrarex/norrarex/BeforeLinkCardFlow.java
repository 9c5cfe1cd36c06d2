package com.norrarex.norrarex;

/**
 * This path is "Before link card".
 */
public final class BeforeLinkCardFlow extends AbTestFlow {
    /**
     * Sole instance, which flowName and flowFromName map to "beforeLinkCard".
     */
    public static final BeforeLinkCardFlow INSTANCE = new BeforeLinkCardFlow();

    private BeforeLinkCardFlow() {
        super(null);
    }
}
