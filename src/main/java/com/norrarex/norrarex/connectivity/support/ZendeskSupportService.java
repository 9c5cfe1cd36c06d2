/*
 * Configures the Zendesk SDK for the app's region and opens help articles and support addresses
 * per region. refreshSupportSetup chooses which string resources initialise the SDK, based on app
 * config, location permission, the in-app-articles experiment and location results, then sets an
 * anonymous identity from the stored user. openArticle either fetches the article through
 * HelpCentreApi for the Navigator or starts the SDK's own article screen. The location
 * subscription held in a field is the only mutable state.
 */
package com.norrarex.norrarex.connectivity.support;

import android.content.Context;
import android.content.pm.PackageManager;

import com.norrarex.lib.io.provider.LocaleData;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.norrarex.services.SessionStore;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Article;
import zendesk.support.Support;
import zendesk.support.guide.ViewArticleActivity;

public final class ZendeskSupportService implements SupportService {

    /**
     * Static accessors let the anonymous consumers below reach the private init methods and the
     * navigator through ZendeskSupportService.this.
     */
    public static final void reinitZendesk(ZendeskSupportService service) {
    service.initZendeskForRegion();
  }

    public static final void initZendeskWith(ZendeskSupportService service, int zendeskUrl, int key, int oauth) {
    service.initZendesk(zendeskUrl, key, oauth);
  }

    public static final Navigator getAppNavigation(ZendeskSupportService service) {
    return service.appNavigation;
  }

  private final AppConfigService appConfigService;
  private final ExperimentService experimentService;
  private final Navigator appNavigation;
    private final Context context;
  private final SessionStore securedPreferences;
  private final LocationRepository regionManagerService;
  private final HelpCentreApi helpCentreService;
  /**
   * Holds the live location subscription from the last multi-region refresh that had permission;
   * the next such refresh disposes it, so only one handler re-initialises the SDK.
   */
  private Disposable locationSubscription;

    @Inject
    public ZendeskSupportService(Context context, SessionStore securedPreferences, ExperimentService experimentService, LocationRepository regionManagerService, AppConfigService appConfigService, Navigator appNavigation, HelpCentreApi helpCentreServiceInterface) {
    this.context = context;
    this.securedPreferences = securedPreferences;
    this.experimentService = experimentService;
    this.regionManagerService = regionManagerService;
    this.appConfigService = appConfigService;
    this.appNavigation = appNavigation;
    this.helpCentreService = helpCentreServiceInterface;
  }

  /**
   * Resolves the three resource ids to strings through the Context and initialises the core
   * Zendesk instance with them. Support is then initialised from that same instance.
   */
  private final void initZendesk(int zendeskUrl, int zendeskKey, int zendeskOauth) {
    Zendesk.INSTANCE.init(this.context, this.context.getString(zendeskUrl), this.context.getString(zendeskKey), this.context.getString(zendeskOauth));
    Support.INSTANCE.init(Zendesk.INSTANCE);
  }

  public void refreshSupportSetup() {
    // Multi-region with fine-location permission follows location results, and multi-region
    // without permission uses the regional setup. A non-multi-region go app, or an app using
    // go-app support, gets the go-app setup; anything else gets the regional setup.
    if (this.appConfigService.isMultiRegion()) {
      if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
        if (this.locationSubscription != null) {
          this.locationSubscription.dispose();
        }
        // skip(1) drops the first location result, so only later results re-initialise the SDK.
        // Results are handled on the main thread, and an error ends the subscription silently.
        this.locationSubscription = this.regionManagerService.getLocationResults().observeOn(AndroidSchedulers.mainThread()).skip(1L).subscribe((Consumer) (new Consumer() {
          public final void accept(Object it) {
            this.handleLocale((LocaleData) it);
          }

          public final void handleLocale(LocaleData locale) {
            // Only "PL" (hash 2556, confirmed by equals) gets the Polish resources; every other
            // country gets initZendeskForRegion.
            switch (locale.getCountry().hashCode()) {
              case 2556:
                if (locale.getCountry().equals("PL")) {
                  ZendeskSupportService.initZendeskWith(ZendeskSupportService.this, R.string.zendesk_url_pl, R.string.zendesk_key_pl, R.string.zendesk_oauth_pl);
                  break;
                }

                ZendeskSupportService.reinitZendesk(ZendeskSupportService.this);
                break;
              default:
                ZendeskSupportService.reinitZendesk(ZendeskSupportService.this);
            }

          }
        }), (Consumer) SilentErrorHandler.INSTANCE);
      } else {
        this.initZendeskForRegion();
      }
    } else if (this.appConfigService.isGoApp() || this.appConfigService.usesGoAppSupport()) {
      this.initZendeskForGoApp();
    } else {
      this.initZendeskForRegion();
    }

