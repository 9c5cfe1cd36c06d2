package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.CurrencyFormatter;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 *  Used to display a single menu item option with its name, price, selector and quantity
 */

public final class ListControl extends LinearLayout {

    //two lists that hold reference to the TextViews that need to dimmed out or disabled when using
    //select the max amount that is possible
    private ArrayList<AppCompatTextView> limitedSectionTextViews;
    private ArrayList<AppCompatTextView> limitedSectionPriceTextViews;

    //the list of views that need to be disabled/show when a user selects ListControl that is an
    //Add On
    private ArrayList<AppCompatTextView> addOnSectionTextViews;

    //another reference to the Add On TextViews, used when an Add On is reset
    private ArrayList<AppCompatTextView> addOnSectionTextViewsUnmodified;

    //references to the TextViews displaying the item price next to the ListControl name.
    //When a user selects an Add On we disable the price TextViews
    private ArrayList<AppCompatTextView> addOnPriceTextViews;
    
    private int quantity;
    private boolean isChecked;

    public ListControl(Context context, AttributeSet attrs) {

        super(context, attrs);

        // Inflating with this view as root attaches the layout's children here, so it must run
        // before setupAttributes, which looks those children up by id.
        LinearLayout.inflate(context, R.layout.comp_list_control, this);

        setupAttributes(attrs);
    }

    private void setupAttributes(AttributeSet attrs) {

        TypedArray a = getContext()
                .getTheme().obtainStyledAttributes(attrs, R.styleable.ListControl, 0, 0);

        // Defaults to 0 (checkbox mode) when the attribute is absent. Values other than 0, 1 or 2
        // match no case and leave the layout's own visibility.
        final int optionSelection = a.getInt(R.styleable.ListControl_option_selector, 0);
        final int optionState =  a.getInt(R.styleable.ListControl_option_state, 0);
        final String optionName = a.getString(R.styleable.ListControl_option_name);
        // A missing price reads as 0, and setPrice does nothing for 0, so the price view keeps its
        // layout visibility.
        final float price = a.getFloat(R.styleable.ListControl_option_price, 0f);
        final String currency = a.getString(R.styleable.ListControl_option_currency);

        setOptionName(optionName);
        setPrice(Double.valueOf(price), currency, false);

        //setup the selector (checkBox or radio button)
        switch (optionSelection){

            case 0:
                setCheckBoxMode();
                break;
            case 1:
                setRadioButtonMode();
                break;
            case 2:
                hideSelectionControls();
                break;
        }

        //setup the state
        switch (optionState){

            // This switch runs after the selector switch because setCheckBoxMode and
            // setRadioButtonMode uncheck the button and hide the quantity controls. In the other
            // order they would undo the selected state.
            case 0:
                selectOption();
                break;

            case 1:
                deselectOption();
                break;

            case 2:
                hideQuantityControls();
                break;
        }

        // Recycled only after every attribute has been read.
        a.recycle();
    }

    /**
     * select the list control by checking the button
     */
    private void selectOption() {
        ((RadioButton) findViewCached(R.id.list_control_rb)).setChecked(true);
        ((CheckBox) findViewCached(R.id.list_control_cb)).setChecked(true);

        showQuantityControls();
    }

    /**
     * deselect the list control by unchecking the button
     */
    private void deselectOption() {
        ((RadioButton) findViewCached(R.id.list_control_rb)).setChecked(false);
        ((CheckBox) findViewCached(R.id.list_control_cb)).setChecked(false);

        hideQuantityControls();
    }

    /**
     *  enable the radio and checkbox button
     */
    private void enableOptionButtons() {
        ((RadioButton) findViewCached(R.id.list_control_rb)).setEnabled(true);
        ((CheckBox) findViewCached(R.id.list_control_cb)).setEnabled(true);
    }

    /**
     *  disable the radio and checkbox button (E.g. item is unavailable)
     */
    private void disableOptionButtons() {
        ((RadioButton) findViewCached(R.id.list_control_rb)).setEnabled(false);
        ((CheckBox) findViewCached(R.id.list_control_cb)).setEnabled(false);
    }

    private AppCompatTextView getOptionNameTextView(){
        return (AppCompatTextView) findViewCached(R.id.list_control_name_text);
    }

    private AppCompatTextView getPriceTextView(){
        return (AppCompatTextView) findViewCached(R.id.list_control_price_text);
    }

    /**
     * increment the item quantity count
     */
    public void incrementQuantity(){
        // There is no upper bound on quantity. This needs setAddsTextViews to have been called
        // first, because the last step removes from the add-on lists, which are null until then.
        ++quantity;

        showQuantityControls();

        AppCompatTextView quantityText = (AppCompatTextView) findViewCached(R.id.list_control_tv);
        quantityText.setText(quantityText.getContext().getString(R.string.menu_x_placeholder_prepended, quantity));

        //ensure app doesn't try dim out this Add On ListControl
        removeAddOnViews();
    }


