package com.norrarex.norrarex.app_tutorial;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrarex.norrarex.utils.EntryPoint;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialType implements Parcelable {
    public static final TutorialTypeCreator CREATOR = new TutorialTypeCreator(null);
    private final int type;
    private final EntryPoint source;

    public final EntryPoint getSource() {
        return this.source;
    }

    public final boolean isTypeZero() {
        return this.type == 0;
    }

    public final boolean isTypeOne() {
        return this.type == 1;
    }

    public final boolean isTypeTwo() {
        return this.type == 2;
    }

    public final boolean isTypeThree() {
        return this.type == 3;
    }

    public TutorialType(int type, EntryPoint source) {
        this.type = type;
        this.source = source;
    }

    public TutorialType(Parcel parcel) {
        this(parcel.readInt(), EntryPoint.valueOf(Objects.toString(parcel.readString(), "")));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
        parcel.writeString(this.source.name());
    }

    public int describeContents() {
        return 0;
    }

    public static final class TutorialTypeCreator implements Creator {
        private TutorialTypeCreator() {
        }

        public TutorialTypeCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readType(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypeArray(size);
        }

        public TutorialType readType(Parcel parcel) {
            return new TutorialType(parcel);
        }

        public TutorialType[] newTypeArray(int size) {
            return new TutorialType[size];
        }

        public final TutorialType standardTutorial(EntryPoint source) {
            return new TutorialType('\u0000', source);
        }

        public final TutorialType defaultTutorial(EntryPoint source) {
            return new TutorialType('\u0001', source);
        }

        public final TutorialType retailerTutorial(EntryPoint source) {
            return new TutorialType('\u0002', source);
        }

        public final TutorialType compactTutorial(EntryPoint source) {
            return new TutorialType('\u0003', source);
        }
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof TutorialType) {
                TutorialType type = (TutorialType)other;
                if(this.type == type.type && Intrinsics.areEqual(this.source, type.source)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.type;
        EntryPoint entryPoint = this.source;
        result = result * 31 + (entryPoint != null?entryPoint.hashCode():0);
        return result;
    }

    public String toString() {
        return "TutorialType(type=" + this.type + ", source=" + this.source + ")";
    }
}
