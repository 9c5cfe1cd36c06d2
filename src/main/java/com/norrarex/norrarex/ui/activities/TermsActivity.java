/*
 * Shows a terms-and-conditions consent screen whose accept button only works once its checkbox is
 * ticked. onCreate injects the dependencies, inflates the layout and asks the presenter to show
 * the terms. The presenter calls back into showTerms, which renders the HTML text with tappable
 * links and wires the checkbox and the button. Pressing the button logs a consent event and asks
 * the presenter to load the terms; the outcome comes back through showAccepted (which finishes),
 * showMessage, showError, showConnectivityError or the loading callbacks. Back presses do nothing,
 * and the presenter is disposed on every stop.
 */
package com.norrarex.norrarex.ui.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.terms.TermsContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

public final class TermsActivity extends BaseActivity implements TermsContract.View, HasSupportFragmentInjector {
   @Inject
   public TermsContract.Presenter presenter;
   @Inject
   public AnalyticsTracker analyticsService;
   @Inject
   public AnalyticsStrings2 analyticsStrings;
   @Inject
   public DispatchingAndroidInjector<Fragment> fragmentInjector;
   /**
    * Maps view ids to views from earlier lookups. It is created lazily in findViewCached and is a
    * raw HashMap, so the int ids are boxed as keys.
    */
   private HashMap viewCache;

   @Override
   public void showError(Throwable error) {
      com.norrarex.norrarex.mvp.ErrorView.ErrorDefaults.handleError(this, error);
   }

   public final TermsContract.Presenter getPresenter() {
      return this.presenter;
   }

   public final AnalyticsTracker getAnalyticsService() {
      return this.analyticsService;
   }

   public final AnalyticsStrings2 getAnalyticsStrings() {
      return this.analyticsStrings;
   }

   @Override
   public AndroidInjector<Fragment> supportFragmentInjector() {
      return this.fragmentInjector;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Injection runs before super.onCreate, as dagger-android expects, so the @Inject fields and
      // the fragment injector are set before any restored fragments ask for injection.
      AndroidInjection.inject(this);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_terms);
      // This must follow setContentView because the showTerms callback looks up views from this
      // layout.
      this.presenter.showTerms();
   }

   @Override
   public void showTerms() {
      TextView termsText = (TextView)this.findViewCached(R.id.activity_terms_check_terms);
      String termsSource = this.getResources().getString(R.string.activity_terms_description_links);
      // Html.fromHtml turns the markup in the string resource into spans. The LinkMovementMethod
      // set on the same TextView below makes those links respond to taps.
      Spanned termsHtml = Html.fromHtml(termsSource);
      termsText.setText(termsHtml);
      TextView linkText = (TextView)this.findViewCached(R.id.activity_terms_check_terms);
      linkText.setMovementMethod(LinkMovementMethod.getInstance());
      AppCompatCheckBox checkBox = (AppCompatCheckBox)this.findViewCached(R.id.activity_terms_check_box);
      // The accept button's enabled state follows the checkbox from its first change onward;
      // before that, the layout decides the state.
      checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            AppCompatButton acceptButton = (AppCompatButton)TermsActivity.this.findViewCached(R.id.activity_terms_button);
            acceptButton.setEnabled(isChecked);
         }
      });
      AppCompatButton acceptButton = (AppCompatButton)this.findViewCached(R.id.activity_terms_button);
      acceptButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // Mask 2 leaves the flag argument at its default value
            AnalyticsTracker.AnalyticsTrackerDefaults.privacyNoticePressed(TermsActivity.this.getAnalyticsService(), TermsActivity.this.getAnalyticsStrings().getTermsAndConditionsConsent(), false, 2, null);
            // The result is not returned here; the presenter reports it through the view callbacks
            // such as showAccepted or showMessage.
            TermsActivity.this.getPresenter().loadTerms();
         }
      });
      // The "powered" image appears only when the app is neither the main brand nor the partner
      // brand.
      if (!AppConfig.Companion.isMainBrand() && !AppConfig.Companion.isPartnerBrand()) {
         ImageView poweredImage = (ImageView)this.findViewCached(R.id.activity_terms_powered_iv);
         ViewExtensionsKt.showView(poweredImage);
      }
   }

   @Override
   public void showAccepted() {
      // Finishing is the only way this screen closes, since back presses are ignored.
      this.finish();
   }

   @Override
   public void showLoading() {
      this.getProgressBar().show();
   }

   @Override
   public void hideLoading() {
      this.getProgressBar().hide();
   }

   @Override
   public void showMessage(String errorMessage) {
      // Snackbar uses the accept button to find a parent container to attach to.
      Snackbar.make((AppCompatButton)this.findViewCached(R.id.activity_terms_button), errorMessage, Snackbar.LENGTH_LONG).show();
   }

   // Back navigation is blocked on this screen
   @Override
   public void onBackPressed() {
   }

   @Override
   protected void onStop() {
      super.onStop();
      // The presenter is disposed on every stop, while showTerms is requested only in onCreate.
      this.presenter.dispose();
   }

   @Override
   public void showConnectivityError() {
      // Mask 2 leaves the flag argument at its default value
      YoyoApplication.Companion.showOfflineAlert(this, true);
   }

   /**
    * On the first call for an id this does findViewById and stores the result. A null result is
    * stored but reads back as null, so that id is looked up again on the next call.
    */
   @Override
   public View findViewCached(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }
}
