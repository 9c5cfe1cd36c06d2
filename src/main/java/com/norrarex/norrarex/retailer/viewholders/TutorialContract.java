/*
 * Callbacks a tutorial presenter uses to act on the tutorial card.
 */
package com.norrarex.norrarex.retailer.viewholders;

public interface TutorialContract {
  interface TutorialView {
    void hideTutorial();
    void showTutorial();
  }
}
