// Stand-in for the Google Places SDK's AutocompleteSupportFragment: a search box; on search it takes
// the first place the Places stand-in finds for the text, fetches the fields set with
// setPlaceFields and hands the place to the listener (or the failure to onError).
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.Collections;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    private List<Place.Field> placeFields = Collections.emptyList();
    private PlaceSelectionListener listener;
    private EditText input;

    public AutocompleteSupportFragment() {
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ImageButton search = new ImageButton(context);
        search.setImageResource(android.R.drawable.ic_menu_search);
        search.setId(idNamed(context, "places_autocomplete_search_button"));
        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint(android.R.string.search_go);
        input.setId(idNamed(context, "places_autocomplete_search_input"));
        ImageButton clear = new ImageButton(context);
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clear.setId(idNamed(context, "places_autocomplete_clear_button"));
        row.addView(search);
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(clear);
        search.setOnClickListener(v -> search());
        clear.setOnClickListener(v -> input.setText(""));
        input.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        return row;
    }

    /** The app's id of that name (the SDK's views carry these ids), or no id. */
    private static int idNamed(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    /**
     * Unlike the SDK, which opens its own screen of predictions for the user to pick from, this
     * searches the typed text at once; with no listener set or Places not initialized it does
     * nothing.
     */
    private void search() {
        if (listener == null || !Places.isInitialized()) {
            return;
        }
        PlacesClient client = Places.createClient(requireContext());
        client.findAutocompletePredictions(FindAutocompletePredictionsRequest.builder().setQuery(input.getText().toString()).build())
                .addOnSuccessListener(response -> {
                    if (response.getAutocompletePredictions().isEmpty()) {
                        listener.onError(new Status(CommonStatusCodes.ERROR, "No place matches the search"));
                        return;
                    }
                    // The first match is taken without asking, so the order in which places were
                    // given to Places.addPlace decides which one.
                    String placeId = response.getAutocompletePredictions().get(0).getPlaceId();
                    client.fetchPlace(FetchPlaceRequest.builder(placeId, placeFields).build())
                            .addOnSuccessListener(fetched -> {
                                Place place = fetched.getPlace();
                                if (place.getName() != null) {
                                    input.setText(place.getName());
                                }
                                listener.onPlaceSelected(place);
                            })
                            .addOnFailureListener(e -> listener.onError(new Status(CommonStatusCodes.ERROR, e.getMessage())));
                })
                .addOnFailureListener(e -> listener.onError(new Status(CommonStatusCodes.ERROR, e.getMessage())));
    }
}
