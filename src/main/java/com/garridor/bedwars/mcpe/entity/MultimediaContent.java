/*
 * Holds the list of MapMCPE maps, which getMaps returns without copying.
 */
package com.garridor.bedwars.mcpe.entity;

import java.util.List;

public class MultimediaContent {
    private List<MapMCPE> maps;

    public List<MapMCPE> getMaps() {
        return maps;
    }
}
