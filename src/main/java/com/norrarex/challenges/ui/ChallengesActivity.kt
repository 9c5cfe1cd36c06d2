/*
 * Hosts the challenges for one retailer and swaps between a season view, an empty view and an
 * onboarding tutorial in one container. The screen needs a retailer id and name in its intent, or
 * it closes at once. It then either hands a season from the intent to the presenter or asks the
 * presenter to load one by retailer id. The presenter answers through showSeason, showEmptyState
 * or showError. switchView replaces the fragment and records the current and previous state, and
 * the tutorial hides the toolbar and app bar. Back presses and onTutorialFinished return to the
 * recorded previous state.
 */
package com.norrarex.challenges.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.norrarex.challenges.R
import com.norrarex.challenges.seasons.ChallengesContract
import com.norrarex.lib.io.model.yoyo.ChallengeGroup
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment
import com.norrarex.norrarex.app_tutorial.TutorialFragmentListener
import com.norrarex.norrarex.connectivity.support.SupportService
import com.norrarex.norrarex.injection.ModalDialogFragment
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.fragments.push.PushType
import com.norrarex.norrarex.utils.EntryPoint
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.android.synthetic.main.activity_challenges.*
import javax.inject.Inject

class ChallengesActivity : BaseActivity(), ChallengesContract.ChallengesView, TutorialFragmentListener, HasSupportFragmentInjector {

    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    internal lateinit var zendeskService: SupportService

    /**
     * Fragments hosted in this activity are injected through this dispatcher.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    @Inject
    internal lateinit var presenter: ChallengesContract.ChallengesPresenter

    private var retailerId: Int = 0
    private var challengeGroup: ChallengeGroup? = null
    private var retailerName: String? = null
    /**
     * Set by showSeason just before switchView builds the season fragment, which reads it.
     */
    private lateinit var currentSeason: Season
    /**
     * Tracks which fragment the container shows; previousView is what onTutorialFinished returns
     * to.
     */
    private var currentView : ChallengeViewState = ChallengeViewState.EMPTY_VIEW
    private var previousView : ChallengeViewState = ChallengeViewState.EMPTY_VIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter and services exist before
        // anything uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenges)

        // Both the id and the name are needed; if either is missing, the activity finishes and
        // returns before any presenter call.
        if (intent.extras?.containsKey("retailer_id_extra") == true && intent.extras?.containsKey("RETAILER_NAME") == true) {
            retailerId = intent.extras!!.getInt("retailer_id_extra")
            retailerName = intent.extras!!.getString("RETAILER_NAME")
        } else {
            finish()
            return
        }

        // Optional; when it is absent, null is passed on to the season fragment.
        if (intent.extras?.containsKey("challenge_group_extra") == true) {
            challengeGroup = intent.extras?.getParcelable("challenge_group_extra")
        }

        challenges_toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        challenges_toolbar.setNavigationOnClickListener { finish() }

        setupToolbarMenu()

