package com.garridor.bedwars.mcpe.entity;

/**
 * No setters; any field left unassigned stays null.
 */
public class MapMCPE {

    //map title
    private String title;
    //URL de descarga del mapa.
    private String url;
    //Imagen de la vista previa del mapa.
    private String image;
    //puerto del mapa
    private String port;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    /**
     * The port is a String and must be parsed before numeric use.
     */
    public String getPort() {
        return port;
    }

}
