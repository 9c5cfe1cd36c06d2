/*
 * Runs a help-article search screen. Each change to the search box goes to the presenter, which
 * answers through showResults, showNoResults, showError, hideLoading and clearResults. Those
 * callbacks switch between the article list, an empty-state panel and a failed-state panel. An
 * empty query shows the presenter's saved articles instead of running a search. searchQuery is
 * read by both the input handlers and the callbacks, and searchDisposed marks searches that were
 * disposed on stop so they can be rerun on start.
 */
package com.norrarex.zendeskportal.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.ui.views.SpacingItemDecoration
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.goneView as gone
import com.norrarex.norrarex.utils.setVectorDrawable
import com.norrarex.norrarex.utils.showView as show
import com.norrarex.zendeskportal.R
import com.norrarex.zendeskportal.search.SearchContract
import com.norrarex.zendeskportal.help.ArticleListAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_search_articles.*
import zendesk.support.SearchArticle
import zendesk.support.requestlist.RequestListActivity

class SearchArticlesFragment : PublishLifecycleFragment(), SearchView.OnQueryTextListener, SearchContract.SearchView {

    @Inject lateinit var presenter: SearchContract.SearchPresenter
    @Inject lateinit var helpCentreActivityInterface: HelpCentreActivityInterface
    @Inject lateinit var analyticsServiceInterface: AnalyticsTracker
    @Inject lateinit var analyticsStrings: AnalyticsStrings2
    @Inject lateinit var experimentService: ExperimentService

    private lateinit var popularArticlesAdapter: ArticleListAdapter
    /**
     * Latest text from the search box. Empty means the saved-article list is showing, and
     * showResults and showNoResults check it so late results for a cleared query do not replace
     * that list.
     */
    private var searchQuery: String = ""
    /**
     * Set true in onStop and false in onViewCreated and onStart. onStart reruns the search only
     * when this is true, a view exists and the query is non-empty. For example, query "wifi", then
     * stop and start, calls searchArticles("wifi") again.
     */
    private var searchDisposed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields are set before the base
        // class's onCreate runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if (searchDisposed && view != null && searchQuery.isNotEmpty()) {
            searchDisposed = false
            presenter.searchArticles(searchQuery)
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing on stop means pending searches deliver nothing while the fragment is not
        // visible. The current query is searched again from onStart when the view was kept.
        presenter.dispose()
        searchDisposed = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_search_articles, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset so the onStart that follows view creation does not rerun an old query; the new
        // view starts from the saved list built in setupRecyclerView.
        searchDisposed = false
        fragment_search_et.setOnQueryTextListener(this)
        showSoftKeyboard()
        setupRecyclerView()

        // The empty-state body text works as a contact-support link. It logs an analytics event,
        // then opens ticket creation through the activity interface when the experiment allows it,
        // or else the request list.
        fragment_search_articles_empty_state_body_text.setOnClickListener {
            analyticsServiceInterface.trackSourceOnly(analyticsStrings.searchEmptyResults)
            if (experimentService.isTicketCreationEnabled())
                forwardToScreen("WHERE_FROM_SEARCH_ARTICLES_TO_CREATION_TICKET")
            else
                RequestListActivity.builder().show(requireSafeContext())
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        searchQuery = newText.toString()
        fragment_search_article_title_text.gone()

        // Clearing the box rebuilds the saved list locally without calling the presenter. Any
        // other text, even one character, starts a new search.
        if (searchQuery.isEmpty())
            populateArticles()
        else
            presenter.searchArticles(searchQuery)
        // Returning false leaves the SearchView's own handling of the change in place.
        return false
    }

