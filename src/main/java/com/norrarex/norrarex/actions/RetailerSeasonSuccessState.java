package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Season;

import kotlin.jvm.internal.Intrinsics;

/**
 * Content state holding the loaded season; equality and hash follow it alone.
 */
public final class RetailerSeasonSuccessState extends RetailerContentState {
    private final Season season;

    public RetailerSeasonSuccessState(Season season) {
        super(null);
        // A null season throws here, so getSeason never returns null.
        Intrinsics.checkParameterIsNotNull(season, "season");
        this.season = season;
    }

    /**
     * Getter for property "season".
     */
    public final Season getSeason() {
        return this.season;
    }

    /**
     * Compares two RetailerSeasonSuccessState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerSeasonSuccessState) {
                RetailerSeasonSuccessState retailerSeasonSuccessState = (RetailerSeasonSuccessState) obj;
                // Equality delegates to Season.equals, whatever that method compares.
                if (Intrinsics.areEqual(this.season, retailerSeasonSuccessState.season)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerSeasonSuccessState object.
     */
    @Override
    public int hashCode() {
        Season season = this.season;
        if (season != null) {
            return season.hashCode();
        }
        return 0;
    }

    /**
     * Generates a String representation of the contents of this RetailerSeasonSuccessState object.
     */
    @Override
    public String toString() {
        return "RetailerSeasonSuccessState(season=" + this.season + ")";
    }
}
