/*
 * Binds a list of maps to card views in a RecyclerView, each card showing the map's image through
 * Picasso and its title. Each holder registers itself for clicks and long clicks on its card and
 * forwards the adapter position to the ItemListener set with setItemListener. A listener therefore
 * has to be set before cards are tapped, and MainActivity turns that position into an index of the
 * list it handed in.
 */
package com.garridor.bedwars.mcpe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.garridor.bedwars.mcpe.R;
import com.garridor.bedwars.mcpe.entity.MapMCPE;

import java.util.List;

public class MapRecyclerAdapter extends RecyclerView.Adapter {
   /**
    * Each adapter's holders report to the listener set on that adapter.
    */
   private MapRecyclerAdapter.ItemListener listener;
   private Context context;
   private List<MapMCPE> maps;

   public MapRecyclerAdapter(List<MapMCPE> maps, Context context) {
      this.maps = maps;
      this.context = context;
   }

   /**
    * Reads the map at position for both image and title; positions range over getItemCount, the
    * size of maps.
    */
   public void bindCard(MapRecyclerAdapter.MapViewHolder holder, int position) {
      Picasso.with(this.context).load(this.maps.get(position).getImage()).into(holder.imageView);
      holder.titleView.setText(this.maps.get(position).getTitle());
   }

   public MapRecyclerAdapter.MapViewHolder inflateCard(ViewGroup parent, int viewType) {
      // Inflated with the parent for layout parameters but not attached, since RecyclerView
      // attaches it itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_map_mcpe, parent, false);
      return new MapRecyclerAdapter.MapViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.maps.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindCard((MapRecyclerAdapter.MapViewHolder)holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.inflateCard(parent, viewType);
   }

   public void setItemListener(MapRecyclerAdapter.ItemListener itemListener) {
      listener = itemListener;
   }

   public class MapViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
      TextView titleView;
      ImageView imageView;

      MapViewHolder(View itemView) {
         super(itemView);
         itemView.setOnClickListener(this);
         itemView.setOnLongClickListener(this);
         this.titleView = (TextView)itemView.findViewById(R.id.textViewMapName);
         this.imageView = (ImageView)itemView.findViewById(R.id.imageViewMapMcpe);
      }

      @Override
      public void onClick(View view) {
         MapRecyclerAdapter.this.listener.onItemClick(this.getAdapterPosition(), view);
      }

      @Override
      public boolean onLongClick(View view) {
         // Returning false leaves the long press unconsumed.
         MapRecyclerAdapter.this.listener.onItemLongClick(this.getAdapterPosition(), view);
         return false;
      }
   }

   /**
    * Callbacks for taps on a card; position is the card's adapter position.
    */
   public interface ItemListener {
      void onItemClick(int position, View view);

      void onItemLongClick(int position, View view);
   }
}
