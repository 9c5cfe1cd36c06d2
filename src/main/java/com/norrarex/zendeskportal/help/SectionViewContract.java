/*
 * View side of a section row, which shows one section when bound.
 */
package com.norrarex.zendeskportal.help;

import zendesk.support.Section;

public interface SectionViewContract {

    interface SectionView {
        void bindSection(Section section);
    }
}
