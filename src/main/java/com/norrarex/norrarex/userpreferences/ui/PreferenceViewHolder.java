/*
 * Shows one preference row with a name and a checkbox, and turns checkbox taps into calls on its
 * presenter. At construction each holder builds its own PreferenceSettingsPresenterImpl, passing
 * this holder as the view and a SharedPreferenceService over the row's context as the store. The
 * adapter drives it through getPresenter().showPreference, and the holder exposes showName and
 * showEnabled as the presenter's view methods.
 */
package com.norrarex.norrarex.userpreferences.ui;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.preferences.ui.PreferenceSettingsContract.PreferenceSettingsView;
import com.norrarex.norrarex.preferences.ui.PreferenceSettingsPresenter;
import com.norrarex.norrarex.preferences.ui.PreferenceSettingsPresenterImpl;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SharedPreferenceService;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceViewHolder extends RecyclerView.ViewHolder implements PreferenceSettingsView {
    private final PreferenceSettingsPresenter presenter;

    public PreferenceViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        // Created once per holder; nothing in this class shares the store between rows.
        KeyValueStore sharedPreferenceService = new SharedPreferenceService(context);
        this.presenter = new PreferenceSettingsPresenterImpl(this, sharedPreferenceService);
    }

    public final PreferenceSettingsPresenter getPresenter() {
        return this.presenter;
    }

    @Override // com.norrarex.norrarex.preferences.ui.PreferenceSettingsContract.PreferenceSettingsView
    public void showName(String name) {
        TextView textView = (TextView) this.itemView.findViewById(R.id.user_preference_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.user_preference_name");
        textView.setText(name);
    }

    @Override // com.norrarex.norrarex.preferences.ui.PreferenceSettingsContract.PreferenceSettingsView
    public void showEnabled(boolean enabled, final int i) {
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) this.itemView.findViewById(R.id.user_preference_check);
        Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox, "itemView.user_preference_check");
        // Any listener from an earlier bind is detached before the checked state is set, and
        // only then is the new listener attached.
        appCompatCheckBox.setOnCheckedChangeListener(null);
        // setChecked fires whatever listener is attached. If a recycled row's old listener were
        // still set, binding would send the new row's state to the presenter under the old row's
        // index.
        appCompatCheckBox.setChecked(enabled);
        ((AppCompatCheckBox) this.itemView.findViewById(R.id.user_preference_check)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // i is the value captured when showEnabled ran, not the holder's current adapter
                // position, so a tap reports the index the presenter supplied at bind time.
                PreferenceViewHolder.this.getPresenter().setPreferenceEnabled(isChecked, i);
            }
        });
    }
}
