package com.norrarex.norrarex.ui.activities;

/**
 * Implemented by the activity hosting a modal screen; a fragment hands it the new title to show.
 */
public interface ModalTitleChangeListener {
    void onMessage(String title);
}
