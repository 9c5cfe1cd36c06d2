package com.norrarex.norrarex.utils;

/**
 * Three constants, Organic, SettingsMenu and RetailerSpace, with no fields or behaviour; their
 * ordinals follow this order.
 */
public enum EntryPoint {
    Organic,
    SettingsMenu,
    RetailerSpace
}
