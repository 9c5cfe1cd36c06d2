package com.norrarex.norrarex.actions;

/**
 * Content state saying whether the onboarding cell should be shown.
 */
public final class RetailerOnboardingCellSuccessState extends RetailerContentState {
    private final boolean showOnboarding;

    public RetailerOnboardingCellSuccessState(boolean showOnboarding) {
        super(null);
        this.showOnboarding = showOnboarding;
    }

    /**
     * Getter for property "showOnboarding".
     */
    public final boolean getShowOnboarding() {
        return this.showOnboarding;
    }

    /**
     * Compares two RetailerOnboardingCellSuccessState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerOnboardingCellSuccessState) {
                RetailerOnboardingCellSuccessState retailerOnboardingCellSuccessState = (RetailerOnboardingCellSuccessState) obj;
                // Only showOnboarding is compared, so any two instances with the same flag are
                // equal.
                if (this.showOnboarding == retailerOnboardingCellSuccessState.showOnboarding) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerOnboardingCellSuccessState object.
     */
    @Override
    public int hashCode() {
        boolean showOnboarding = this.showOnboarding;
        // true hashes to 1 and false to 0, matching equals on the single boolean.
        if (showOnboarding) {
            return 1;
        }
        return showOnboarding ? 1 : 0;
    }

    /**
     * Generates a String representation of the contents of this
     * RetailerOnboardingCellSuccessState object.
     */
    @Override
    public String toString() {
        return "RetailerOnboardingCellSuccessState(showOnboarding=" + this.showOnboarding + ")";
    }
}
