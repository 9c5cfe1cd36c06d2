/*
 * Callbacks from a tutorial page to its host; TutorialFragment calls onLinkClicked.
 */
package com.norrarex.norrarex.app_tutorial;

public interface TutorialFragmentListener {
    void onLinkClicked();

    void onTutorialFinished();
}
