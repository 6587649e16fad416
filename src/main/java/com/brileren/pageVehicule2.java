/*
 * Lets the user pick a vehicle brand and model from two spinners. For every engine variant of that
 * model, it lists the specs and the filters that fit, and each filter links to its technical
 * sheet. onCreate opens voitureManager and the session before addItemsOnSpinnerMarque and the
 * listeners use them. Choosing a brand refills the model spinner and preselects the model passed
 * in the intent, and choosing a model rebuilds the rows under test3. The nMarque field carries the
 * chosen brand from the brand listener to the model listener, and onDestroy closes both managers
 * opened in onCreate.
 */
package com.brileren;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brileren.model.Commentaire;
import com.brileren.model.LangageManager;
import com.brileren.model.Session;
import com.brileren.model.Vehicule;
import com.brileren.model.VehiculeMoteur;
import com.brileren.model.voitureManager;

import java.util.List;

public class pageVehicule2 extends BaseActivity {
	
	Spinner marqueSpinner ;
	Spinner modeleSpinner ;
	View rowVehicule;
	View rowFiltre;
	TextView grandTitre;
	/**
	 * These are the intent extra keys for the brand and model to preselect when the screen opens.
	 */
	public static final String EXTRAS_MARQUE = "REF_MARQUE";
	public static final String EXTRAS_MODELE = "REF_MODELE";
	
	/**
	 * nMarque holds the brand last chosen in the brand spinner and is read by the model listener;
	 * nModele is rewritten for each engine row.
	 */
	public String nMarque;
	public String nModele;
	public String reference;
	
	/**
	 * These hold the brand and model read from the intent, and are used only to preselect spinner
	 * items.
	 */
	private String marque;
	private String modele;
	
	private voitureManager Voituremanager;
	private LangageManager langageManager;
	private Session session;
	
	/**
	 * Fills the brand spinner from getKeyMarque and then selects the intent's brand.
	 * Voituremanager must be open and marque already set, which is why onCreate calls this after
	 * reading the extras.
	 */
	public void addItemsOnSpinnerMarque(){ 
		marqueSpinner = findViewById(R.id.spinner1);

		List<String> marque   = Voituremanager.getKeyMarque(); 
	    // create an ArrayAdapter from the String List
	    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
	        R.layout.spinner,marque);
	    // Drop down layout style - list view with radio button
	    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	    // attaching data adapter to spinner

	    marqueSpinner.setAdapter(dataAdapter);
    
        // The preselected index is found by searching the adapter for the intent's brand string;
        // ArrayAdapter.getPosition gives -1 when the string is not in the list.
        String myString=this.marque;
        @SuppressWarnings("unchecked")
		int spinnerPosition = ((ArrayAdapter<String>)marqueSpinner.getAdapter()).getPosition(myString);

