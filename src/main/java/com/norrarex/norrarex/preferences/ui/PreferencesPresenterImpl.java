/*
 * Drives the preferences screen: it loads preference groups from the gateway, shows them, and on
 * save sends the user's pending toggles back. loadPreferences fetches PreferenceGroupMeta through
 * the async IO helper and then either applies the groups or reports an unsupported version.
 * Toggles are not held in this class; they are read from two string sets in the key-value store,
 * which buildPreferenceList turns into UserPreference records. A successful save, or an empty
 * list, calls clearPreferences to drop both sets. Every subscription is added to the base
 * presenter's disposables.
 */
package com.norrarex.norrarex.preferences.ui;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;
import com.norrarex.lib.io.model.yoyo.data.PreferenceGroupMeta;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.userpreferences.ui.PreferenceLinks;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableExtensionsKt;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * enabledPreferences collects every preference from the loaded groups and is used to look up names
 * and types by id. The two name lists are filled during save and emptied at the start of each build
 * and by clearPreferences.
 */
public final class PreferencesPresenterImpl extends BasePresenter implements PreferencesContract.Presenter {
    /**
     * Lifecycle event stream passed, together with the view, into the safeAsyncIoLoading helper
     * for every request.
     */
    private final io.reactivex.Observable<Lifecycle.Event> lifecycle;
    private final PreferencesContract.View2 view;
    private final PreferenceGateway interactor;
    private final LocationStatus connectivityService;
    private final KeyValueStore sharedPreferenceService;
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings2 analyticsStrings;
    private final AppConfigService2 appConfigService;
    private final PreferenceLinks privacyPolicyUrlProvider;
    private ArrayList<UserPreference> enabledPreferences;
    private ArrayList<String> enabledPreferenceNames;
    private ArrayList<String> disabledPreferenceNames;

    /**
     * Static accessor that lets the load callback reach the private applyPreferenceGroups from
     * inside the anonymous class.
     */
    public static final void applyGroupsTo(PreferencesPresenterImpl presenter, List list) {
        presenter.applyPreferenceGroups(list);
    }

    public io.reactivex.Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    public PreferencesContract.View2 getView() {
        return this.view;
    }

    @Inject

    public PreferencesPresenterImpl(
            io.reactivex.Observable<Lifecycle.Event> lifecycle,
            PreferencesContract.View2 view,
            PreferenceGateway userPreferenceInteractor,
            LocationStatus connectivityService,
            KeyValueStore sharedPreferenceServiceInterface,
            AnalyticsTracker analyticsService,
            AnalyticsStrings2 analyticsStrings,
            AppConfigService2 appConfigService,
            PreferenceLinks privacyPolicyUrlProvider
    ) {
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(userPreferenceInteractor, "userPreferenceInteractor");
        Intrinsics.checkParameterIsNotNull(connectivityService, "connectivityService");
        Intrinsics.checkParameterIsNotNull(sharedPreferenceServiceInterface, "sharedPreferenceServiceInterface");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        Intrinsics.checkParameterIsNotNull(analyticsStrings, "analyticsStrings");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(privacyPolicyUrlProvider, "privacyPolicyUrlProvider");
        this.lifecycle = lifecycle;
        this.view = view;
        this.interactor = userPreferenceInteractor;
        this.connectivityService = connectivityService;
        this.sharedPreferenceService = sharedPreferenceServiceInterface;
        this.analyticsService = analyticsService;
        this.analyticsStrings = analyticsStrings;
        this.appConfigService = appConfigService;
        this.privacyPolicyUrlProvider = privacyPolicyUrlProvider;
        this.enabledPreferences = new ArrayList();
        this.enabledPreferenceNames = new ArrayList();
        this.disabledPreferenceNames = new ArrayList();
    }

    /**
     * Only records a screen view under the notification preferences settings name; it loads
     * nothing, so loadPreferences must be called separately.
     */
    @Override
    public void onViewCreated() {
        this.analyticsService.trackScreenView(this.analyticsStrings.getNotificationPreferencesSettings());
    }

