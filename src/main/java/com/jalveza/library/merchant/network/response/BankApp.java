/*
 * Plain holder for one bank app's name and logo strings; AvailableBankAppsDeserializer fills it,
 * and the about popup reads its name.
 */
package com.jalveza.library.merchant.network.response;

public class BankApp {

    private String name;
    private String shortLogo;
    private String longLogo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLongLogo() {
        return longLogo;
    }

    public void setLongLogo(String longLogo) {
        this.longLogo = longLogo;
    }

    public void setShortLogo(String shortLogo) {
        this.shortLogo = shortLogo;
    }
}