    // The identity is built and set on every call, whichever branch ran. With a stored user it
    // carries their email, and their first and last name joined by one space; without a user it
    // has no identifiers.
    AnonymousIdentity.Builder identityBuilder = new AnonymousIdentity.Builder();
    if (this.securedPreferences.getUser() != null) {
      AnonymousIdentity.Builder emailBuilder = identityBuilder.withEmailIdentifier(this.securedPreferences.getUser().getEmail());
      StringBuilder stringBuilder = new StringBuilder();
      emailBuilder.withNameIdentifier(stringBuilder.append(this.securedPreferences.getUser().getFirstName()).append(' ').append(this.securedPreferences.getUser().getLastName()).toString());
    }
    Zendesk.INSTANCE.setIdentity(identityBuilder.build());
  }

  private final void initZendeskForRegion() {
    // The in-app-articles experiment selects the default resource set; otherwise the rba_uk set is
    // used.
    if (this.experimentService.isInAppArticlesEnabled()) {
      this.initZendesk(R.string.zendesk_url, R.string.zendesk_key, R.string.zendesk_oauth);
    } else {
      this.initZendesk(R.string.zendesk_url_rba_uk, R.string.zendesk_key_rba_uk, R.string.zendesk_oauth_rba_uk);
    }

  }

  private final void initZendeskForGoApp() {
    this.initZendesk(R.string.zendesk_url_rba_yoyo_go, R.string.zendesk_key_rba_uk, R.string.zendesk_oauth_rba_uk);
  }

  public void openArticleByLocale(final String regularArticleId, final String polishArticleId) {
    if (this.appConfigService.isMultiRegion()) {
      // take(1) opens at most one article per call, chosen from the first location result on the
      // main thread. Errors are discarded, so a failed lookup opens nothing.
      this.regionManagerService.getLocationResults().observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).take(1L).subscribe((Consumer) (new Consumer() {
        public final void accept(Object it) {
          this.handleLocale((LocaleData) it);
        }

        public final void handleLocale(LocaleData locale) {
          switch (locale.getCountry().hashCode()) {
            case 2556:
              if (locale.getCountry().equals("PL")) {
                ZendeskSupportService.this.openArticle(polishArticleId);
                break;
              }

              ZendeskSupportService.this.openArticle(regularArticleId);
              break;
            default:
              ZendeskSupportService.this.openArticle(regularArticleId);
          }

        }
      }), (Consumer) SilentArticleErrorHandler.INSTANCE);
    } else {
      this.openArticle(regularArticleId);
    }

  }

  public void openArticle(String articleId) {
    if (this.experimentService.isInAppArticlesEnabled()) {
      this.openArticleInApp(articleId);
    } else {
      // Long.parseLong throws NumberFormatException for a non-numeric id, here and in
      // openArticleInApp. The SDK screen is shown with its contact-us button hidden.
      ViewArticleActivity.builder(Long.parseLong(articleId)).withContactUsButtonVisible(false).show(this.context);
    }

  }

  private final void openArticleInApp(String articleId) {
    // Fetches the article on the io scheduler and shows it through the Navigator on the main
    // thread; any error calls navigateToWallet instead.
    this.helpCentreService.getArticle(Long.parseLong(articleId)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe((Consumer) (new Consumer() {
      public final void accept(Object it) {
        this.handleArticle((Article) it);
      }

      public final void handleArticle(Article article) {
        ZendeskSupportService.getAppNavigation(ZendeskSupportService.this).showArticle(article);
      }
    }), (Consumer) (new Consumer() {
      public final void accept(Object it) {
        this.handleError((Throwable) it);
      }

      public final void handleError(Throwable error) {
        ZendeskSupportService.getAppNavigation(ZendeskSupportService.this).navigateToWallet();
      }
    }));
  }

  public Observable<String> getSupportEmail() {
    Observable supportEmail;
    if (this.appConfigService.isMultiRegion()) {
      // Each location result maps to its country's address, so this branch can emit again when
      // location changes. Only isGoApp is checked below, so usesGoAppSupport alone does not select
      // the go-app address.
      supportEmail = this.regionManagerService.getLocationResults().map((Function) CountrySupportEmailMapper.INSTANCE);
      return supportEmail;
    } else if (this.appConfigService.isGoApp()) {
      supportEmail = Observable.create((ObservableOnSubscribe) GoAppSupportEmailSource.INSTANCE);
      return supportEmail;
    } else {
      supportEmail = Observable.create((ObservableOnSubscribe) FallbackSupportEmailSource.INSTANCE);
      return supportEmail;
    }
  }
}
