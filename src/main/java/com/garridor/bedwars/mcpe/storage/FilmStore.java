/*
 * Keeps a list of MapMCPE objects and a first-launch marker in the private C_PREFERENCES file.
 * saveFilms writes the whole list as one Gson JSON string under FILMS and loadFilms parses it
 * back, while markFirstLaunch stores a value under FIRST that isFirstLaunch tests for. Writes use
 * apply, so they reach disk asynchronously but are visible to later reads of the same preferences.
 */
package com.garridor.bedwars.mcpe.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garridor.bedwars.mcpe.entity.MapMCPE;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FilmStore {
    public static boolean isFirstLaunch(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("C_PREFERENCES", Context.MODE_PRIVATE);
        // Only presence matters: any stored string, not just YES, ends the first launch.
        boolean isFirstLaunch = prefs.getString("FIRST", null) == null;

        return isFirstLaunch;
    }

    public static List<MapMCPE> loadFilms(Context context) {
        List<MapMCPE> populatedFilmList = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences("C_PREFERENCES", Context.MODE_PRIVATE);
        String json = prefs.getString("FILMS", null);

        // Before any saveFilms, this returns an empty mutable list rather than null.
        if (json != null) {
            Gson gson = new Gson();
            //Convert json string to list of map objects
            Type type = new TypeToken<List<MapMCPE>>() {
            }.getType();
            populatedFilmList = gson.fromJson(json, type);
        }
        return populatedFilmList;
    }

    public static void saveFilms(List<MapMCPE> films, Context context) {
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences("C_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("FILMS", gson.toJson(films));
        editor.apply();
    }

    public static void markFirstLaunch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("C_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("FIRST", "YES");
        editor.apply();
    }
}