    	marqueSpinner.setSelection(spinnerPosition);
	    
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		/*
		 *  Création de la page vehicule (Marque, Modele), en mode PORTRAIT sur les petits ecrans
		 */
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vehicule_containt);
		
		// The size bits of screenLayout are masked out and compared. Small and normal screens are
		// locked to portrait, while larger sizes keep the default orientation.
		if(((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)
		 || (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
		// ecran petit ou normal : orientation portrait

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
          	
	    	// This screen hides the shared search zone, whereas the contact form keeps it visible.
	    	LinearLayout searchLayout = super.findViewById(R.id.zoneRecherche); 
	    	searchLayout.setVisibility(LinearLayout.GONE);
		
		 //traduction
		langageManager = new LangageManager(getApplicationContext());
		langageManager.open();
		
		
		
		session=new Session(getApplicationContext());
		// An empty stored language is replaced by FR before traduction reads it.
		if(session.getlangue().equals("")){
			session.setlangue("FR");
		}
		
		traduction();
		
    	
        //creation du bouton
     	backButton  = super.findViewById(R.id.retourbtn);
     	
      	//action sur le bouton
      	backButton.setOnClickListener(new View.OnClickListener() {		

			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
      	
		grandTitre = super.findViewById(R.id.textGrandTitre);
		
		// action sur le titre
		grandTitre.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		
		// Both navigation controls get finish listeners but are then made invisible, and invisible
		// views receive no taps.
		backButton.setVisibility(View.INVISIBLE);
		grandTitre.setVisibility(View.INVISIBLE);
		
		Intent intent = getIntent();
		marque = intent.getStringExtra(EXTRAS_MARQUE);
		modele = intent.getStringExtra(EXTRAS_MODELE);
	   
		// The manager is opened before addItemsOnSpinnerMarque, which queries it straight away.
		Voituremanager= new voitureManager(this);

		Voituremanager.open();
		
		//RECUPERE LA LISTE DES MARQUES DANS LE SPINNER 1

		addItemsOnSpinnerMarque();

		// The listener is attached after the adapter and selection are set, so the spinner's
		// initial selection reaches CustomOnItemSelectedListener once layout runs, and that in
		// turn fills the model spinner.
		marqueSpinner = findViewById(R.id.spinner1);
		marqueSpinner.setOnItemSelectedListener(new CustomOnItemSelectedListener());
		
		modeleSpinner = findViewById(R.id.spinner2);
		modeleSpinner.setOnItemSelectedListener(new modeleOnItemSelectedListener());
				
	 }
	
 
     /**
      * Touches that no view consumes hide the soft keyboard of the focused view; returning true
      * marks the event as handled.
      */
     @Override
     public boolean onTouchEvent(MotionEvent event)
     {
     InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
     if (getCurrentFocus() != null && imm != null) {
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
      }
         return true;
     }


	/**
	 * Sets the block title and the brand and model labels from text ids 29, 14 and 16 in the
	 * session language.
	 */
	public void traduction(){
		String langueJson=session.getlangue();
		
		TextView Bloc= findViewById(R.id.titreblocRV);
		TextView Marque=findViewById(R.id.marqueBloc);
		TextView Modele=findViewById(R.id.modeleBloc);
		Bloc.setText(langageManager.insererTexte(29, langueJson,langueJson).toString());
		Marque.setText(langageManager.insererTexte(14, langueJson,langueJson).toString());
		Modele.setText(langageManager.insererTexte(16, langueJson,langueJson).toString());
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Voituremanager.close();
		langageManager.close();
	}

 //****************************************************************************
// *	fonction qui sert a recuperer les modele liée a la marque concernée
// ****************************************************************************	
    public class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener{
 	 
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The chosen brand is kept in nMarque because the model listener needs it for
			// recupDonnee.
			String selectedMarque = parent.getItemAtPosition(position).toString();    	
			nMarque = selectedMarque; 
					
			modeleSpinner = findViewById(R.id.spinner2);
			List<String> modele   = Voituremanager.getKeyModele(selectedMarque); 
		
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),
			R.layout.spinner,modele);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// A new adapter is built on every brand change, so the model list is fully replaced
			// rather than appended to.
			modeleSpinner.setAdapter(dataAdapter);
			
			// The intent's model is preselected again after each brand change; selecting a model
			// item fires modeleOnItemSelectedListener, which rebuilds the engine rows.
			@SuppressWarnings("unchecked")
			int spinnerPosition = ((ArrayAdapter<String>)modeleSpinner.getAdapter()).getPosition(pageVehicule2.this.modele);

			modeleSpinner.setSelection(spinnerPosition);
			
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
			

     /**
      * Rebuilds the engine list for the chosen model. There is one row_item_vehicule per
      * VehiculeMoteur from recupDonnee, and each row holds one row_item_filtre per Vehicule from
      * recupFiltre for that engine.
      */
     public class modeleOnItemSelectedListener implements AdapterView.OnItemSelectedListener{
  		 
  		@Override
  		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
  			String selectedItem = parent.getItemAtPosition(position).toString();    	
  		
  			// All rows are created as views in test3, which is cleared first so a new model choice
  			// replaces the previous rows.
  			List<VehiculeMoteur> liste = Voituremanager.recupDonnee(nMarque,selectedItem);
  		    
  		  
  		    LinearLayout layout = findViewById(R.id.test3);
    		layout.removeAllViews();
  		    
    		String langueJson=session.getlangue();
    		
  		    for(int i=0;i<liste.size();i++){
  		    	rowVehicule = getLayoutInflater().inflate(R.layout.row_item_vehicule,null); 
  		    	
  		    	TextView textViewModele= rowVehicule.findViewById(R.id.nomModele);
  		 		textViewModele.setText(selectedItem);

  		 		TextView textViewMoteur= rowVehicule.findViewById(R.id.moteur);
  		 		textViewMoteur.setText(liste.get(i).getMoteur());
  		 		TextView texteMoteur= rowVehicule.findViewById(R.id.moteurTexte);
  		 		// Labels are translated for each row: 17 for engine, 23 for power, 9 for
  		 		// displacement, 19 and 13 for the debutC and finC labels, and 12 and 7 for the
  		 		// filter and comment headings.
  		 		texteMoteur.setText(langageManager.insererTexte(17, langueJson,langueJson).toString());
  		 		
  		 		TextView textViewPuissance= rowVehicule.findViewById(R.id.puissance);
  		 		textViewPuissance.setText(liste.get(i).getPuissance());
  		 		TextView textePuissance= rowVehicule.findViewById(R.id.puissanceText);
  		 		textePuissance.setText(langageManager.insererTexte(23, langueJson,langueJson).toString());
  		 		
  		 		TextView textViewCylindree= rowVehicule.findViewById(R.id.cylindree);
  		 		textViewCylindree.setText(liste.get(i).getCylindree());
  		 		TextView texteCylindree= rowVehicule.findViewById(R.id.cylindreeText);
  		 		texteCylindree.setText(langageManager.insererTexte(9, langueJson,langueJson).toString());
  		 		
  		 		TextView textViewDebutC= rowVehicule.findViewById(R.id.debutC);
  		 		textViewDebutC.setText(liste.get(i).getDebut());
  		 		TextView texteDebutC= rowVehicule.findViewById(R.id.debutCText);
  		 		texteDebutC.setText(langageManager.insererTexte(19, langueJson,langueJson).toString());
  		 		
  		 		TextView textViewFinC= rowVehicule.findViewById(R.id.finC);
  		 		textViewFinC.setText(liste.get(i).getFin());
  		 		TextView texteFinC= rowVehicule.findViewById(R.id.finCText);
  		 		texteFinC.setText(langageManager.insererTexte(13, langueJson,langueJson).toString());
  		 		
  		 		TextView textfiltre= rowVehicule.findViewById(R.id.titleFiltre);
  		 		textfiltre.setText(langageManager.insererTexte(12, langueJson,langueJson).toString());
  		 		TextView textcomment= rowVehicule.findViewById(R.id.titleComment);
  		 		textcomment.setText(langageManager.insererTexte(7, langueJson,langueJson).toString());
  		 		
  		 		// nModele is overwritten by each engine row and used immediately to fetch that
  		 		// row's filters.
  		 		nModele = liste.get(i).getnModele();
  		 		
  		 		final List<Vehicule> listeFiltre = Voituremanager.recupFiltre(nModele);
  		 		LinearLayout layoutinterne = rowVehicule.findViewById(R.id.conteneurlv);
  		 		
  		 		for (int j=0 ; j< listeFiltre.size(); j++){
  		 			rowFiltre = getLayoutInflater().inflate(R.layout.row_item_filtre, null);
  		 			
  		 			ImageView image = rowFiltre.findViewById(R.id.imgIcone);
  		 			TextView textViewFiltre= rowFiltre.findViewById(R.id.textFiltre);
  		 			
  		 			// The repere code picks the filter label and icon. A, C, L, H and P set both,
  		 			// G sets only the label so the layout's icon remains, and any other code
  		 			// leaves both as inflated; for example, L and H show the same oil icon with
  		 			// texts 138 and 151.
  		 			if (listeFiltre.get(j).getRepere().equals("A")){ 
              			textViewFiltre.setText(langageManager.insererTexte(135, langueJson,langueJson).toString());
              			image.setImageResource(R.drawable.air);
              		}
              		else if (listeFiltre.get(j).getRepere().equals("C")){ 
              			textViewFiltre.setText(langageManager.insererTexte(136, langueJson,langueJson).toString());
              			image.setImageResource(R.drawable.habitacle);
              		}
              		else if (listeFiltre.get(j).getRepere().equals("G")){ 
              			textViewFiltre.setText(langageManager.insererTexte(137, langueJson,langueJson).toString());
              		}
              		else if (listeFiltre.get(j).getRepere().equals("L")){ 
              			textViewFiltre.setText(langageManager.insererTexte(138, langueJson,langueJson).toString());
              			image.setImageResource(R.drawable.huile);
              		}
              		else if (listeFiltre.get(j).getRepere().equals("H")){ 
              			textViewFiltre.setText(langageManager.insererTexte(151, langueJson,langueJson).toString());
              			image.setImageResource(R.drawable.huile);
              		}
              		else if (listeFiltre.get(j).getRepere().equals("P")){ 
              			textViewFiltre.setText(langageManager.insererTexte(139, langueJson,langueJson).toString());
              			image.setImageResource(R.drawable.essence);
              		}
              		
              		TextView textViewPrix= rowFiltre.findViewById(R.id.textPFX);
              		textViewPrix.setText(listeFiltre.get(j).getReference());
              		
              		// The reference is copied into a final local so each click listener keeps its
              		// own filter. This matters because rowFiltre is a shared field that is
              		// rewritten on every pass.
              		final String referenceText=String.valueOf(listeFiltre.get(j).getReference());
              		
              		// Comments are fetched for each filter by its abbreviation, in the session
              		// language.
              		List<Commentaire> listeComment= Voituremanager.recupCommentaire(listeFiltre.get(j).getAbrev(), session.getlangue());
              		TextView textViewComment= rowFiltre.findViewById(R.id.textCom);
              		
              		// A non-empty fixed comment takes precedence. Otherwise an abbreviation of 0
              		// clears the text, and any other abbreviation shows the fetched comment with
              		// the same abbreviation. If several comments match, the last one wins, and if
              		// none match, the text is left as inflated.
              		if (listeFiltre.get(j).getComfixe().equals("")){
              			if (!listeFiltre.get(j).getAbrev().equals("0")){
              				for(int k = 0; k <listeComment.size(); k++){
              					if(listeFiltre.get(j).getAbrev().equals( listeComment.get(k).getComAbrev())){
              						textViewComment.setText(listeComment.get(k).getcomment());		               	   
              					}
              				}
              			}
              			else{ 
              				textViewComment.setText("");              				
              			}
              		}
              		else {
              			textViewComment.setText(listeFiltre.get(j).getComfixe());
              		}
              		
              		textViewPrix.setOnClickListener(new View.OnClickListener() {
          				
          		        @Override
          		        public void onClick(View v) {
          		        	
          		        	// The session records this page before ficheTechnique opens with the
          		        	// filter reference under REF_FILTRE.
          		        	session.setPage("pageVehicule2");
           					
          		        	Intent intent = new Intent(pageVehicule2.this, ficheTechnique.class);
          		        	intent.putExtra("REF_FILTRE",referenceText);
         		        	startActivity(intent);
          		     }
          		    });
              		
              		// Filter rows are inserted at index j, so they appear inside conteneurlv in
              		// list order.
              		layoutinterne.addView(rowFiltre,j);
  		 		}
  		 		
  		 		// Rows are inflated with a null parent, so each is a detached view until it is
  		 		// added here at index i, which keeps the engine list order under test3.
  		 		layout.addView(rowVehicule,i);
  		    }
	   }

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}	
    }	
}
