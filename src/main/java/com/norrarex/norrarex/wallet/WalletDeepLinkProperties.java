/*
 * Carries wallet deep-link options between Android components as a Parcelable value: two flags and
 * an optional voucher id. The Parcel constructor and writeToParcel must handle the fields in the
 * same order, first two flag bytes and then the voucher id through writeValue, so changing only
 * one side breaks the round trip. CREATOR rebuilds instances from a Parcel, and equals and
 * hashCode cover all three fields, so two instances with equal contents compare and hash alike.
 */
package com.norrarex.norrarex.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WalletDeepLinkProperties implements Parcelable {

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public and
     * static.
     */
    public static final WalletDeepLinkPropertiesCreator CREATOR = new WalletDeepLinkPropertiesCreator(null);

    private boolean isDeepLinkVoucher = false;
    private boolean isVoucherTransitionGCM = false;

    private Long voucherId = null;

    public WalletDeepLinkProperties() {
        // Mask 7 is binary 111, so all three bits are set and every argument falls back to its
        // default: false, false, null.
        this(false, false, null, 7, null);
    }

    public static final class WalletDeepLinkPropertiesCreator implements Creator<WalletDeepLinkProperties> {
        private WalletDeepLinkPropertiesCreator() {
        }

        /**
         * The marker is ignored; it only lets the outer class build CREATOR with a null argument.
         */
        public WalletDeepLinkPropertiesCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public WalletDeepLinkProperties createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new WalletDeepLinkProperties(parcel);
        }

        @Override
        public WalletDeepLinkProperties[] newArray(int i) {
            // Returns an array of i null slots, as Parcelable.Creator expects.
            return new WalletDeepLinkProperties[i];
        }
    }

    public WalletDeepLinkProperties(boolean isDeepLinkVoucher, boolean isVoucherTransitionGCM, Long voucherId) {
        this.isDeepLinkVoucher = isDeepLinkVoucher;
        this.isVoucherTransitionGCM = isVoucherTransitionGCM;
        this.voucherId = voucherId;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public WalletDeepLinkProperties(boolean isDeepLinkVoucher, boolean isVoucherTransitionGCM, Long voucherId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) keeps isVoucherTransitionGCM from the argument and resets
        // the other two values to false and null.
        this((mask & 1) != 0 ? false : isDeepLinkVoucher, (mask & 2) != 0 ? false : isVoucherTransitionGCM, (mask & 4) != 0 ? (Long) null : voucherId);
    }

    public final boolean isDeepLinkVoucher() {
        return isDeepLinkVoucher;
    }

    public final boolean isVoucherTransitionGCM() {
        return isVoucherTransitionGCM;
    }

    public final Long getVoucherId() {
        return voucherId;
    }

    public WalletDeepLinkProperties(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        this.isDeepLinkVoucher = parcel.readByte() == ((byte) 0) ? false : true;
        this.isVoucherTransitionGCM = parcel.readByte() == ((byte) 0) ? false : true;
        // A null voucher id round-trips as null; a read value that is not a Long also becomes null
        // instead of failing a cast.
        Object readValue = parcel.readValue(Long.class.getClassLoader());
        this.voucherId = (Long) (!(readValue instanceof Long) ? null : readValue);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeByte(this.isDeepLinkVoucher ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isVoucherTransitionGCM ? (byte) 1 : (byte) 0);
        parcel.writeValue(this.voucherId);
    }

    @Override
    public int describeContents() {
        // Nothing written needs special handling such as file descriptors, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public String toString() {
        return "WalletDeepLinkProperties(isDeepLinkVoucher=" + this.isDeepLinkVoucher + ", isVoucherTransitionGCM=" + this.isVoucherTransitionGCM + ", voucherId=" + this.voucherId + ")";
    }

    @Override
    public int hashCode() {
        // Fields are combined with multiplier 31; for example, flags true and false with a null
        // voucherId give (1*31 + 0)*31 + 0 = 961.
        int result = (this.isDeepLinkVoucher ? 1 : 0) * 31;
        result = (result + (this.isVoucherTransitionGCM ? 1 : 0)) * 31;
        Long id = this.voucherId;
        return result + (id != null ? id.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be a
        // WalletDeepLinkProperties with both flags matching and voucherId matching by
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof WalletDeepLinkProperties) {
                WalletDeepLinkProperties walletDeepLinkProperties = (WalletDeepLinkProperties) obj;
                if (this.isDeepLinkVoucher != walletDeepLinkProperties.isDeepLinkVoucher || this.isVoucherTransitionGCM != walletDeepLinkProperties.isVoucherTransitionGCM || !Intrinsics.areEqual(this.voucherId, walletDeepLinkProperties.voucherId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
