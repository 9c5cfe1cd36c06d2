/*
 * Receives the title, message, icon and background for a triggered item from
 * TriggeredItemPresenter, then the payload itself.
 */
package com.norrarex.activityfeed.view;

import com.norrarex.lib.io.model.yoyo.TriggeredPayload;

public interface TriggeredView {
    void setBackgroundRes(int resId);

    void setIconRes(int resId);

    void setMessage(String message);

    void setTitle(String title);

    void showTriggered(TriggeredPayload triggeredPayload);
}
