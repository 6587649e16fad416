/*
 * Shows a list of Vehicule items in a RecyclerView with one row_item_filtre row each, filling
 * three text views from the item and setting a fixed icon.
 */
package com.brileren.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brileren.R;
import com.brileren.model.Vehicule;

import java.util.List;

public class FiltreAdapter extends RecyclerView.Adapter<FiltreViewHolder> {

    private List<Vehicule> items; //copie list vehicule venue de l'activité
    private Context context;

    //Constructeur d'initialisation
    public FiltreAdapter(List<Vehicule> itemsC, Context contextC)
    {
        // Keeps the caller's list object itself, so each bind reads whatever that list holds at
        // that moment.
        items = itemsC;
        context = contextC;
    }

    @Override
    public int getItemCount()
    {
        //taille de la liste
        return items.size();
    }

    @Override
    public void onBindViewHolder(FiltreViewHolder viewHolder, int position)
    {
        Vehicule item = items.get(position);
        viewHolder.repereText.setText(item.getRepere());
        viewHolder.referenceText.setText(item.getReference());
        viewHolder.commentText.setText(item.getAbrev());
        // Every row gets the same habitacle icon, whatever the item.
        viewHolder.iconImage.setImageResource(R.drawable.habitacle);
    }

    /**
     * Rows are inflated with attachToRoot false because RecyclerView adds each row to the list
     * itself.
     */
    @Override
    public FiltreViewHolder onCreateViewHolder(ViewGroup viewGroup, int position)
    {
        //infliger la mise en page à viewholder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_filtre, viewGroup, false);
        // The holder receives the same list and context as the adapter.
        return new FiltreViewHolder(view, items, context);
    }
}
