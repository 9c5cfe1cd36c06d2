/*
 * Content state that says whether the app tutorial should be shown, held as a single boolean
 * value.
 */
package com.norrarex.norrarex.actions;

public final class RetailerAppTutorialContentState extends RetailerContentState2 {
    private final boolean showTutorial;

    public final boolean getShowTutorial() {
        return this.showTutorial;
    }

    public RetailerAppTutorialContentState(boolean showTutorial) {
        super(null);
        this.showTutorial = showTutorial;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerAppTutorialContentState) {
                RetailerAppTutorialContentState that = (RetailerAppTutorialContentState)other;
                // Separate instances with the same flag count as equal.
                if (this.showTutorial == that.showTutorial) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 1 when showTutorial is true and 0 when it is false, so equal states share a
        // hash and only two hash values occur.
        int showTutorial = this.showTutorial ? 1 : 0;
        if (showTutorial != 0) {
            showTutorial = 1;
        }

        return showTutorial;
    }

    @Override
    public String toString() {
        return "RetailerAppTutorialContentState(showTutorial=" + this.showTutorial + ")";
    }
}
