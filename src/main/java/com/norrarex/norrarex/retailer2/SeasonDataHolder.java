/*
 * Immutable holder pairing one Season with the retailer's display name, tagged
 * DataHolderType.Season. Unlike most sibling holders, it keeps a plain name string rather than a
 * RetailerSpace. setListener hands the holder to the binder's handleSeasonData, so the binder
 * reads getSeason and getRetailerName from it. Equality and hash cover the season and the name.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonDataHolder extends DataHolderPresenter {

    private final Season season;
    private final String retailerName;
    private final DataHolderType type;

    public SeasonDataHolder(Season season, String retailerName) {
        super(null);
        // Both values must be non-null or the check throws, so getSeason and getRetailerName
        // always return objects.
        Intrinsics.checkParameterIsNotNull(season, "season");
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        this.season = season;
        this.retailerName = retailerName;
        type = DataHolderType.Season;
    }

    public final Season getSeason() {
        return this.season;
    }

    public final String getRetailerName() {
        return this.retailerName;
    }

    @Override
    public void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getBinder().handleSeasonData(this);
    }

    @Override
    public DataHolderType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SeasonDataHolder) {
                SeasonDataHolder other = (SeasonDataHolder) o;
                if (Intrinsics.areEqual(this.season, other.season) && Intrinsics.areEqual(this.retailerName, other.retailerName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Season season = this.season;
        // Computed as seasonHash * 31 + nameHash. For example, hashes 3 and 2 give 95.
        int result = (season != null ? season.hashCode() : 0) * 31;
        String retailerName = this.retailerName;
        return result + (retailerName != null ? retailerName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SeasonDataHolder(season=" + this.season + ", retailerName=" + this.retailerName + ")";
    }
}
