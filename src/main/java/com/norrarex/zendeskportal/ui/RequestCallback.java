/*
 * Declares the callback invoked when a support request is selected.
 */
package com.norrarex.zendeskportal.ui;

import zendesk.support.Request;

public interface RequestCallback {
    void onRequestSelected(Request request);
}
