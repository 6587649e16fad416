/*
 * Holds the four views of one row_item_filtre row, looked up once when the holder is built, so
 * FiltreAdapter can fill them on each bind without searching the layout again.
 */
package com.brileren.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileren.R;
import com.brileren.model.Vehicule;

import java.util.List;

public class FiltreViewHolder extends RecyclerView.ViewHolder
{
    private List<Vehicule> items;
    private Context context;

    //déclaration des variables
    protected TextView repereText;
    protected TextView referenceText;
    protected TextView commentText;
    protected ImageView iconImage;

    //Constructeur d'initialisation
    public FiltreViewHolder(View v, List<Vehicule> itemsC, Context contextC)
    {
        super(v);

        //récupération de la copie de la liste venue de l'activité
        items = itemsC;
        context = contextC;

        // The view fields are protected, so FiltreAdapter in the same package writes to them
        // directly; the layout must contain all four ids.
        repereText = v.findViewById(R.id.textFiltre);
        referenceText = v.findViewById(R.id.textPFX);
        commentText = v.findViewById(R.id.textCom);
        iconImage = v.findViewById(R.id.imgIcone);
    }

}
