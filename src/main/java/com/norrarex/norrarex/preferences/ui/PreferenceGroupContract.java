/*
 * Declares the view callbacks a preference group renders: its title, its description text and the
 * list of preferences it contains, as pushed by PreferenceGroupPresenter.
 */
package com.norrarex.norrarex.preferences.ui;

import com.norrarex.lib.io.model.yoyo.UserPreference;

import java.util.List;

public interface PreferenceGroupContract {
    
    public interface PreferenceGroupContractView {
        
        void setGroupTitle(String groupTitle);
        
        void showDescription(String description);
        
        void showPreferences(List<UserPreference> preferences);
    }
    
}
