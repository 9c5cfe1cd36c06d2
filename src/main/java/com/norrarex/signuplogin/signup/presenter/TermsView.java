package com.norrarex.signuplogin.signup.presenter;

import com.norrarex.lib.io.model.yoyo.TermsLink;

import java.util.List;

/**
 * Terms and marketing each have a checked-state setter; terms, privacy and marketing each have a
 * dialog that receives the version and its list of links.
 */
public interface TermsView {

    void dismissDialog();

    void setMarketingTermId(int termId);

    void showSnackbar(String message);

    void setTermsChecked(boolean accepted);

    void setMarketingChecked(boolean accepted);

    void setAcceptEnabled(boolean enabled);

    void showTermsDialog(String version, List<TermsLink> termsLink);

    void showPrivacyDialog(String version, List<TermsLink> termsLink);

    void showMarketingDialog(String version, List<TermsLink> termsLink);

    void showTitle(String title);

    void showHeader(String header);

    void showSubtitle(String subtitle);

    void showText(String text);

    void showRetry();

    void showTermsCheckBox();

    void showMarketingCheckBox();

    void showBack();

    void showNext();

    void showSkip();

    void showDone();

    void showErrorRes(int messageRes);

    void showMessageRes(int messageRes);

    void hideProgress();
}
