/*
 * Bundles a validated basket, the selected menu items, a currency code and optional notes into a
 * Parcelable snapshot. The constructor rejects a null basket, item list or currency, while notes
 * may be null. writeToParcel and the nested Creator must agree on field order: basket, item count,
 * each item, currency, then notes. Any new field has to go at the same position in both.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BasketPrePayment implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    private final String currency;
    private final String notes;
    private final List<SelectedMenuItem> selectedItems;
    private final ValidatedBasket validatedBasket;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public BasketPrePayment(ValidatedBasket validatedBasket, List<SelectedMenuItem> selectedItems, String currency, String notes) {
        super();
        Intrinsics.checkParameterIsNotNull(validatedBasket, "validatedBasket");
        Intrinsics.checkParameterIsNotNull(selectedItems, "selectedItems");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        this.validatedBasket = validatedBasket;
        this.selectedItems = selectedItems;
        this.currency = currency;
        this.notes = notes;
    }
    
    public final ValidatedBasket getValidatedBasket() {
        return validatedBasket;
    }
    
    public final List<SelectedMenuItem> getSelectedItems() {
        return selectedItems;
    }
    
    public final String getCurrency() {
        return currency;
    }
    
    // Kotlin default-arguments constructor: each set bit in mask selects the default value.
    public BasketPrePayment(ValidatedBasket validatedBasket, List selectedItems, String currency, String notes, int mask, DefaultConstructorMarker marker) {
        // Mask bit 8 is the fourth parameter, so only notes can fall back to its default, null.
        this(validatedBasket, selectedItems, currency, (mask & 8) != 0 ? (String) null : notes);
    }
    
    public final String getNotes() {
        return notes;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The basket goes first through its own writer, and Creator reads it back through
        // ValidatedBasket.CREATOR.
        validatedBasket.writeToParcel(parcel, 0);
        List<SelectedMenuItem> list = this.selectedItems;
        // The count prefix tells the reader how many items follow; an empty list writes 0 and
        // nothing else.
        parcel.writeInt(list.size());
        for (SelectedMenuItem selectedMenuItem : list) {
            selectedMenuItem.writeToParcel(parcel, 0);
        }
        parcel.writeString(currency);
        parcel.writeString(notes);
    }
    
    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            ValidatedBasket validatedBasket = ValidatedBasket.CREATOR.createFromParcel(parcel);
            int count = parcel.readInt();
            ArrayList<SelectedMenuItem> selectedItems = new ArrayList<>(count);
            // Counts down from the written size and reads one item per pass, so a count of 0
            // leaves the list empty.
            for (; count != 0; count--) {
                selectedItems.add(SelectedMenuItem.CREATOR.createFromParcel(parcel));
            }
            String currency = parcel.readString();
            String notes = parcel.readString();
            // Goes through the checking constructor, so a null currency read here fails
            // construction.
            return new BasketPrePayment(validatedBasket, selectedItems, currency, notes);
        }
        
        @Override
        public final Object[] newArray(int size) {
            return new BasketPrePayment[size];
        }
    }
}
