/*
 * Receives display updates for a competition feed item: icon, title, subtitle and count setters.
 * Two further calls hand over the qualified-entry payload, one of them together with its
 * competition entry.
 */
package com.norrarex.activityfeed.view;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;

public interface CompetitionView {
    void setIconRes(int resId);

    void setTitle(String title);

    void setSubtitleRes(int resId);

    void setCount(Integer count);

    void setTitleWithFlag(String title, boolean flag);

    void showQualifiedEntry(QualifiedEntryPayload qualifiedEntryPayload);

    void showQualifiedEntryDetail(QualifiedEntryPayload qualifiedEntryPayload, CompetitionEntry competitionEntry);

    void setCountWithLabel(int count, int total, String label);
}
