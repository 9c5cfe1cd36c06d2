package com.norrarex.signuplogin.signup.presenter;

import com.norrarex.lib.io.model.yoyo.TermsLink;

import java.util.List;

/**
 * Terms and marketing each have a checked-state setter; terms, privacy and marketing each have a
 * description setter that receives the text and the links to make clickable in it.
 */
public interface TermsView {

    void setHeaderText();

    void setMarketingTermId(int termId);

    void setMarketingLabel(String title);

    void setTermsChecked(boolean accepted);

    void setMarketingChecked(boolean accepted);

    void setAcceptEnabled(boolean enabled);

    void setTermsDescription(String description, List<TermsLink> highlightLinks);

    void setPrivacyDescription(String description, List<TermsLink> highlightLinks);

    void setMarketingDescription(String description, List<TermsLink> highlightLinks);

    void setTermsLabel(String title);

    void setMarketingCheckBoxLabel(String label);

    void setTermsCheckBoxLabel(String label);

    void setPrivacyLabel(String title);

    void showMarketingLabelAndDescription();

    void showTermsCheckBox();

    void showMarketingCheckBox();

    void showDescription();

    void setDescriptionText();

    void showTermsLabelAndDescription();

    void showPrivacyLabelAndDescription();

    void setTermsTermId(int termId);

    void setPrivacyTermId(int termId);

    void showTermsContainer();
}