        // A season passed in the intent is given straight to the presenter; otherwise the
        // presenter loads one for the retailer id.
        val season = intent.extras?.getParcelable<Season>("season_extra")
        if (season != null) {
            presenter.onSeasonLoaded(season)
        } else {
            presenter.loadSeason(retailerId)
        }
    }

    override fun onStop() {
        super.onStop()

        // Disposes whatever the presenter holds open each time the activity stops.
        presenter.dispose()
    }

    /**
     * Example: going from CHALLENGES_VIEW to ONBOARDING_VIEW stores CHALLENGES_VIEW as
     * previousView, and onTutorialFinished later restores it.
     */
    private fun switchView(newView: ChallengeViewState) {
        previousView = currentView
        currentView = newView
        val fragment: Fragment = when (newView) {
            ChallengeViewState.CHALLENGES_VIEW -> SeasonFragment.Companion.newInstance(currentSeason, challengeGroup)
            ChallengeViewState.EMPTY_VIEW -> EmptySeasonFragment()
            ChallengeViewState.ONBOARDING_VIEW -> AppTutorialFragment.factory.newInstanceWithRetailer(EntryPoint.Organic, retailerName!!, this)
        }

        if (currentView != ChallengeViewState.ONBOARDING_VIEW) {
            showChrome()
        } else {
            hideChrome()
        }

        // Each switch adds a back stack entry named after the state, which onBackPressed pops when
        // leaving the tutorial.
        supportFragmentManager.beginTransaction()
                .replace(R.id.challenges_container, fragment, newView.name)
                .addToBackStack(newView.name)
                .commit()
    }

    private fun setupToolbarMenu() {
        challenges_toolbar.inflateMenu(R.menu.menu_friends_yoyo)
        // The listener returns true for every item, so every menu click counts as handled; the
        // help icon opens the tutorial.
        challenges_toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.help_icon -> openChallenge()
                else -> super.onOptionsItemSelected(item)
            }
            true
        }
    }

    private fun showChrome() {
        challenges_toolbar.showView()
        challenges_appbar.showView()
        val params = challenges_container.layoutParams as ConstraintLayout.LayoutParams
        // The top margin keeps the container clear of the app bar; hideChrome sets it to zero so
        // the tutorial fills the screen.
        params.setMargins(0, resources.getDimensionPixelOffset(R.dimen.space_large_huge), 0, 0)
        challenges_container.layoutParams = params
    }

    private fun hideChrome() {
        challenges_toolbar.goneView()
        challenges_appbar.goneView()
        val params = challenges_container.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        challenges_container.layoutParams = params
    }

    override fun showEmptyState() {
        switchView(ChallengeViewState.EMPTY_VIEW)
    }

    override fun openChallenge() {
        // This check stops repeated help taps from stacking another tutorial fragment.
        if (currentView != ChallengeViewState.ONBOARDING_VIEW) {
            switchView(ChallengeViewState.ONBOARDING_VIEW)
        }
    }

    override fun showError(message: String?) {
        val errorMessage = message ?: resources.getString(R.string.challenges_modal_error_description_generic)
        // If the user retries, the season is loaded again for the same retailer; the second button
        // closes the activity.
        ModalDialogFragment()
                .withTitle(resources.getString(R.string.challenges_modal_error_title))
                .withDescription(rewards = errorMessage)
                .withButtonText(R.string.challenges_modal_error_retry_button)
                .withPrimaryListener { presenter.loadSeason(retailerId) }
                // closing the dialog needs no extra action
                .withCancelListener { }
                .withSecondaryListener { finish() }
                .withSecondButtonText(R.string.challenges_modal_error_back_button)
                .show(supportFragmentManager, PushType.CHALLENGES_ERROR.name)
    }

    override fun showLoading() {
        loadingIndicator.show()
    }

    override fun hideLoading() {
        loadingIndicator.hide()
    }

    override fun showSeason(season: Season) {
        currentSeason = season
        switchView(ChallengeViewState.CHALLENGES_VIEW)
    }

    /**
     * Inside the tutorial, back pops the tutorial entry and restores the previous state; in any
     * other state, back closes the activity without walking the fragment back stack.
     */
    override fun onBackPressed() {
        if (currentView == ChallengeViewState.ONBOARDING_VIEW) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            }
            onTutorialFinished()
        } else {
            finish()
        }
    }

    override fun onLinkClicked() {
        // Both article ids are read from resources and handed to the support service.
        val articleId = resources.getString(com.norrarex.norrarex.R.string.challenges_onboarding_article_id)
        val articleIdPolish = resources.getString(com.norrarex.norrarex.R.string.challenges_onboarding_article_id_polish)
        zendeskService.openArticleByLocale(articleId, articleIdPolish)
    }

    /**
     * previousView is not changed here, so afterwards currentView and previousView hold the same
     * state.
     */
    override fun onTutorialFinished() {
        presenter.refresh()
        currentView = previousView
        showChrome()
    }
}
