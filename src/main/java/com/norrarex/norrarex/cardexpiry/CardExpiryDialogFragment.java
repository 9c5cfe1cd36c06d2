/*
 * Shows a card expiry modal that the user cannot cancel and that has a transparent window
 * background. Its close icon and secondary button dismiss it, and its primary button starts
 * CardsContainerActivity. onCreate sets the dialog style, onCreateView inflates the layout and
 * clears the window background, and onViewCreated turns off cancelation and attaches the click
 * listeners. Views are found through a cache from view id to view, which onDestroyView empties.
 */
package com.norrarex.norrarex.cardexpiry;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.ui.fragments.BehaviorLifecycleFragment;

import java.util.HashMap;

public final class CardExpiryDialogFragment extends BehaviorLifecycleFragment {
    /**
     * Maps view ids to views in the current view hierarchy. It is created on the first lookup and
     * emptied when the view is destroyed.
     */
    private HashMap _$_findViewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_expiry_modal, container, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the edges of the inflated layout show as
                // the modal's shape, instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With cancelation off, back presses and outside taps do not close the dialog, so the
        // listeners bound next are what dismiss it.
        setCancelable(false);
        // This runs after the view exists because the lookups go through getView(); any earlier
        // and they would find nothing.
        bindButtonListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 lets DialogFragment pick its default theme for STYLE_NORMAL.
        setStyle(DialogFragment.STYLE_NORMAL, 0);
    }

    // Secondary button and close icon dismiss the modal; primary button opens the cards screen.
    private final void bindButtonListeners() {
        ((AppCompatButton) _$_findCachedViewById(R.id.card_expiry_modal_secondary_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
            }
        });
        ((AppCompatImageView) _$_findCachedViewById(R.id.card_expiry_modal_close_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
            }
        });
        ((AppCompatButton) _$_findCachedViewById(R.id.card_expiry_modal_primary_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                startActivity(new Intent(requireSafeContext(), CardsContainerActivity.class));
            }
        });
    }

    /**
     * Returns the view with id i from the cache, or else searches the fragment's root view and
     * stores the result. It returns null while there is no root view, before onCreateView or after
     * onDestroyView. A null from findViewById is stored, but a null hit counts as a miss, so the
     * next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache once the view is gone keeps a later view hierarchy from being handed
        // views from the old one.
        _$_clearFindViewByIdCache();
    }
}
