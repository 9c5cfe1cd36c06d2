/*
 * Entry screen with login and register buttons. Taps are forwarded to the hosting context when
 * that context implements StartFragmentListener. onAttach captures the listener and onViewCreated
 * wires both buttons through findViewCached. onDestroyView empties the view cache so that a
 * recreated view is looked up afresh.
 */
package com.norrarex.signuplogin.signing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.signuplogin.R;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

import java.util.HashMap;

public final class StartFragment extends PublishLifecycleFragment {

    private HashMap viewCache;

    private StartFragmentListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, and button taps then
        // do nothing.
        listener = context instanceof StartFragmentListener ? (StartFragmentListener) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatButton) findViewCached(R.id.entry_btn_login)).setOnClickListener(
                v -> {
                    if (listener != null) {
                        listener.onLoginClicked();
                    }
                });
        ((AppCompatButton) findViewCached(R.id.entry_register_button)).setOnClickListener(
                v -> {
                    if (listener != null) {
                        listener.onRegisterClicked();
                    }
                });
        
    }

    @Override
    public View findViewCached(int id) {
        // The cache is created on first use and keyed by the boxed view id.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before a view exists or after it is gone, this returns null without caching, so a
            // later call tries again.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null from findViewById is stored too, but get then returns null for that id, so
            // the lookup simply repeats next time.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the view is destroyed, so views from the old hierarchy are
        // not returned for the next one.
        clearViews();
    }

    public interface StartFragmentListener {
        void onLoginClicked();

        void onRegisterClicked();
    }
}
