/*
 * Screen fragment that inflates fragment_choose_university, gives its toolbar a back arrow and
 * embeds a ChooseMyPlaceFragment created with argument 0 in the university_content container.
 * Views are looked up through findViewCached. Its cache lives from view creation until
 * onDestroyView, where clearViews empties it.
 */
package com.norrarex.norrarex.places;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.context.WindowUtils;

import java.util.HashMap;

public final class ChooseUniversityFragment extends PublishLifecycleFragment {
    /**
     * Maps a view id to the View found for it. The map is created on the first lookup and emptied
     * when the view is destroyed, so a recreated view is searched afresh.
     */
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_university, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.getActivity();
        // Status bar styling needs an AppCompatActivity, so any other host, or no host, skips it.
        // The navigation listener below is set either way.
        if(!(activity instanceof AppCompatActivity)) {
            activity = null;
        }

        AppCompatActivity appCompatActivity = (AppCompatActivity)activity;
        if(appCompatActivity != null) {
            Toolbar toolbar = (Toolbar)this.findViewCached(R.id.university_toolbar);
            WindowUtils.applyStatusBarWithBack(appCompatActivity, toolbar);
        }

        ((Toolbar)this.findViewCached(R.id.university_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                FragmentManager fragmentManager = ChooseUniversityFragment.this.getFragmentManager();
                if(fragmentManager != null) {
                    // Pops only when the back stack has entries; with an empty stack the back
                    // arrow does nothing.
                    if(fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    }
                }

            }
        });
        // The child fragment manager makes the embedded list belong to this fragment. replace
        // swaps out any child already in the container, so a recreated view holds one copy.
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.university_content, ChooseMyPlaceFragment.Factory.newInstance(0));
        transaction.commit();
    }

    @Override
    public View findViewCached(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        View cached = (View)this.viewCache.get(Integer.valueOf(viewId));
        // On a miss, including an id that findViewById earlier returned null for, the inflated
        // root is searched. If getView is null because there is no view yet or it is gone, the
        // method returns null and caches nothing.
        if(cached == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        } else {
            view = cached;
        }

        return view;
    }

    @Override
    public void clearViews() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped after the superclass has torn the view down.
        this.clearViews();
    }
}
