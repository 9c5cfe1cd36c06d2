/*
 * Shows a list of places from an injected presenter and lets the user filter it by retailer name.
 * On start it subscribes to the presenter's view states on the main thread, keeping each state's
 * list and handing it to the adapter, then sends a single Refresh intent to the presenter. Search
 * text filters the kept list case-insensitively and shows either the matches or a no-results
 * message. On stop the subscriptions and the presenter are disposed, so every start subscribes
 * again from scratch.
 */
package com.norrarex.norrarex.places

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.ScreenAwareTracker
import com.norrarex.norrarex.mvp.addRightIconDrawable
import com.norrarex.norrarex.mvp.afterTextChanged
import com.norrarex.norrarex.mvp.setOnTouchRightIcon
import com.norrarex.norrarex.places.state.Refresh
import com.norrarex.norrarex.places.state.PlacesIntent
import com.norrarex.norrarex.places.state.PlacesView
import com.norrarex.norrarex.places.state.PlacesViewCallbacks
import com.norrarex.norrarex.places.state.PlacesViewState
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStringService
import com.norrarex.norrarex.utils.context.getDrawableCompat
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import com.norrarex.norrarex.places.PlacesItem as PlacesDataHolder

class PlacesFragment : PublishLifecycleFragment(), PlacesViewCallbacks {

	@Inject
	lateinit var presenter: PlacesView

	@Inject
	lateinit var analytics: ScreenAwareTracker

	@Inject
	lateinit var analyticsStringService: AnalyticsStringService

	/**
	 * Lazy so the presenter is injected in onCreate before the adapter is first built in
	 * setupRecycler; the presenter must also implement SpacesCallback or the cast throws.
	 */
	private val placesAdapter by lazy { RetailerSpaceAdapter(presenter as SpacesCallback) }

	private val disposables = mutableListOf<Disposable>()

	/**
	 * Full list from the latest rendered state; every search filters this list, not the previous
	 * search result.
	 */
	private var storeList = listOf<PlacesDataHolder>()

	/**
	 * Result of the latest search, read by updateResults.
	 */
	private var filteredStores = arrayListOf<PlacesDataHolder>()

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so the lateinit fields are set before any later
		// callback reads them.
		AndroidSupportInjection.inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_places, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupRecycler()
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		(activity as? AppCompatActivity)?.apply {
			// The toolbar is looked up in the host activity's layout, and the up arrow is turned
			// off.
			setSupportActionBar(findViewById(R.id.places_toolbar))
			supportActionBar?.setDisplayHomeAsUpEnabled(false)
		}
	}

	override fun onStop() {
		presenter.showError()
		presenter.showLoading()

		super.onStop()

		// Already disposed subscriptions are skipped, and the list is cleared so the next onStart
		// begins empty.
		disposables.filterNot { it.isDisposed }.forEach { it.dispose() }
		disposables.clear()
		presenter.dispose()
	}

	override fun onStart() {
		super.onStart()

		analytics.trackScreen(analyticsStringService.places)

		presenter.showEmpty()

		// States are delivered on the main thread because render updates the adapter; errors go to
		// IgnoreErrorConsumer.
		val viewStateDisposable = presenter.viewState()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::render, IgnoreErrorConsumer )

		disposables.add(viewStateDisposable)

		// Emits one Refresh and completes, feeding that intent into the presenter's intent
		// observer.
		initialIntent().subscribe(presenter.intents())
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	private fun initialIntent(): Observable<PlacesIntent> {
		return Observable.just(Refresh.INSTANCE)
	}

	/**
	 * Each state replaces the stored list and shows it in full, even if search text is present.
	 */
	private fun render(state: PlacesViewState) {
		this.storeList = state.storeHolders

		placesAdapter.setItems(state.storeHolders)
	}

	override fun onRetryClicked() {
		requireView().findViewById<TextView>(R.id.places_where_you_yoyo).goneView()
	}

	override fun onFavouriteClicked() {
		requireView().findViewById<TextInputLayout>(R.id.places_search_view).showView()
		requireView().findViewById<AppCompatImageView>(R.id.places_search_icon).showView()

		val drawable = requireContext().getDrawableCompat(R.drawable.ic_clear)
		// The clear icon appears only when the field already holds text.
		requireView().findViewById<AppCompatEditText>(R.id.places_edit_text).addRightIconDrawable(
			if (requireView().findViewById<AppCompatEditText>(R.id.places_edit_text).text.isNullOrEmpty()) {
				null
			} else {
				drawable
			}
		)

		// Each text change filters again, toggles the clear icon and updates the results; typing
		// "mar" keeps names such as "Mart" or "MARKET".
		requireView().findViewById<AppCompatEditText>(R.id.places_edit_text).afterTextChanged {
			filteredStores = filterStores(it)

			requireView().findViewById<AppCompatEditText>(R.id.places_edit_text).addRightIconDrawable(if (it.isEmpty()) {
				null
			} else {
				drawable
			})

			updateResults(it)

		}

		// Clearing the text fires the change listener with "", which every non-null name contains,
		// so the full list returns.
		requireView().findViewById<AppCompatEditText>(R.id.places_edit_text).setOnTouchRightIcon{
			it.clear()
		}
	}

	override fun onDismissed() {
		requireView().findViewById<AppCompatImageView>(R.id.places_search_icon).goneView()
		requireView().findViewById<TextInputLayout>(R.id.places_search_view).goneView()
	}

	private fun setupRecycler() {
		val linearLayoutManager = LinearLayoutManager(context)

		requireView().findViewById<RecyclerView>(R.id.places_recycler).apply {
			showView()
			layoutManager = linearLayoutManager
			adapter = placesAdapter
			setHasFixedSize(true)
		}
	}

	private fun filterStores(filteredStoreName: String): ArrayList<PlacesDataHolder> {
		val filteredStores = ArrayList<PlacesDataHolder>()

		for (store in storeList) {
			// Each item must be a StoreDataHolder, or the cast throws.
			val store = store as StoreDataHolder

			val name = store.retailer.name
			// Retailers with a null name never match, even for an empty query.
			if (name != null && name.contains(filteredStoreName, ignoreCase = true)) {
				filteredStores.add(store)
			}
		}

		return filteredStores
	}

	private fun updateResults(filteredStoreName: String) {
		// An empty result hides the list and shows a message formatted with the query.
		if (filteredStores.isNotEmpty()) {
			requireView().findViewById<RecyclerView>(R.id.places_recycler).showView()
			requireView().findViewById<AppCompatTextView>(R.id.places_no_results_tv).goneView()
			placesAdapter.setItems(filteredStores)
		} else {
			requireView().findViewById<RecyclerView>(R.id.places_recycler).goneView()
			requireView().findViewById<AppCompatTextView>(R.id.places_no_results_tv).showView()

			requireView().findViewById<AppCompatTextView>(R.id.places_no_results_tv).text =
				resources.getString(R.string.places_no_results_text, filteredStoreName)
		}
	}

	/**
	 * Swallows view-state errors; in RxJava the stream still ends after an error, so no later
	 * states are rendered.
	 */
	private object IgnoreErrorConsumer : Consumer<Throwable> {
		override fun accept(error: Throwable) {
			// ignore
		}
	}

}