    @Override
    public void loadPreferences() {
        // Without a connection no request is made, and the view gets showConnectivityError
        // instead.
        if (this.connectivityService.isConnected()) {
            // The metadata request goes through safeAsyncIoLoading with the lifecycle and the view
            // as LoadingView. The first consumer handles the result, and the second routes any
            // error to view.showError.
            Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(this.interactor.getPreferenceGroupMeta(), getLifecycle(),
                    (LoadingView) getView()
            ).subscribe(
                    (Consumer) new Consumer() {
                    @Override public void accept(Object value) {
                        handleMeta((PreferenceGroupMeta) value);
                    }

                            public final void handleMeta(PreferenceGroupMeta it) {
                        // Only apiVersion 1 is understood: version 1 applies the groups, while any
                        // other value, such as 2, shows the unsupported version message and no
                        // groups are shown.
                        if (isApiVersionOne(it.getApiVersion())) {
                            applyGroupsTo(PreferencesPresenterImpl.this, it.getGroups());
                        } else {
                            PreferencesPresenterImpl.this.getView().showUnsupportedVersion();
                        }
                    }
                },
                    (Consumer) new Consumer() {
                            @Override public void accept(Object value) {
                                handleError((Throwable) value);
                            }

                            public final void handleError(Throwable it) {
                                PreferencesContract.View2 preferencesView = PreferencesPresenterImpl.this.getView();
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        preferencesView.showError(it);
                    }
                }
            );
            // Adds the subscription to the base presenter's disposables list, as savePreferences
            // does for its own request.
            List disposables = getDisposables();
            Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
            disposables.add(disposable);
            return;
        }
        getView().showConnectivityError();
    }

    /**
     * Runs the view updates in a fixed order: show loading, possibly show the marketing consent,
     * hide loading, hide the save button, then display the groups. Afterwards every preference of
     * every group is appended to enabledPreferences, which buildPreferenceList searches by id for
     * names and types.
     */
    private void applyPreferenceGroups(List<UserPreferenceGroup> groups) {
        getView().showLoading9();
        resetIfNeeded();
        getView().hideLoading7();
        getView().hideSaveButton();
        getView().showGroups(groups);
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
        // Preferences are appended in group order, so earlier groups come first in
        // enabledPreferences.
        for (UserPreferenceGroup preferenceGroup : groups) {
            arrayList.add(Boolean.valueOf(this.enabledPreferences.addAll(preferenceGroup.getPreferences())));
        }
        List listOfResults = (List) arrayList;
    }

    /**
     * Shows the marketing consent only when the app config says it should be shown.
     */
    private void resetIfNeeded() {
        if (this.appConfigService.shouldShowMarketingConsent()) {
            getView().showMarketingConsent();
        }
    }

    /**
     * Save has three outcomes. With no connection, the connectivity error is shown. If the built
     * list is empty, the request is skipped and clearPreferences and onSaveSuccess run at once.
     * Otherwise the list is sent, and the same two calls follow on success. buildPreferenceList
     * runs before the emptiness check, so its analytics fire even when nothing is sent.
     */
    @Override
    public void savePreferences() {
        if (this.connectivityService.isConnected()) {
            List preferenceList = buildPreferenceList();
            if (!preferenceList.isEmpty()) {
                Disposable disposable = CompletableExtensionsKt.safeAsyncIoLoading(this.interactor.savePreferences(preferenceList), getLifecycle(), (LoadingView) getView()).subscribe(
                        (Action) new Action() {
                            @Override
                            public final void run() {
                                // Clearing before onSaveSuccess drops the stored toggle sets, so
                                // the next save does not send them again.
                                PreferencesPresenterImpl.this.clearPreferences();
                                PreferencesPresenterImpl.this.getView().onSaveSuccess();
                            }
                        },
                        (Consumer) new Consumer() {
                                @Override public void accept(Object value) {
                                    handleError((Throwable) value);
                                }

                                // On failure the stored sets are kept, so a later save sends the
                                // same toggles again.
                                public final void handleError(Throwable it) {
                                    PreferencesContract.View2 preferencesView = PreferencesPresenterImpl.this.getView();
                                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                    preferencesView.showError(it);
                            }
                        }
                );
                List disposables = getDisposables();
                Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
                disposables.add(disposable);
                Intrinsics.checkExpressionValueIsNotNull(disposable, "userPreferenceInteractor…{ disposableBag.add(it) }");
                return;
            }
            // Nothing was toggled, so there is nothing to send, but the screen still reports
            // success.
            clearPreferences();
            getView().onSaveSuccess();
            return;
        }
        getView().showConnectivityError();
    }