    /**
     *  set the name of the list control
     */
    public void setOptionName(String optionName){
        if ( optionName != null ){
            AppCompatTextView nameText = (AppCompatTextView) findViewCached(R.id.list_control_name_text);
            ViewExtensionsKt.showView(nameText);
            nameText.setText(optionName);
        }
    }

    /**
     * set the price of the list control. The price is only shown if it is greater than 0
     */
    public void setPrice(Double price, String currency, boolean alreadyScaled){
        // A null, zero or negative price leaves the price view and its text unchanged; it does not
        // hide it.
        if ( price != null && price > 0 ){
            AppCompatTextView priceText = (AppCompatTextView) findViewCached(R.id.list_control_price_text);
            ViewExtensionsKt.showView(priceText);
            priceText.setText(CurrencyFormatter.formatCurrency$default(currency, price, null, alreadyScaled, 4, null));
        }
    }

    public void hidePrice(){
        ViewExtensionsKt.goneView(findViewCached(R.id.list_control_price_text));
    }

    public void setCheckBoxMode(){

        ViewExtensionsKt.goneView(findViewCached(R.id.list_control_rb));

        // Switching mode always clears the selection and hides the quantity and delete controls.
        hideQuantityControls();

        CheckBox checkBox = (CheckBox) findViewCached(R.id.list_control_cb);
        ViewExtensionsKt.showView(checkBox);
        checkBox.setChecked(false);
    }

    public void setRadioButtonMode(){

        ViewExtensionsKt.goneView(findViewCached(R.id.list_control_cb));

        hideQuantityControls();

        RadioButton radioButton = (RadioButton) findViewCached(R.id.list_control_rb);
        ViewExtensionsKt.showView(radioButton);
        radioButton.setChecked(false);
    }

    /**
     * hide both the checkbox and radio button for list control
     */
    public void hideSelectionControls(){

        hideQuantityControls();

        ViewExtensionsKt.goneView(findViewCached(R.id.list_control_rb));

        ViewExtensionsKt.goneView(findViewCached(R.id.list_control_cb));
    }

    /**
     * get the actual RadioButton element in this List Control
     */
    public RadioButton getRadioButton(){
        return (RadioButton) findViewCached(R.id.list_control_rb);
    }

    /**
     *  when the user selects a RadioButton only 1 can ever be selected so unselect the first one in
     *  radioButtonSelected array
     */
    public void unselectFirstRadioButton(ArrayList<RadioButton> radioButtonsSelected){
        // The list must not be empty. Because index is an int, remove(int) drops the element at
        // position 0 rather than a matching object.
        int index = 0;
        ((RadioButton) CollectionsKt.first(radioButtonsSelected)).setChecked(false);
        radioButtonsSelected.remove(index);
    }

    /**
     *  adds the checked radio button (currently selected radioButton) to the array
     */
    public void addSelectedRadioButton(ArrayList<RadioButton> radioButtonsSelected, RadioButton radioButton){
        // Checks the button, then appends it. With unselectFirstRadioButton this makes the list
        // first-in, first-out: the oldest selection is unchecked first.
        radioButton.setChecked(true);
        radioButtonsSelected.add(radioButton);
    }

    /**
     *  Toggles the state of the checkbox button so it can be unchecked or checked
     */
    public boolean toggleChecked(int limit, int numCurrentlySelected){

        // isChecked is taken from the CheckBox, which selectOption, deselectOption and the mode
        // setters set directly.
        isChecked = !((CheckBox) findViewCached(R.id.list_control_cb)).isChecked();

        //if is checked and current selected is already equal to current limit then make it unchecked
        if ( (limit == numCurrentlySelected) && isChecked){
            isChecked = false;
        }

        ((CheckBox) findViewCached(R.id.list_control_cb)).setChecked(isChecked);

        return isChecked;
    }

    /**
     * When a user selects a number of sections and the limit has been reached then dim out each
     * section that can still have items selected in it
     */
    public void setLimitedSectionsTextViews(ArrayList<AppCompatTextView> limitedSectionTextViews){

        // The caller's list is changed in place. Each control in the section appends its own name
        // and price views to the shared list.
        limitedSectionTextViews.add(getOptionNameTextView());
        limitedSectionTextViews.add(getPriceTextView());

        this.limitedSectionTextViews = limitedSectionTextViews;
        // Both fields refer to the same list object. Adding to or removing from either one changes
        // both, and every loop over them walks the same views.
        this.limitedSectionPriceTextViews = limitedSectionTextViews;
    }

    public void removeLimitedSectionViews(){

        // List.remove(Object) drops only the first matching view and ignores views that are
        // absent.
        limitedSectionTextViews.remove(getOptionNameTextView());
        limitedSectionPriceTextViews.remove(getPriceTextView());
    }

    public void restoreLimitedSectionViews(){

        // ArrayList allows duplicates. Calling this again without a removal in between adds these
        // views a second time.
        limitedSectionTextViews.add(getOptionNameTextView());
        limitedSectionPriceTextViews.add(getPriceTextView());

        for (AppCompatTextView appCompatTextView : limitedSectionTextViews){
            appCompatTextView.setEnabled(true);
        }
        for (AppCompatTextView appCompatTextView : limitedSectionPriceTextViews){
            appCompatTextView.setEnabled(true);
        }
    }

