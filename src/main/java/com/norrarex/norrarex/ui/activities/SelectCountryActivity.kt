/*
 * Shows a searchable list of countries from the country code picker's English master list, with
 * the starting country shown separately above it. onCreate reads a country code and a phone-prefix
 * flag from the launching intent. It then resolves the country before building the adapter,
 * because the adapter is given that country. Each change to the search text filters the adapter,
 * then switches between the list and a no-results message and hides the starting-country views
 * while a query is present. Picking a country returns its name code under the same extra key used
 * to launch the screen.
 */
package com.norrarex.norrarex.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CCPCountry
import com.norrarex.norrarex.R
import com.norrarex.norrarex.countrylist.CountryGrouper
import com.norrarex.norrarex.countrylist.CountryListener
import com.norrarex.norrarex.countrylist.CountryAdapter
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.mvp.addRightIconDrawable
import com.norrarex.norrarex.mvp.afterTextChanged
import com.norrarex.norrarex.mvp.setOnTouchRightIcon
import com.norrarex.norrarex.utils.context.getDrawableCompat
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import java.util.Locale

class SelectCountryActivity : BaseActivity(), CountryListener {

    /**
     * Assigned in setCurrentCountry and read by setupRecyclerView, so reading it before
     * setCurrentCountry runs throws.
     */
    private lateinit var currentCountry: CCPCountry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_country)

        val countryLanguageCode = intent.getStringExtra("CountryCCPExtra")
        val showPhonePrefix = intent.getBooleanExtra("showPhonePrefixExtra", false)

        // Must run before setupRecyclerView, which passes currentCountry to the adapter.
        setCurrentCountry(countryLanguageCode)
        setupRecyclerView(showPhonePrefix)
        setupSearch()
    }

    private fun setCurrentCountry(countryLanguageCode: String?) {
        // A null or empty extra falls back to the country of the device's first locale. On
        // releases before N it uses the older single locale instead. Either code is lowercased
        // before lookup, so "SE" becomes "se".
        currentCountry = if (countryLanguageCode.isNullOrEmpty()) {
            val currentCountryCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0].country
            } else {
               resources.configuration.locale.country
            }

            CCPCountry.getCountryForNameCodeFromLibraryMasterList(this, com.hbb20.CountryCodePicker.Language.ENGLISH, currentCountryCode.lowercase(Locale.getDefault()))
        } else {
            CCPCountry.getCountryForNameCodeFromLibraryMasterList(
                this,
                com.hbb20.CountryCodePicker.Language.ENGLISH,
                countryLanguageCode.lowercase(Locale.getDefault())
            )
        }

        findViewById<ListItem>(R.id.select_country_current_country_tv).apply {
            setLeftIcon(currentCountry.flagID)
            setBodyText(currentCountry.name)
        }
    }

    private fun setupRecyclerView(showPhonePrefix: Boolean) {
        findViewById<RecyclerView>(R.id.select_country_recyclerview).apply {
            setLayoutManager(LinearLayoutManager(this@SelectCountryActivity, RecyclerView.VERTICAL, false))

            val adapter = CountryAdapter(
                this@SelectCountryActivity,
                showPhonePrefix,
                currentCountry,
                CountryGrouper()
            )
            // The adapter starts with the full English master list, and filter() later narrows it.
            adapter.setCountries(CCPCountry.getLibraryMasterCountriesEnglish())

            setAdapter(adapter)
        }
    }

    private fun setupSearch() {

        val searchIcon = getDrawableCompat(R.drawable.ic_clear)

        findViewById<AppCompatEditText>(R.id.select_country_edit_text).apply {
            // The filter runs first, so the itemCount check below sees the list after filtering.
            // The clear icon appears only while the text is non-empty.
            afterTextChanged { filter ->
                (this@SelectCountryActivity.findViewById<RecyclerView>(R.id.select_country_recyclerview).adapter as CountryAdapter).filter(filter)
                addRightIconDrawable(
                    if (filter.isEmpty()) { null } else { searchIcon }
                )

                // A count of zero hides the list and shows the empty view with the query text.
                if ((this@SelectCountryActivity.findViewById<RecyclerView>(R.id.select_country_recyclerview).adapter as CountryAdapter).itemCount > 0) {
                    showTimerContent()
                } else {
                    showNoResults(filter)
                }

                // The starting-country header is shown only when there is no query, for example
                // after the field is cleared.
                if (filter.isEmpty()) {
                    showCurrentCountryViews()
                } else {
                    hideCurrentCountryViews()
                }
            }

            // Touching the right-hand clear icon empties the field.
            setOnTouchRightIcon { it.clear() }
        }

        // The toolbar button closes the screen without calling setResult.
        findViewById<AppCompatImageButton>(R.id.select_country_toolbar_button).apply {
            setOnClickListener {
                finish()
            }
        }
    }

    private fun showCurrentCountryViews() {
        findViewById<AppCompatTextView>(R.id.select_country_current_location).apply {
            showView()
        }

        findViewById<ListItem>(R.id.select_country_current_country_tv).apply {
            showView()
        }
    }

    private fun hideCurrentCountryViews() {
        findViewById<AppCompatTextView>(R.id.select_country_current_location).apply {
            goneView()
        }

        findViewById<ListItem>(R.id.select_country_current_country_tv).apply {
            goneView()
        }
    }

    /**
     * Shows the list and hides the empty view, the reverse of showNoResults.
     */
    private fun showTimerContent() {
        findViewById<RecyclerView>(R.id.select_country_recyclerview).apply {
            showView()
        }

        findViewById<AppCompatTextView>(R.id.select_country_empty_view).apply {
            goneView()
        }
    }

    private fun showNoResults(query: String) {
        findViewById<RecyclerView>(R.id.select_country_recyclerview).apply {
            goneView()
        }

        findViewById<AppCompatTextView>(R.id.select_country_empty_view).apply {
            showView()
            // The query is inserted into the formatted no-results string.
            text = this@SelectCountryActivity.resources.getString(R.string.select_country_no_results_text, query)
        }
    }

    /**
     * Called through CountryListener when a country is picked. The name code goes back under
     * "CountryCCPExtra", the same key onCreate reads, so the caller can pass it in again on the
     * next launch.
     */
    override fun onCountrySelected(country: CCPCountry) {
        setResult(
            RESULT_OK,
            Intent().putExtra("CountryCCPExtra", country.nameCode)
        )
        finish()
    }
}