    /**
     * Builds the list from the two stored id sets: each enabled id becomes UserPreference(id,
     * null, true, "") and each disabled id becomes UserPreference(id, null, false, ""), with
     * enabled ones first. For example, enable set {"3"} and disable set {"5"} give [3 enabled, 5
     * disabled]. Each id is also matched against enabledPreferences to collect names for
     * analytics; an id with no loaded match still goes into the list but adds no name.
     */
    public List<UserPreference> buildPreferenceList() {
        ArrayList savedPreferenceList = new ArrayList();
        this.enabledPreferenceNames.clear();
        this.disabledPreferenceNames.clear();
        // Ids are parsed with Integer.parseInt, so a stored value that is not a decimal int throws
        // NumberFormatException. Values written by PreferenceSettingsPresenterImpl come from
        // String.valueOf(int). Order within each set follows the set's iterator.
        Iterator enabledIds = this.sharedPreferenceService.getStringSet("yoyo_enable_preference").iterator();
        while (enabledIds.hasNext()) {
            String savedId = (String) enabledIds.next();
            savedPreferenceList.add(new UserPreference(Integer.parseInt(savedId), null, true, ""));
            UserPreference preference = null;
            Iterator loadedPreferences = this.enabledPreferences.iterator();
            while (loadedPreferences.hasNext()) {
                Object next = loadedPreferences.next();
                // Linear search that stops at the first loaded preference with this id, so if the
                // same id appears in several groups, the earliest one's name is used.
                if (((UserPreference) next).getId() == Integer.parseInt(savedId)) {
                    preference = (UserPreference) next;
                    break;
                }
            }
            if (preference != null) {
                String preferenceName = preference.getName();
                if (preferenceName != null) {
                    this.enabledPreferenceNames.add(preferenceName);
                }
            }
        }
        Iterator disabledIds = this.sharedPreferenceService.getStringSet("yoyo_disable_preference").iterator();
        while (disabledIds.hasNext()) {
            String savedId = (String) disabledIds.next();
            savedPreferenceList.add(new UserPreference(Integer.parseInt(savedId), null, false, ""));
            Iterator loadedPreferences = this.enabledPreferences.iterator();
            UserPreference userPreference;
            // Same first-match search as for enabled ids, with userPreference set to null when the
            // loop runs out.
            while (true) {
                if (loadedPreferences.hasNext()) {
                    Object next = loadedPreferences.next();
                    if (((UserPreference) next).getId() == Integer.parseInt(savedId)) {
                        userPreference = (UserPreference) next;
                        break;
                    }
                } else {
                    userPreference = null;
                    break;
                }
            }
            if (userPreference != null) {
                String preferenceName = userPreference.getName();
                if (preferenceName != null) {
                    this.disabledPreferenceNames.add(preferenceName);
                }
                // Only disabled preferences of type "marketing" trigger trackPreferenceChanged;
                // enabling one does not. A null name is sent as an empty string.
                if (Intrinsics.areEqual(userPreference.getType(), "marketing")) {
                    AnalyticsTracker analyticsTracker = this.analyticsService;
                    String preferenceName2 = userPreference.getName();
                    if (preferenceName2 == null) {
                        preferenceName2 = "";
                    }
                    analyticsTracker.trackPreferenceChanged(preferenceName2);
                }
            }
        }
        // Fires on every build, even when both lists are empty. The name lists are cleared at the
        // start of each build, so only names from this build are included.
        this.analyticsService.trackSettingsChanged(this.enabledPreferenceNames, this.disabledPreferenceNames);
        return savedPreferenceList;
    }

    /**
     * Empties the analytics name lists and removes both stored id sets, so the next
     * buildPreferenceList starts with no toggles. It leaves enabledPreferences untouched.
     */
    @Override
    public void clearPreferences() {
        this.enabledPreferenceNames.clear();
        this.disabledPreferenceNames.clear();
        this.sharedPreferenceService.remove("yoyo_enable_preference");
        this.sharedPreferenceService.remove("yoyo_disable_preference");
    }

    /**
     * Tracks the source screen and the store URL, then asks the view to show the confirmation; no
     * URL is opened here.
     */
    @Override
    public void onLearnMoreClicked() {
        this.analyticsService.trackSourceOpened(this.analyticsStrings.getUpdateNotificationPreferencesScreen());
        this.analyticsService.trackUrl(this.analyticsStrings.getPlayStoreUrl());
        getView().showConfirmation();
    }

    /**
     * Agree and disagree both record a toggle on the notification settings screen, true or false,
     * and open a link from PreferenceLinks: the transparency statement for agree and the retailer
     * privacy URL for disagree. Only agree also tracks the registration transparency link.
     */
    @Override
    public void onAgreeClicked() {
        this.analyticsService.trackUrl(this.analyticsStrings.getRegisterTransparencyStatementLink());
        this.analyticsService.trackScreenToggle(this.analyticsStrings.getNotificationPreferencesSettings(), true);
        getView().openUrl(this.privacyPolicyUrlProvider.getTransparencyStatementLink());
    }

    @Override
    public void onDisagreeClicked() {
        this.analyticsService.trackScreenToggle(this.analyticsStrings.getNotificationPreferencesSettings(), false);
        getView().openUrl(this.privacyPolicyUrlProvider.getRetailerPrivacyUrl());
    }

    /**
     * Returns true only for 1; loadPreferences uses it to decide whether the metadata's groups are
     * shown.
     */
    public boolean isApiVersionOne(int version) {
        return version == 1;
    }
}
