/*
 * View callbacks for a single preference row: its name, and an enabled state paired with the
 * preference id.
 */
package com.norrarex.norrarex.preferences.ui;

public interface PreferenceSettingsContract {
    
    public interface PreferenceSettingsView {
        
        void showEnabled(boolean isEnabled, int id);
        
        void showName(String name);
    }
    
}
