package com.norrarex.signuplogin.signup.presenter;

import com.norrarex.lib.io.model.yoyo.TermsLink;

import java.util.List;

/**
 * Terms and marketing each have a checked-state setter; terms, privacy and marketing each have a
 * dialog that receives the version and its list of links.
 */
public interface TermsView {

    void setHeaderText();

    void setMarketingTermId(int termId);

    void setMarketingLabel(String title);

    void setTermsChecked(boolean accepted);

    void setMarketingChecked(boolean accepted);

    void setAcceptEnabled(boolean enabled);

    void showTermsDialog(String version, List<TermsLink> termsLink);

    void showPrivacyDialog(String version, List<TermsLink> termsLink);

    void showMarketingDialog(String version, List<TermsLink> termsLink);

    void setTermsLabel(String title);

    void setMarketingCheckBoxLabel(String label);

    void setTermsCheckBoxLabel(String label);

    void setPrivacyLabel(String title);

    void showMarketingLabelAndDescription();

    void showTermsCheckBox();

    void showMarketingCheckBox();

    void showBack();

    void setDescriptionText();

    void showTermsLabelAndDescription();

    void showPrivacyLabelAndDescription();

    void setTermsTermId(int termId);

    void setPrivacyTermId(int termId);

    void showTermsContainer();
}
