/*
 * A single walkthrough page that shows one WalkThrough's title and icon. newInstance stores the
 * WalkThrough in the argument bundle under the key walkThrough, and onCreate reads it back into
 * the public walkthrough field. onViewCreated then resolves its title and icon resource ids into
 * the text and image views. Views are looked up through a per-fragment cache that onDestroyView
 * clears.
 */
package com.norrarex.signuplogin.signing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.signuplogin.R;
import com.norrarex.norrarex.model.WalkThrough;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

import java.util.HashMap;

public final class WalkthroughItemFragment extends PublishLifecycleFragment {
    /**
     * Single holder for the factory method; its private constructor allows no other instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Must be non-null by onViewCreated, which reads its title and icon without a null check.
     */
    public WalkThrough walkthrough;

    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.view_item_walkthrough, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        WalkThrough walkThrough;
        if (arguments != null) {
            // The key must match the one newInstance writes; a different key yields null and
            // leaves the field unchanged.
            walkThrough = arguments.getParcelable("walkThrough");
        } else {
            walkThrough = null;
        }
        // Without arguments or a parcel, the field keeps whatever value was already assigned to
        // it.
        if (walkThrough != null) {
            this.walkthrough = walkThrough;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppCompatTextView walkthrough_title = (AppCompatTextView) findViewCached(R.id.walkthrough_title);
        walkthrough_title.setText(
                getResources().getString(walkthrough.getTitle())
        );
        Context requireSafeContext = requireSafeContext();
        AppCompatImageView walkthrough_image = (AppCompatImageView) findViewCached(R.id.walkthrough_image);
        walkthrough_image.setImageDrawable(
            AppCompatResources.getDrawable(requireSafeContext, walkthrough.getIcon()));


    }

    @Override
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // With no view yet, this returns null without caching, so the lookup is retried later.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    public static final class Companion {
        private Companion() {
        }

        public final WalkthroughItemFragment newInstance(WalkThrough walkThrough) {
            WalkthroughItemFragment fragment = new WalkthroughItemFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("walkThrough", walkThrough);
            // Fragment arguments survive recreation by the system, which is why the WalkThrough
            // travels in the bundle.
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
