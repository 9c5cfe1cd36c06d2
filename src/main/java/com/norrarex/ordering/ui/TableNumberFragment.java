/*
 * Fragment where the user enters a table number before ordering continues. onCreate injects the
 * presenter and activity interface, and onViewCreated calls presenter.start, which drives the View
 * callbacks that wire the screen. The text listener keeps the last non-empty entry in tableNumber
 * and toggles the button. While the button is enabled, the keyboard Done action and the button
 * click pass that number to the activity as the toolbar title, then call resetOrdering.
 * sendTableNumber depends on tableNumber having been stored, which the listener does just before
 * it enables the button.
 */
package com.norrarex.ordering.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norrarex.ordering.R;
import com.norrarex.ordering.confirm.ConfirmContract;
import com.norrarex.norrarex.components.button.ButtonFullWidth;
import com.norrarex.norrarex.mvp.EditTextKt;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Table-number entry screen. The ConfirmContract.View callbacks set up its behaviour.
 * showCollectionDetails adds the text listener, showNotes the keyboard Done action and showError
 * the button click. showOrderReady disables the button and showOrderConfirmed adds the back arrow.
 */
public final class TableNumberFragment extends PublishLifecycleFragment implements ConfirmContract.View {
    /**
     * Shared factory; create returns a new fragment with no arguments.
     */
    public static final TableNumberFactory factory = new TableNumberFactory(null);
    @Inject
    public ConfirmContract.Presenter presenter;
    @Inject
    public OrderingActivityInterface activityInterface;
    /**
     * Last non-empty text from the edit field; clearing the field leaves the old value here but
     * disables the button.
     */
    private String tableNumber;
    private HashMap viewCache;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before the presenter
        // is started.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_table_number, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ConfirmContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // Called once the view exists, so callbacks the presenter triggers can find their views
        // through the cache.
        presenter.start();
    }
    
    public final OrderingActivityInterface getActivityInterface() {
        OrderingActivityInterface activityInterface = this.activityInterface;
        if (activityInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityInterface");
        }
        
        return activityInterface;
    }
    
    @Override
    public void showOrderConfirmed() {
        Toolbar toolbar = (Toolbar) this._$_findCachedViewById(R.id.table_number_toolbar);
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        // The arrow's click goes to the activity's onBackPressed rather than being handled in this
        // fragment.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getActivityInterface().onBackPressed();
            }
        });
    }
    
    @Override
    public void showCollectionDetails() {
        AppCompatEditText tableNumberEditText = (AppCompatEditText) this._$_findCachedViewById(R.id.table_number_edit_text);
        // Throws if the layout has no table_number_edit_text, before any listener is attached.
        Intrinsics.checkExpressionValueIsNotNull(tableNumberEditText, "table_number_edit_text");
        final class TableNumberTextListener extends Lambda implements Function1 {
            
            @Override
            public Object invoke(Object value) {
                // The single argument is cast to String; a value of another type would throw
                // ClassCastException.
                this.onTextChanged((String) value);
                return Unit.INSTANCE;
            }
            
            public final void onTextChanged(String filteredTableNumber) {
                Intrinsics.checkParameterIsNotNull(filteredTableNumber, "filteredTableNumber");
                ButtonFullWidth button = (ButtonFullWidth) TableNumberFragment.this._$_findCachedViewById(R.id.table_number_button);
                // A non-empty table number enables the button, an empty one disables it
                if (filteredTableNumber.length() > 0) {
                    // Example: typing "12" stores "12" and enables the button; deleting back to ""
                    // disables it while tableNumber still holds "12".
                    TableNumberFragment.this.tableNumber = filteredTableNumber;
                    TableNumberFragment.this.startLoading();
                } else {
                    TableNumberFragment.this.showOrderReady();
                }
            }
            
            TableNumberTextListener() {
                super(1);
            }
        }
        // Registers the listener through the mvp EditTextKt helper, a different class from the
        // utils EditTextKt used for onDone.
        EditTextKt.afterTextChanged((EditText) tableNumberEditText, new TableNumberTextListener());
    }
    
    @Override
    public void showNotes() {
        AppCompatEditText tableNumberEditText = (AppCompatEditText) this._$_findCachedViewById(R.id.table_number_edit_text);
        Intrinsics.checkExpressionValueIsNotNull(tableNumberEditText, "table_number_edit_text");
        final class NextStepListener extends Lambda implements Function0 {
            
            @Override
            public Object invoke() {
                this.onNextStep();
                return Unit.INSTANCE;
            }
            
            public final void onNextStep() {
                // Done acts only while the button is enabled, so an empty field never advances.
                if (((ButtonFullWidth) TableNumberFragment.this._$_findCachedViewById(R.id.table_number_button)).isButtonEnabled()) {
                    // The title is set before resetOrdering, the same order the button path uses.
                    TableNumberFragment.this.sendTableNumber();
                    TableNumberFragment.this.openNextScreen();
                }
                
            }
            
            NextStepListener() {
                super(0);
            }
        }
        com.norrarex.norrarex.utils.EditTextKt.onDone((EditText) tableNumberEditText, new NextStepListener());
    }
    
    @Override
    public void showError() {
        final class ButtonClickHandler extends Lambda implements Function0 {
            
            @Override
            public Object invoke() {
                this.onButtonClick();
                return Unit.INSTANCE;
            }
            
            public final void onButtonClick() {
                // Same guard and same order as the Done action, so both routes behave alike.
                if (((ButtonFullWidth) TableNumberFragment.this._$_findCachedViewById(R.id.table_number_button)).isButtonEnabled()) {
                    TableNumberFragment.this.sendTableNumber();
                    TableNumberFragment.this.openNextScreen();
                }
                
            }
            
            ButtonClickHandler() {
                super(0);
            }
        }
        ((ButtonFullWidth) this._$_findCachedViewById(R.id.table_number_button)).setOnButtonClickListener(new ButtonClickHandler());
    }
    
    /**
     * Enables the button; the text listener calls it only after storing a non-empty number.
     */
    private final void startLoading() {
        ((ButtonFullWidth) this._$_findCachedViewById(R.id.table_number_button)).enableButton();
    }
    
    /**
     * Also called by the text listener when the field becomes empty.
     */
    @Override
    public void showOrderReady() {
        ((ButtonFullWidth) this._$_findCachedViewById(R.id.table_number_button)).disableButton();
    }
    
    /**
     * Throws if no non-empty text has been stored yet; both callers reach here only while the
     * button is enabled.
     */
    private final void sendTableNumber() {
        OrderingActivityInterface activityInterface = this.activityInterface;
        if (activityInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityInterface");
        }
        String tableNumber = this.tableNumber;
        if (tableNumber == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tableNumber");
        }
        
        // The entered table number becomes the activity's toolbar title.
        activityInterface.setToolbarTitle(tableNumber);
    }
    
    private final void openNextScreen() {
        OrderingActivityInterface activityInterface = this.activityInterface;
        if (activityInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityInterface");
        }
        
        // Delegates to the activity's resetOrdering; both the Done action and the button take this
        // step right after setting the title.
        activityInterface.resetOrdering();
    }
    
    public static final class TableNumberFactory {
        
        public final TableNumberFragment create() {
            return new TableNumberFragment();
        }
        
        private TableNumberFactory() {
        }
        
        // Companion constructor taking Kotlin's marker argument
        public TableNumberFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
    
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
        
    }
    
    // Looks up a view by id, caching it until the view is destroyed
    public View _$_findCachedViewById(int id) {
        // Same cache rule as in the lookup above: a miss searches the current view and stores the
        // result, and no view means null with nothing stored.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops stale views from being returned for a
        // recreated layout.
        this._$_clearFindViewByIdCache();
    }
}
