/*
 * Holds one ad unit's display position id, placement id, network type and load state; only the
 * state has a setter, it starts at INIT, and identity rests on the id alone.
 */
package com.garridor.bedwars.mcpe.entity;

public class AdUnit {

    //id posicion de visualizacion del AdUnit
    private int id;

    private String placementId;

    //tipo de red generadora de anuncio
    private String networkType;

    //Estado de la carga del anuncio LOADED, FAILED,...
    private AdUnitState state = AdUnitState.INIT;

    public int getId() {
        return id;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkType() {
        return networkType;
    }

    public AdUnitState getState() {
        return state;
    }

    /**
     * Passing null makes toString throw, since it calls state.toString().
     */
    public void setState(AdUnitState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AdUnit)) {
            return false;
        }
        AdUnit other = (AdUnit) obj;
        return this.id == other.getId();
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "-------------------\n id: " + id + "\n placementId: " + placementId + "\n networkType: " + networkType + "\n state: " + state.toString() + "\n";
    }
}
