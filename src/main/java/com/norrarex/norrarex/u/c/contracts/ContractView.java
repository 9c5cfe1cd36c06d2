package com.norrarex.norrarex.u.c.contracts;

/**
 * The retailer switcher's footer cell: its click, and its text and icon for either the discover
 * action or adding a favourite retailer.
 */
public interface ContractView {
    void bindFooterClick();

    void setDiscoverFooter();

    void setDiscoverIcon();

    void setAddFavouriteFooter();

    void setAddIcon();
}
