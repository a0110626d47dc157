/*
 * Load states of an AdUnit; each constant stores a label equal to its own name, so
 * getInsterstitialState on LOADED returns "LOADED".
 */
package com.garridor.bedwars.mcpe.entity;

public  enum AdUnitState {

    INIT("INIT"),
    LOADED("LOADED"),
    FAILED("FAILED"),
    OPENED("OPENED"),
    CLOSED("CLOSED"),
    SHOWED("SHOWED");

    private final String insterstitialState;

    private AdUnitState(String insterstitialState) {
        this.insterstitialState = insterstitialState;
    }

    public String getInsterstitialState() {
        return insterstitialState;
    }
}