    /**
     * Searches already run on every text change, so submit adds nothing here and lets the
     * SearchView handle the event.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    private fun setupRecyclerView() {
        fragment_search_article_rv.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(fragment_search_article_rv.context, LinearLayoutManager.VERTICAL, false)
        fragment_search_article_rv.layoutManager = layoutManager

        val dividerItemDecoration = SpacingItemDecoration(fragment_search_article_rv.context, layoutManager.orientation, R.dimen.space_pico)
        fragment_search_article_rv.addItemDecoration(dividerItemDecoration)
        // The list starts filled with the saved articles before any query is typed.
        populateArticles()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds a new adapter from presenter.getSavedArticles() on each call. Later search results
     * are written into this same adapter by showResults.
     */
    private fun populateArticles() {
        fragment_search_article_title_text.show()
        fragment_search_article_rv.show()

        // Together these two calls hide both state panels, leaving only the title and the list
        // visible.
        hideLoading()
        clearResults()

        popularArticlesAdapter = ArticleListAdapter(presenter.getSavedArticles(), helpCentreActivityInterface, false, "SEARCH_ARTICLES", analyticsServiceInterface)
        fragment_search_article_rv.adapter = popularArticlesAdapter
    }

    private fun showSoftKeyboard() {
        (requireSafeContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    private fun forwardToScreen(where: String) {
        helpCentreActivityInterface.openSection(where)
    }

    override fun showResults(searchArticlesList: List<SearchArticle>) {
        when {
            // If the query was cleared before results arrived, the saved list is rebuilt instead
            // of showing results for stale text.
            searchQuery.isNotEmpty() -> popularArticlesAdapter.updateArticles(searchArticlesList, true)
            else -> populateArticles()
        }
    }

    override fun showNoResults(articleToFind: String) {
        // Ignored when the query is empty, so a late no-results answer cannot cover the saved
        // list.
        if (searchQuery.isNotEmpty()) {
            fragment_search_article_title_text.gone()
            fragment_search_article_rv.gone()
            fragment_search_articles_empty_state_image.setVectorDrawable(R.drawable.ic_illustration_search_failed)
            fragment_search_articles_empty_state_image.show()

            fragment_search_articles_empty_state_title_text.show()
            fragment_search_articles_empty_state_title_text.text = requireSafeContext().getString(R.string.we_couldn_t_find_any_articles_for_n_yoyo, articleToFind)

            val content = SpannableString(requireSafeContext().getString(R.string.can_t_find_your_answer_contact_support))
            // Underlines the whole message so it reads as a link, matching its click handler.
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            fragment_search_articles_empty_state_body_text.show()
            fragment_search_articles_empty_state_body_text.text = content

            // Only one state panel shows at a time; showError hides the empty-state views in the
            // same way.
            fragment_search_articles_failed_state_image.gone()
            fragment_search_articles_failed_state_title_text.gone()
            fragment_search_articles_failed_state_body_text.gone()
        }
    }

    override fun showError() {
        fragment_search_article_title_text.gone()
        fragment_search_article_rv.gone()

        fragment_search_articles_failed_state_image.setVectorDrawable(R.drawable.ic_bottomsheet_error)
        fragment_search_articles_failed_state_image.show()
        fragment_search_articles_failed_state_title_text.show()
        fragment_search_articles_failed_state_body_text.show()

        fragment_search_articles_empty_state_image.gone()
        fragment_search_articles_empty_state_title_text.gone()
        fragment_search_articles_empty_state_body_text.gone()
    }

    /**
     * Shows the list and hides the failed-state views. clearResults does the same for the
     * empty-state views, so calling both brings the screen back to the list.
     */
    override fun hideLoading() {
        fragment_search_article_rv.show()

        fragment_search_articles_failed_state_image.gone()
        fragment_search_articles_failed_state_title_text.gone()
        fragment_search_articles_failed_state_body_text.gone()
    }

    override fun clearResults() {
        fragment_search_article_rv.show()

        fragment_search_articles_empty_state_image.gone()
        fragment_search_articles_empty_state_title_text.gone()
        fragment_search_articles_empty_state_body_text.gone()
    }
}
