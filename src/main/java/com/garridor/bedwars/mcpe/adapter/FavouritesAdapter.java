/*
 * Backs the favourites ListView. Each row shows a map's title in a font loaded from assets and its
 * image through Picasso, falling back to the launcher icon. A row's delete button calls
 * FavoritesStore.toggleFavorite, and when that returns false the map is removed from items, the
 * list is redrawn and a short toast is shown.
 */
package com.garridor.bedwars.mcpe.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.garridor.bedwars.mcpe.R;
import com.garridor.bedwars.mcpe.entity.MapMCPE;
import com.garridor.bedwars.mcpe.storage.FavoritesStore;

import java.net.URL;
import java.util.List;

public class FavouritesAdapter extends ArrayAdapter {
   private Context context;
   private List<MapMCPE> items;
   private int layoutId;
   private Typeface typeface;

   public FavouritesAdapter(Context context, int layoutId, List items) {
      super(context, layoutId, items);
      this.context = context;
      this.layoutId = layoutId;
      this.items = items;
      // The font is read from assets once per adapter rather than once per row.
      this.typeface = Typeface.createFromAsset(context.getAssets(), "roboto.ttf");
   }

   @Override
   public Object getItem(int position) {
      return this.getMapAt(position);
   }

   public MapMCPE getMapAt(int position) {
      return this.items.get(position);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      // Rows are inflated only when there is no recycled view to reuse.
      if (convertView == null) {
         view = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutId, null);
      }

      final MapMCPE map = this.items.get(position);
      if (map != null) {
         TextView nameView = (TextView)view.findViewById(R.id.textViewMapName);
         nameView.setTypeface(this.typeface);
         ImageView iconView = (ImageView)view.findViewById(R.id.ivIconFavourite);
         if (nameView != null) {
            nameView.setText(map.getTitle());
         }

         try {
            (new URL(map.getImage())).toURI();
            Picasso.with(this.context).load(map.getImage()).into(iconView);
         } catch (Exception e) {
            e.printStackTrace();
            iconView.setImageResource(R.drawable.ic_launcher);
         }

         view.findViewById(R.id.imageViewDeleteSong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
               // items is the list the caller passed in, so removing here also shortens the list
               // MainActivity indexes on clicks.
               if (!FavoritesStore.toggleFavorite(map, context)) {
                  items.remove(map);
                  refresh();
                  Toast.makeText(context, map.getTitle() + " " + context.getString(R.string.channel_deleted), Toast.LENGTH_SHORT).show();
               }

            }
         });
      }

      return view;
   }

   private void refresh() {
      this.notifyDataSetChanged();
   }
}
