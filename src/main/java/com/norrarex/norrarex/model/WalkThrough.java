/*
 * Value object of four ints and a flag that can be passed between Android components as a
 * Parcelable. writeToParcel writes icon, title, desc, background and then the flag as 1 or 0, and
 * CREATOR reads them back in that same order. The constructor taking a mask and a
 * DefaultConstructorMarker follows the Kotlin default-argument pattern and replaces masked
 * arguments with defaults before delegating to the main constructor.
 */
package com.norrarex.norrarex.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WalkThrough implements Parcelable {

    public static final Companion Companion = new Companion(null);
    /**
     * Reads fields in exactly the order writeToParcel writes them, and any reordering on one side
     * corrupts every field after it.
     */
    public static final Parcelable.Creator<WalkThrough> CREATOR = new Parcelable.Creator<WalkThrough>() {
        @Override
        public WalkThrough createFromParcel(Parcel source) {
            int icon = source.readInt();
            int title = source.readInt();
            int desc = source.readInt();
            int background = source.readInt();
            // Only 1 reads as true, so any other stored int becomes false.
            boolean hasPrivacyNote = source.readInt() == 1;
            return new WalkThrough(icon, title, desc, background, hasPrivacyNote);
        }

        @Override
        public WalkThrough[] newArray(int size) {
            return new WalkThrough[size];
        }
    };

    private final int icon;
    private final int title;
    private final int desc;
    private final int background;
    private final boolean hasPrivacyNote;

    public WalkThrough(int icon, int title, int desc, int background, boolean hasPrivacyNote) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.background = background;
        this.hasPrivacyNote = hasPrivacyNote;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getTitle() {
        return title;
    }

    /**
     * Uses 0 for {@code background} when bit 8 of {@code defaultsMask} is set
     * and false for {@code hasPrivacyNote} when bit 0x10 is set.
     */
    public WalkThrough(int icon, int title, int desc, int background, boolean hasPrivacyNote, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 0x18 yields background 0 and hasPrivacyNote false, mask 8 resets only
        // background, and the icon, title and desc arguments are always passed through unchanged.
        this(icon, title, desc, (defaultsMask & 8) != 0 ? 0 : background, (defaultsMask & 0x10) != 0 ? false : hasPrivacyNote);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(icon);
        dest.writeInt(title);
        dest.writeInt(desc);
        dest.writeInt(background);
        // Parcel has no boolean write here, so the flag is stored as an int and decoded by
        // CREATOR.
        dest.writeInt(hasPrivacyNote ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WalkThrough) {
                WalkThrough other = (WalkThrough) o;
                // All five fields must match, and ints and booleans are compared by value.
                if (icon == other.icon && title == other.title && desc == other.desc
                        && background == other.background && hasPrivacyNote == other.hasPrivacyNote) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, icon=1, title=2, desc=3, background=0 and true give
        // (((1*31+2)*31+3)*31+0)*31+1 = 985987, with int overflow wrapping for large values.
        int result = (((icon * 31 + title) * 31 + desc) * 31 + background) * 31;
        return result + (hasPrivacyNote ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WalkThrough(icon=" + icon + ", title=" + title + ", desc=" + desc + ", background=" + background + ", hasPrivacyNote=" + hasPrivacyNote
                + ")";
    }

    /**
     * Has no members beyond its constructors, and the static instance above is built through the
     * marker constructor with null.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is ignored, and the constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
