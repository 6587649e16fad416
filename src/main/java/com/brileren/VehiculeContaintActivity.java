/*
 * Drives a two-step vehicle lookup screen: the user picks a make in the first spinner, and that
 * choice fills the model spinner from `voitureManager`. Picking a model rebuilds one row per
 * engine variant. Each row shows the variant's specifications and the filters attached to it, and
 * each filter opens `ficheTechnique` for its reference. `onCreate` must open the manager and set a
 * default language before any spinner or label is filled. The make listener stores `nMarque`,
 * which the model listener then reads, so a model choice relies on an earlier make choice.
 * `Session` supplies the display language to every label lookup.
 */
package com.brileren;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brileren.model.Commentaire;
import com.brileren.model.FiltreManager;
import com.brileren.model.LangageManager;
import com.brileren.model.Session;
import com.brileren.model.Vehicule;
import com.brileren.model.VehiculeMoteur;
import com.brileren.model.voitureManager;

import java.util.List;

/**
 * Activity whose screen content is built mostly at run time from the spinner choices rather than
 * fixed in the layout.
 */
public class VehiculeContaintActivity extends BaseActivity {
    Spinner marqueSpinner,modeleSpinner;
    FiltreManager filtreManager;
    TextView titleView;
    View modeleRowView,filtreRowView;
    /**
     * nMarque is written by the make listener and read by the model listener; nModele is
     * overwritten once per displayed variant row.
     */
    public String reference,nMarque,nModele;
    /**
     * Intent extra key under which the filter reference is sent to `ficheTechnique`.
     */
    public static final String EXTRAS_ACTIVITY = "REF_FILTRE";
    private voitureManager Voituremanager;
    private Session session;
    private LangageManager langageManager;
    
    
    /**
     * Builds the make spinner from the makes returned by the manager, so it needs `Voituremanager`
     * already opened.
     */
    public void addItemsOnSpinnerMarque() {

		marqueSpinner = findViewById(R.id.spinner1);
		List<String> list = Voituremanager.getKeyMarque();
		String langueAppli = session.getlangue();
		// Index 0 gets a translated text, so position 0 of the spinner is that text rather than a
		// make; the returned list must accept `add`, otherwise `UnsupportedOperationException` is
		// thrown.
		list.add(0, langageManager.insererTexte(33, langueAppli, langueAppli).toString());
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,R.layout.spinner,list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		marqueSpinner.setAdapter(dataAdapter);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated first because every later `findViewById` call depends on it.
        setContentView(R.layout.vehicule_containt);
        
        // Verification de la résolution de l'écran et l'orientation 
        if(((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) || (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
        	//pour les téléphones de résolution normal
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //Titre de la page
        titleView = super.findViewById(R.id.textGrandTitre);
        // Both managers are created before `traduction()` because it reads the language from the
        // session and the texts from the language manager.
        langageManager = new LangageManager(getApplicationContext());
        session = new Session(getApplicationContext());
        String langueAppli = session.getlangue();
		// An empty stored language falls back to "FR" and is saved, so every later `getlangue()`
		// call in this screen gets a usable code.
		if ( langueAppli.equals("") ){
			langueAppli = "FR";
			session.setlangue(langueAppli);					
		}
		traduction();
        // Created once here and reused for every filter row to look up each reference's status.
        filtreManager = new FiltreManager(this);
        this.backButton = super.findViewById(R.id.retourbtn);
  		 // on définit un listener commun
  	  	backButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              //retour
              VehiculeContaintActivity.this.finish();
          }
         });    
  		
  		
  		// The search zone in the shared layout is hidden on this screen.
  		LinearLayout rechercheLayout = super.findViewById(R.id.zoneRecherche);
    	rechercheLayout.setVisibility(View.GONE);
  		
    	// Titre de la page
  		titleView = super.findViewById(R.id.textGrandTitre);
  		// Tapping the title closes the screen, just as the back button does.
  		titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //retour
                VehiculeContaintActivity.this.finish();
            }
        });  
  		
  		titleView = super.findViewById(R.id.textGrandTitre);
  		titleView.setTextSize(19);

  		// The back button and title are hidden after their listeners are attached.
  		backButton.setVisibility(View.INVISIBLE);
  		titleView.setVisibility(View.INVISIBLE);  
        
        //ouverture de la base de donnée
        Voituremanager = new voitureManager(this);
        // The manager must be open before addItemsOnSpinnerMarque() reads the makes from it.
        Voituremanager.open();
        // The adapter is filled before the listener is set on the same spinner view.
        addItemsOnSpinnerMarque();
        this.marqueSpinner = findViewById(R.id.spinner1);
        this.marqueSpinner.setOnItemSelectedListener(new CustomOnItemSelectedListener());
        this.modeleSpinner = findViewById(R.id.spinner2);
        this.modeleSpinner.setOnItemSelectedListener(new modeleOnItemSelectedListener());

    }
    
    /**
     * A touch that no child view consumes hides the soft keyboard. Any exception, such as the one
     * thrown when no view has focus and `getCurrentFocus()` is null, is ignored, and the event is
     * always reported as handled.
     */
    @Override
   	public boolean onTouchEvent(MotionEvent event) {
   	   
   		try
   		{
   		     InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
   	         imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
   		}
   		catch(Exception e)
   		{
   			
   		}
   	     return true;
   	}
    
    /**
     * Sets the three section labels from text ids in the session language; it needs `session` and
     * `langageManager` already set.
     */
    public void traduction()
    {
    	String langueAppli = session.getlangue();
    	
    	TextView titreBlocRv = findViewById(R.id.titreblocRV);
    	TextView marqueBloc = findViewById(R.id.marqueBloc);
    	TextView modeleBloc = findViewById(R.id.modeleBloc);
    	
    	
    	
    	titreBlocRv.setText(langageManager.insererTexte(29, langueAppli, langueAppli).toString());
    	marqueBloc.setText(langageManager.insererTexte(14, langueAppli, langueAppli).toString());
    	modeleBloc.setText(langageManager.insererTexte(16, langueAppli, langueAppli).toString());

    }
    
    /**
     * Reacts to a make choice by storing it and refilling the model spinner for that make.
     */
    public class CustomOnItemSelectedListener implements OnItemSelectedListener { 
    	
   	 public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) { 
   		 // At position 0 this is the translated text inserted first, not a make, and it is still
   		 // passed on as the make.
   		 String marque = parent.getItemAtPosition(pos).toString();
   		 
   		 nMarque = marque;
   		 
   		modeleSpinner = findViewById(R.id.spinner2);
   		
   		String langueAppli = session.getlangue();
   		
   		 // Enables the model spinner once a make has been chosen.
   		 modeleSpinner.setEnabled(true);
   		
   		//remonter le model du véhicule
   		Voituremanager.close();
   		 List<String> list = Voituremanager.getKeyModele(marque);
   		 // The same text id as the make spinner is placed at position 0 of the model list.
   		 list.add(0, langageManager.insererTexte(33, langueAppli, langueAppli).toString());
 		 ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(VehiculeContaintActivity.this,R.layout.spinner,list);
 		 dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		 // A fresh adapter replaces the previous make's models instead of adding to them.
 		 modeleSpinner.setAdapter(dataAdapter);
   	 } 
   	 public void onNothingSelected(AdapterView<?> parent) { 
   	 } 
   	} 
    
    /**
     * Reacts to a model choice by rebuilding the variant rows for the stored make and this model.
     */
    public class modeleOnItemSelectedListener implements OnItemSelectedListener { 
        
    	 public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) { 
    		 
    		 String modele = parent.getItemAtPosition(pos).toString();
    		 Voituremanager.close();
    		 List<VehiculeMoteur> list;
    		 // Queries with the make stored by the make listener together with the chosen model
    		 // text.
    		 list = Voituremanager.recupDonnee(nMarque, modele);
    		 
    		// On indique où seront placés nos rows item          
                LinearLayout modeleContainer = findViewById(R.id.test3);
                // Clears rows from a previous model choice so they don't pile up.
                modeleContainer.removeAllViews();
                
                String langueAppli = session.getlangue();
             // Puis on crée la liste via une boucle    
                for (int i=0; i<list.size(); i++){

                    // Each variant returned by `recupDonnee` gets its own inflated row.
                    modeleRowView = getLayoutInflater().inflate(R.layout.row_item_vehicule, null);
                    
                    //Nom du modéle
                    TextView modelebloc = modeleRowView.findViewById(R.id.nomModele);
                    // Every row shows the chosen model name; variants differ only in the
                    // specification lines below it.
                    modelebloc.setText(modele);
                    
                  //Linear Layout nom du modele
                    LinearLayout linear_nomModele = modeleRowView.findViewById(R.id.linear_nomModele);
                    
                    //Linear Layout Moteur
                    LinearLayout linear_moteur = modeleRowView.findViewById(R.id.linear_moteur);
                    
                    //Linear Layout Puissance
                    LinearLayout linear_puiss = modeleRowView.findViewById(R.id.linear_puiss);
                    
                    //Linear Layout Cylindre
                    LinearLayout linear_cylind = modeleRowView.findViewById(R.id.linear_cylind);
                    
                  //Linear Layout debut de commercialisation 
                    LinearLayout linear_debut = modeleRowView.findViewById(R.id.linear_debut);
                    
                    //Linear Layout fin de commercialisation 
                    LinearLayout linear_fin = modeleRowView.findViewById(R.id.linear_fin);
                    
                    
                    // x tracks how many specification lines are visible so far, so its parity
                    // alternates white and grey backgrounds. Example: engine present sets x=1,
                    // power is grey then x=2, displacement is white then x=3, an empty start date
                    // is hidden, and the end date is grey.
                    int x = 0;
                  //Texte moteur
                    TextView moteur = modeleRowView.findViewById(R.id.moteur);
        			moteur.setText(list.get(i).getMoteur());
        			
        			TextView moteurTexte = modeleRowView.findViewById(R.id.moteurTexte);
        			moteurTexte.setText(langageManager.insererTexte(17, langueAppli, langueAppli).toString());
        			
					// An empty engine value hides its line and keeps x at 0, so the first visible
					// line below it is white.
					if(list.get(i).getMoteur().equals("")){
            			linear_moteur.setVisibility(View.GONE);
            			x = 0;
            		}
            		else{
            			x = 1;
            		}
					
              	//Text View puissance
        			TextView puissance = modeleRowView.findViewById(R.id.puissance);
        			puissance.setText(list.get(i).getPuissance());
        			
        			TextView puissanceText = modeleRowView.findViewById(R.id.puissanceText);
        			puissanceText.setText(langageManager.insererTexte(23, langueAppli, langueAppli).toString());
					if(list.get(i).getPuissance().equals("")){
            			linear_puiss.setVisibility(View.GONE);
            		}
            		else{
            			// An even x gives white and an odd x gives grey; x only grows when the
            			// line is shown, so hidden lines never break the alternation.
            			if ((x % 2) == 0) {
                     		linear_puiss.setBackgroundColor(Color.rgb(255, 255, 255));
                     		
                     	}
                     	else {
                     		linear_puiss.setBackgroundColor(Color.rgb(235, 234, 230));
                     	}
            			
            			x++;
            		}
					
					
					//Text View cylindré
        			TextView cylindree = modeleRowView.findViewById(R.id.cylindree);
        			cylindree.setText(list.get(i).getCylindree());
        			
        			TextView cylindreeText = modeleRowView.findViewById(R.id.cylindreeText);
        			cylindreeText.setText(langageManager.insererTexte(9, langueAppli, langueAppli).toString());
        			
					if(list.get(i).getCylindree().equals("")){
						linear_cylind.setVisibility(View.GONE);
            		}
            		else{
            			if ((x % 2) == 0) {
                     		linear_cylind.setBackgroundColor(Color.rgb(255, 255, 255));
                     		
                     	}
                     	else {
                     		linear_cylind.setBackgroundColor(Color.rgb(235, 234, 230));
                     	}
            			
            			x++;
            		}
					//Text View debut de commercialisation
                    TextView debutC = modeleRowView.findViewById(R.id.debutC);
            		debutC.setText(list.get(i).getDebut());
            		
            		TextView debutCText = modeleRowView.findViewById(R.id.debutCText);
            		debutCText.setText(langageManager.insererTexte(10, langueAppli, langueAppli).toString());
					if(list.get(i).getDebut().equals("")){
						linear_debut.setVisibility(View.GONE);
            		}
            		else{
            			
            			if ((x % 2) == 0) {
                     		linear_debut.setBackgroundColor(Color.rgb(255, 255, 255));
                     		
                     	}
                     	else {
                     		linear_debut.setBackgroundColor(Color.rgb(235, 234, 230));
                     	}
            			
            			x++;
            		}
					//Text View fin de commercialisation
                    TextView finC = modeleRowView.findViewById(R.id.finC);
            		finC.setText(list.get(i).getFin());
            		
            		TextView finCText = modeleRowView.findViewById(R.id.finCText);
            		finCText.setText(langageManager.insererTexte(13, langueAppli, langueAppli).toString());
					// The end-date line is the last one, so x is not incremented after it.
					if(list.get(i).getFin().equals("")){
						linear_fin.setVisibility(View.GONE);
            		}
            		else{
            			
            			if ((x % 2) == 0) {
                     		linear_fin.setBackgroundColor(Color.rgb(255, 255, 255));
                     		
                     	}
                     	else {
                     		linear_fin.setBackgroundColor(Color.rgb(235, 234, 230));
                     	}
            		}
					
					TextView titleFiltre = modeleRowView.findViewById(R.id.titleFiltre);
					titleFiltre.setText(langageManager.insererTexte(12, langueAppli, langueAppli).toString());	
					
					TextView titleComment = modeleRowView.findViewById(R.id.titleComment);
					titleComment.setText(langageManager.insererTexte(232, langueAppli, langueAppli).toString());	
                    
	            	// Identifies this variant for the filter lookup; the field keeps the last
	            	// row's value after the loop.
	            	nModele = list.get(i).getnModele();               		
	            	
	            	Voituremanager.close();
	           		 // Loads the filters linked to this variant and nests them inside the variant
	           		 // row's own container.
	           		 List<Vehicule> lisfiltre = Voituremanager.recupFiltre(nModele);
	           		 LinearLayout test = modeleRowView.findViewById(R.id.conteneurlv);
	           		 
	           		 //afficher les filtres
	           		 for (int j=0; j<lisfiltre.size(); j++){
	           			 
	           			// One filter row is inflated for each filter of the variant.
	           			filtreRowView = getLayoutInflater().inflate(R.layout.row_item_filtre, null);
	                    ImageView imageIcon = filtreRowView.findViewById(R.id.imgIcone);
	    				TextView textView = filtreRowView.findViewById(R.id.textFiltre);
	    				
	    				Log.d("RepereVEH", lisfiltre.get(j).getRepere());
	    			
	    				// The repere code picks the label and icon. A gets the air icon, C the
	    				// cabin icon, G, L and H the oil icon, and P the fuel icon. Any code
	    				// containing KT, or equal to TA or TB, sets only a label, and an unmatched
	    				// code keeps the layout's default text and icon.
	    				if(lisfiltre.get(j).getRepere().equals("A")){
	    					textView.setText(langageManager.insererTexte(135, langueAppli, langueAppli).toString());
	    					imageIcon.setImageResource(R.drawable.air);
	    				}
	    				else if (lisfiltre.get(j).getRepere().equals("C")){
	    					textView.setText(langageManager.insererTexte(136, langueAppli, langueAppli).toString());
	    					imageIcon.setImageResource(R.drawable.habitacle);
	    				}
	    				else if(lisfiltre.get(j).getRepere().equals("G")){
	    					textView.setText(langageManager.insererTexte(137, langueAppli, langueAppli).toString());
	    					imageIcon.setImageResource(R.drawable.huile);
	    				}
	    				else if(lisfiltre.get(j).getRepere().equals("L")){
	    					textView.setText(langageManager.insererTexte(138, langueAppli, langueAppli).toString());
	    					imageIcon.setImageResource(R.drawable.huile);
	    				}
	    				else if(lisfiltre.get(j).getRepere().equals("H")){
	    					textView.setText(langageManager.insererTexte(151, langueAppli, langueAppli).toString());
	    					imageIcon.setImageResource(R.drawable.huile);
	    				}
	    				else if(lisfiltre.get(j).getRepere().equals("P")){
	    					textView.setText(langageManager.insererTexte(139, langueAppli, langueAppli).toString());
	    					imageIcon.setImageResource(R.drawable.essence);
	    				}    	
	    				else if(lisfiltre.get(j).getRepere().contains("KT")){
	    					textView.setText(langageManager.insererTexte(289, langueAppli, langueAppli).toString());
	    				}
	    				else if(lisfiltre.get(j).getRepere().equals("TA")){
	    					textView.setText(langageManager.insererTexte(293, langueAppli, langueAppli).toString());
	    				}
	    				else if(lisfiltre.get(j).getRepere().equals("TB")){
	    					textView.setText(langageManager.insererTexte(294, langueAppli, langueAppli).toString());
	    				}
	    				// Final copies let the click listeners below keep this filter's repere and
	    				// reference after the loop moves on.
	    				final String repere = String.valueOf(lisfiltre.get(j).getRepere());
		    			
		    			Log.d("RepereVEH-Ref", lisfiltre.get(j).getReference());
		    			
		    			// `recupDonnee` loads state into `filtreManager` that `getValnStatut()`
		    			// then reads, so this call must come first for each filter.
		    			filtreManager.recupDonnee(lisfiltre.get(j).getReference());
		    			TextView reference = filtreRowView.findViewById(R.id.textPFX);
		    			// A status of "NC" adds an alert icon at the right of the reference text;
		    			// a null or other status shows the reference alone.
		    			if ((filtreManager.getValnStatut() != null) && (filtreManager.getValnStatut().equals("NC"))){
		    	    		reference.setText(lisfiltre.get(j).getReference());
		    	    		reference.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_alert, 0);
		    			}else{
		    	    		reference.setText(lisfiltre.get(j).getReference());
		    			}
		    			final String rf = String.valueOf(lisfiltre.get(j).getReference());
		                 
		    			//récupération et traduction des commentaires 
		    			Voituremanager.close();
		    			String abrev = lisfiltre.get(j).getAbrev();
		    			
		    			// Comments are fetched for the filter's code in the current language.
		    			List<Commentaire> commentaire = Voituremanager.recupCommentaire(abrev,session.getlangue());
		    			
		    			TextView commentaires = filtreRowView.findViewById(R.id.textCom);
		    			// Code "0" shows the filter's own fixed comment. Any other code shows the
		    			// fetched comment whose code matches; with several matches the last one
		    			// wins, and with none the layout text stays.
		    			if(lisfiltre.get(j).getAbrev().equals("0")){
		    				if(lisfiltre.get(j).getComfixe() != ""){
		    					commentaires.setText(lisfiltre.get(j).getComfixe());
		    				}else{
		    					
		    					commentaires.setText("");
		    				}	
		    			}else{
		    				
		    				if(lisfiltre.get(j).getAbrev() != "0"){
		    					for (int m=0; m< commentaire.size(); m++){
		    						if(lisfiltre.get(j).getAbrev().equals(commentaire.get(m).getComAbrev())){
		    							commentaires.setText(commentaire.get(m).getcomment());
		    						}		       						    							
		    					}
		    				}
		    			}
		    			
		    			
		    		//click pour aller a fiche technique
		    			final LinearLayout rowContainer = filtreRowView.findViewById(R.id.cont_row_item_filtre);
		    			// Tapping the row records this screen as the origin page and opens
		    			// `ficheTechnique` with the reference and repere as extras.
		    			rowContainer.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
		    				String page = "VehiculeContaintActivity";
		    				session.setPage(page);

		    	    		// On démarre une nouvelle Activity en lui
		    				// passant la référence du filtre
		    	    		Intent ficheTechniqueIntent = new Intent(VehiculeContaintActivity.this, ficheTechnique.class);
		    	    		ficheTechniqueIntent.putExtra(EXTRAS_ACTIVITY, rf);
		    	    		ficheTechniqueIntent.putExtra("REP_FILTRE",repere);
		    	    		VehiculeContaintActivity.this.startActivity(ficheTechniqueIntent);
                        
							
							}
						});
			    		//click pour aller a fiche technique
			    			reference.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
			    					// Unlike the row tap, tapping the reference also stores the
			    					// reference and repere in the session before starting the same
			    					// activity.
			    					String page = "VehiculeContaintActivity";
			    					session.setPage(page);
			    					session.setRef(rf);
			    					session.setRepere(repere);

			    	    		// On démarre une nouvelle Activity en lui
			    				// passant la référence du filtre
			    	    		Intent ficheTechniqueIntent = new Intent(VehiculeContaintActivity.this, ficheTechnique.class);
			    	    		ficheTechniqueIntent.putExtra(EXTRAS_ACTIVITY, rf);
			    	    		ficheTechniqueIntent.putExtra("REP_FILTRE",repere);
			    	    		VehiculeContaintActivity.this.startActivity(ficheTechniqueIntent);
		                        
								
								}
							});
	    		    			
	    		    			// Inserting at index j keeps filters in the order returned by
	    		    			// `recupFiltre`.
	    		    			test.addView(filtreRowView, j);
	                    
	           		 }

                 // On ajoute la row modèle à l'interface
                 modeleContainer.addView(modeleRowView, i);
                 
                 
                 
            }
    	 } 
    	 /**
    	  * No action when the model selection is cleared; existing rows stay on screen.
    	  */
    	 public void onNothingSelected(AdapterView<?> parent) { 
    	 } 
    	 
    	 
    	}
    
    
}
