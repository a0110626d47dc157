/*
 * Identifiers for the supported ad networks, each carrying its own name as a string.
 */
package com.garridor.bedwars.mcpe.ads;

public enum AdNetworkName {
    ADMOB("ADMOB"),
    FACEBOOK("FACEBOOK"),
    STARTAPP("STARTAPP"),
    APPNEXT("APPNEXT"),
    APPLOVIN("APPLOVIN"),
    DUMMY("DUMMY");

    private final String networkName;

    AdNetworkName(String networkName) {
        this.networkName = networkName;
    }


}
