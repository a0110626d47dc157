package com.garridor.bedwars.mcpe.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garridor.bedwars.mcpe.entity.MapMCPE;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Used to check favorite status and toggle favorite status for a given map
 */
public class FavoritesStore {
    //Check favorite status for current map receiver
    public static boolean isFavorite(MapMCPE map, Context context) {

        // Favorites are keyed by map title, so maps sharing a title share one entry.
        boolean exists = false;

        SharedPreferences prefs = context.getSharedPreferences("favs", Context.MODE_PRIVATE);
        // An absent title yields the "null" default, which counts as not favorite.
        String foundValue = prefs.getString(map.getTitle(), "null");
        if (foundValue != null && !foundValue.equals("null")) {
            //found
            exists = true;
        }

        return exists;
    }

    //Toggle favorite status for map receiver
    public static boolean toggleFavorite(MapMCPE map, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("favs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (isFavorite(map, context)) {
            //unfavorite
            editor.remove(map.getTitle());
            editor.apply();
            return false;
        } else {
            //favorite
            Gson gson = new Gson();
            // Stores a snapshot of the whole map; later changes to the object are not saved.
            String json = gson.toJson(map);
            editor.putString(map.getTitle(), json);
            editor.apply();
            return true;
        }
    }

    //Get all favorites, return list of MCPE map objects
    public static List<MapMCPE> getFavorites(Context context) {
        //Convert json string to map class
        List<MapMCPE> favorites = new ArrayList<>();

        SharedPreferences prefs = context.getSharedPreferences("favs", Context.MODE_PRIVATE);
        // Every entry in "favs" is parsed as MapMCPE JSON, so this file must hold nothing else.
        Map<String, ?> allValues = prefs.getAll();
        Type type = new TypeToken<MapMCPE>() {
        }.getType();
        for (Map.Entry<String, ?> entry : allValues.entrySet()) {
            Gson gson = new Gson();
            favorites.add(gson.fromJson(entry.getValue().toString(), type));
            Log.d("map values", entry.getKey() + ": " + entry.getValue().toString());
        }

        return favorites;
    }
}
