package com.norrarex.norrarex.places.view;

/**
 * The row of one store in the places list, as its presenter drives it.
 */
public interface IPlacesStoreView {
    void reset();

    void showName(String name);

    void bindStore(Integer logoId, String logoUrl, String logoName);

    void loadIcons();

    void setClickListener();

    void showHeartbreak();

    void showHeartLove();

    void showHeartbreakIcon();

    void showHeartLoveIcon();
}
