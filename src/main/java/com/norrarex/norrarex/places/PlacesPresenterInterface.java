/*
 * Presenter contract for a PlacesView: load the groups for a section header, then select one by id
 * and name.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.mvp.MvpPresenter;

public interface PlacesPresenterInterface extends MvpPresenter<PlacesView> {
    void loadRetailerGroups(SectionHeader retailerType);

    void selectRetailerGroup(int retailerGroupId, String retailerName, SectionHeader retailerType);
}