    public void disableLimitedSectionViews(){

        for (AppCompatTextView appCompatTextView : limitedSectionTextViews){
            appCompatTextView.setEnabled(false);
        }

        for (AppCompatTextView appCompatTextView : limitedSectionPriceTextViews){
            appCompatTextView.setEnabled(false);
        }
    }

    /**
     *  if Add On is selected dim out other Add On items
     */
    public void setAddsTextViews(ArrayList<AppCompatTextView> addOnSectionTextViews){

        addOnSectionTextViews.add(getOptionNameTextView());
        addOnSectionTextViews.add(getPriceTextView());

        // All three fields hold the same list object. The "unmodified" reference therefore also
        // reflects the removals made by removeAddOnViews and the additions made in
        // resetAddOnSection.
        this.addOnSectionTextViewsUnmodified = addOnSectionTextViews;
        this.addOnSectionTextViews = addOnSectionTextViews;
        this.addOnPriceTextViews = addOnSectionTextViews;
    }

    private void removeAddOnViews(){
        addOnSectionTextViews.remove(getOptionNameTextView());
        addOnPriceTextViews.remove(getPriceTextView());
    }

    /**
     * if Add On is selected then disabled all the other Add Ons in this section
     */
    public void disableAddOnViews(){
        // Disables every view still in the shared list. This control's own views are skipped only
        // if incrementQuantity has removed them first.
        for (AppCompatTextView appCompatTextView : addOnSectionTextViews ){
            appCompatTextView.setEnabled(false);
        }

        for (AppCompatTextView appCompatTextView : addOnPriceTextViews ){
            appCompatTextView.setEnabled(false);
        }
    }

    public ImageButton getDeleteIcon(){
        return (ImageButton) findViewCached(R.id.list_control_delete_icon);
    }

    /**
     * Resets this Add On: the quantity goes back to 0 and all Add Ons in the section are shown
     * and enabled again
     */
    public void resetAddOnSection(){

        //ensure quantity is back to 0
        quantity = 0;
        // The quantity text is not rewritten here. It is hidden, and the next incrementQuantity
        // sets it again, starting from 1.
        hideQuantityControls();

        // These views go back into the shared list, so later disableAddOnViews calls cover this
        // control again. Repeated resets add duplicates.
        addOnSectionTextViews.add(getOptionNameTextView());
        addOnPriceTextViews.add(getPriceTextView());

        for (AppCompatTextView appCompatTextView : addOnSectionTextViewsUnmodified){
            ViewExtensionsKt.showView(appCompatTextView);
            appCompatTextView.setEnabled(true);
        }
    }

    private void showQuantityControls(){
       ViewExtensionsKt.showView(findViewCached(R.id.list_control_tv));
       ViewExtensionsKt.showView(findViewCached(R.id.list_control_delete_icon));
    }

    private void hideQuantityControls(){
        ViewExtensionsKt.goneView(findViewCached(R.id.list_control_tv));
        ViewExtensionsKt.goneView(findViewCached(R.id.list_control_delete_icon));
    }

    public void hideDivider(){
        ViewExtensionsKt.goneView(findViewCached(R.id.list_control_atom_divider));
    }

    /**
     *  determine the state of the ListControl (Example is item Out of Stock)
     */
    public void setItemOptionState(int itemOptionState){

        switch (itemOptionState){

            case 0: {

                // State 0 resets colours, strike-through and button enablement. It does not
                // replace the price text that state 1 sets.
                TextViewKt.setColour((TextView) findViewCached(R.id.list_control_price_text), R.color.text_greyout_grey_darkest);
                TextView nameText = (TextView) findViewCached(R.id.list_control_name_text);
                TextViewKt.strikeThrough(nameText, false);
                TextViewKt.setColour(nameText, R.color.text_greyout_grey_darkest);
                enableOptionButtons();

                break;
            }

            case 1: {
                AppCompatTextView priceText = (AppCompatTextView) findViewCached(R.id.list_control_price_text);
                ViewExtensionsKt.showView(priceText);
                priceText.setText(priceText.getContext().getString(R.string.menu_item_unavailable));
                TextViewKt.setColour(priceText, R.color.alligator_utility_error);
                TextView nameText = (TextView) findViewCached(R.id.list_control_name_text);
                TextViewKt.strikeThrough(nameText, true);
                TextViewKt.setColour(nameText, R.color.alligator_grey);
                // Deselecting before disabling unchecks both buttons and hides the quantity
                // controls, so an unavailable item shows no count.
                deselectOption();
                disableOptionButtons();
                break;
            }
        }
    }

    /**
     * Views are looked up by id once and then reused. A view that is swapped out after the first
     * lookup is never seen again.
     */
    private HashMap viewCache;

    public View findViewCached(int id) {
        if ( viewCache == null) {
            this.viewCache =  new HashMap();
        }
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        // A failed lookup stores null, so the next call looks it up again.
        if (view == null)
        {
            view = findViewById(id);

            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
