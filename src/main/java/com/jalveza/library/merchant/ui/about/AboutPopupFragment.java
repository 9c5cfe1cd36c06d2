/*
 * Shows an about popup whose text view lists the names of the available bank apps. Creating the
 * view starts loader 0, which builds a BankAppsLoader; when it finishes, onLoadFinished writes the
 * names into the inflated layout.
 */
package com.jalveza.library.merchant.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;

import com.jalveza.library.merchant.R;
import com.jalveza.library.merchant.network.response.BankApp;
import com.jalveza.library.merchant.network.response.BankAppsResponse;
import com.jalveza.library.merchant.network.service.BankAppsLoader;

public final class AboutPopupFragment extends BaseFragment implements LoaderCallbacks<BankAppsResponse> {

    public static AboutPopupFragment newInstance()
    {
        AboutPopupFragment fragment = new AboutPopupFragment();
        return fragment;
    }

    public AboutPopupFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.pbba_popup_about, container, false);
        // initLoader reuses the loader with id 0 if this fragment's LoaderManager already holds
        // one, so a recreated view gets the existing result instead of a new request.
        LoaderManager.getInstance(this).initLoader(0, null, this);
        return root;
    }

    @Override
    public Loader<BankAppsResponse> onCreateLoader(int id, Bundle args) {
        return new BankAppsLoader(requireContext());
    }

    @Override
    public void onLoadFinished(Loader<BankAppsResponse> loader, BankAppsResponse data) {
        // The bank apps, one a line; a failed load (no list) shows none.
        StringBuilder names = new StringBuilder();
        if (data.getBankApps() != null) {
            for (BankApp app : data.getBankApps()) {
                // The newline goes before every name except the first, so names A and B become
                // "A\nB" with no trailing break.
                names.append(names.length() > 0 ? "\n" : "").append(app.getName());
            }
        }
        ((TextView) requireView().findViewById(R.id.pbba_popup_about_bank_apps)).setText(names);
    }

    @Override
    public void onLoaderReset(Loader<BankAppsResponse> loader) {
    }
}
