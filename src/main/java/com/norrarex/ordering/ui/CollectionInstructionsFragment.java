/*
 * Shows a block of collection instructions text under a toolbar with a back arrow. The text goes
 * in through the nested factory's newInstance and is stored under one argument key. onCreate reads
 * it and onViewCreated writes it to a TextView. If the key holds no string, the fragment asks the
 * ordering activity interface to go back. Views are found through the same cache-and-clear pattern
 * as ApplyVouchersFragment.
 */
package com.norrarex.ordering.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norrarex.ordering.R;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class CollectionInstructionsFragment extends PublishLifecycleFragment {

    /**
     * A single shared factory; its constructor is private to the nested class, so outside callers
     * build fragments through this instance.
     */
    public static final CollectionInstructionsFragment.CollectionInstructionsFactory factory = new CollectionInstructionsFragment.CollectionInstructionsFactory();

    @Inject
    public OrderingActivityInterface orderingActivityInterface;
    /**
     * Starts empty, so setText receives an empty string rather than null when no instructions were
     * stored.
     */
    private String collectionInstructions = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first, because the else branch below uses the injected
        // orderingActivityInterface.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Bundle currentArguments = this.getArguments();
            // The key must map to a non-null string. newInstance(null) stores null, so it also
            // takes the back branch. With no arguments at all, neither branch runs and the text
            // stays empty.
            if ((currentArguments != null ? currentArguments.getString("EXTRA_TO_COLLECTION_INSTRUCTIONS") : null) != null) {
                String instructions = arguments.getString("EXTRA_TO_COLLECTION_INSTRUCTIONS");
                this.collectionInstructions = instructions != null ? instructions : "";
            } else {
                OrderingActivityInterface activityInterface = this.orderingActivityInterface;

                // onCreate carries on normally after this call, with the text still at its empty
                // default.
                activityInterface.onBackPressed();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection_instructions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupToolbar();
        this.setInstructionsText();
    }

    private final void setupToolbar() {
        // The back arrow goes through the ordering activity interface, the same path onCreate uses
        // when instructions are missing.
        Toolbar toolbar = (Toolbar)this.findViewCached(R.id.fragment_collection_instructions_toolbar);
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CollectionInstructionsFragment.this.getOrderingActivityInterface().onBackPressed();
            }
        });
    }

    private final void setInstructionsText() {
        TextView instructionsText = (TextView)this.findViewCached(R.id.fragment_collection_instructions_text);
        // Runs from onViewCreated, after onCreate has settled the text, so the value is never
        // null.
        instructionsText.setText(this.collectionInstructions);
    }

    /**
     * Maps view ids to found views; created on first lookup and emptied in onDestroyView.
     */
    private HashMap viewCache;

    @Override
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result = (View)this.viewCache.get(viewId);
        // A miss or a stored null leads to a fresh findViewById. Without a root view, null is
        // returned and nothing is cached.
        if (result == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            result = root.findViewById(viewId);
            this.viewCache.put(viewId, result);
        }

        return result;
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
        // Drops references to the destroyed hierarchy so a recreated view is looked up anew.
        this.clearViews();
    }

    public final OrderingActivityInterface getOrderingActivityInterface() {
        return this.orderingActivityInterface;
    }

    public static final class CollectionInstructionsFactory {
        /**
         * The string may be null, which onCreate treats the same as a missing key.
         */
        public final CollectionInstructionsFragment newInstance(String collectionInstructions) {
            CollectionInstructionsFragment fragment = new CollectionInstructionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_TO_COLLECTION_INSTRUCTIONS", collectionInstructions);
            fragment.setArguments(bundle);

            return fragment;
        }

        private CollectionInstructionsFactory() {
        }
    }
}
