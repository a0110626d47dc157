package com.garridor.bedwars.mcpe.entity;

/**
 * Callback for the app configuration download.
 */
public interface AppConfigDownloadCallback {

}
