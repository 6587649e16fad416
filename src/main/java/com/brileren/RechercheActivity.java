/*
 * Shows search results for a word passed in the launching intent, split into three tabs: filter
 * references, vehicles and cross-references. Each tab is filled from RechercheManager in pages of
 * 50 rows. onCreate opens the managers, counts each tab's full result set through btn_text, then
 * fills the starting tab. The tab headers and a "more" button change shared paging fields (offset,
 * displayCount, nextLimit) and tab flags, then call the affiche methods, which rebuild a list, or
 * the more methods, which add a page to it. Tapping a row records the page in Session and opens a
 * detail activity with the row's keys as extras.
 */
package com.brileren;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brileren.model.Correspondance;
import com.brileren.model.Filtre;
import com.brileren.model.FiltreManager;
import com.brileren.model.LangageManager;
import com.brileren.model.RechercheManager;
import com.brileren.model.Session;
import com.brileren.model.VehiculeMoteur;

import java.util.List;

public class RechercheActivity extends BaseActivity {
	
	/**
	 * Search word read from the EXTRA_WORD intent extra in onCreate; every RechercheManager query
	 * in this class uses it.
	 */
	private String mWord;
    private Session session;
	/**
	 * Intent extra key under which a caller passes the search word.
	 */
	public static final String EXTRA_WORD = "word";
	/**
	 * Tab flags. onCreate and each tab listener set exactly one of them to true, and the "more"
	 * button checks them in the order reference, correspondance, vehicule to pick which list to
	 * extend.
	 */
	Boolean isReferenceTab;
	Boolean isVehiculeTab;
	Boolean isCorrespondanceTab;
	
	TextView titleView;
	RechercheManager rechercheManager;
	FiltreManager filtreManager;
	
	/**
	 * Total result counts per tab, set once by btn_text; the paging arithmetic compares nextLimit
	 * with them.
	 */
	int referenceCount;
	int vehiculeCount;
	int correspondanceCount;
	
	/**
	 * List containers, tab header layouts and header labels. afficheCorrespondance reads these
	 * fields, while the other two affiche methods look the same views up again by id.
	 */
	LinearLayout referenceList;
	LinearLayout vehiculeList;
	LinearLayout correspondanceList;
	
	LinearLayout referenceLayout;
	LinearLayout vehiculeLayout;
	LinearLayout correspondanceLayout;
	
	TextView referenceLabel;
	TextView vehiculeLabel;
	TextView correspondanceLabel;
    
    /**
     * Last inflated row of each kind; each loop overwrites it, and the click listeners capture the
     * list and index rather than this field.
     */
    View referenceRow;
    View vehiculeRow;
    View correspondanceRow;
    
    /**
     * Paging state: offset is the index of the first row to fetch, displayCount how many rows to
     * fetch, and nextLimit the row count reached once the current page is shown. With 120
     * references, the first page is offset 0, count 50, limit 50. One tap on "more" gives offset
     * 50, limit 100, count 50. A second gives offset 100, limit 150, and since 150 > 120 the count
     * becomes 120 - 100 = 20 and the button hides.
     */
    int offset;
    int displayCount;
    int nextLimit;
    ScrollView scrollBase;
    Button moreButton ;
    /**
     * Opened in onCreate and closed in onDestroy; traduction reads tab labels through it.
     */
    private LangageManager langageManager;


    /**
     * Makes the reference tab the visible and highlighted one, then replaces its list with the
     * references from offset for displayCount rows. It looks every view up by id, so onCreate can
     * call it before the layout fields are assigned.
     */
    public void afficheReference(){
    	LinearLayout reference= findViewById(R.id.lv_reference);
		LinearLayout vehicule= findViewById(R.id.lv_vehicule);
		LinearLayout correspondance= findViewById(R.id.lv_corresp);
		TextView corresp_txt= findViewById(R.id.txt_correspondance);
		TextView reference_txt= findViewById(R.id.txt_reference);
		TextView vehicule_txt= findViewById(R.id.txt_vehicule);
		
	
		// Only the reference list stays visible; the two others are GONE so they take no space.
		reference.setVisibility(View.VISIBLE);
		vehicule.setVisibility(View.GONE);
		correspondance.setVisibility(View.GONE);
		
		
		LinearLayout isReference= findViewById(R.id.layout_reference);
		LinearLayout isVehicule= findViewById(R.id.layout_vehicule);
		LinearLayout isCorrespondance= findViewById(R.id.layout_correspondances);
		
		
		
		// The selected tab gets a solid blue fill with white text, the others the gradient
		// drawable with blue text; afficheVehicule and afficheCorrespondance apply the same scheme
		// to their own tab.
		isReference.setBackgroundColor(Color.argb(255, 0, 122, 195));
		isCorrespondance.setBackgroundResource(R.drawable.bg_degrade_btn);
		isVehicule.setBackgroundResource(R.drawable.bg_degrade_btn);
		
		reference_txt.setTextColor(Color.WHITE);
		corresp_txt.setTextColor(Color.argb(255, 0, 122, 195));
		vehicule_txt.setTextColor(Color.argb(255, 0, 122, 195));
		
		//---------------------------    Filling reference tab  --------------------------------------//
		
		List<Filtre> referenceFiltre = rechercheManager.recupReference(mWord, offset, displayCount);
		
	    LinearLayout	lv_reference = findViewById(R.id.lv_reference);
	    // Clearing first makes this a full rebuild, so calling it again from onCreate or on a tab
	    // switch does not stack duplicate rows.
	    lv_reference.removeAllViews();
	    
	  	
		for (int i=0;i<referenceFiltre.size();i++){
						
			LayoutInflater inflater = this.getLayoutInflater(); 
			referenceRow = inflater.inflate(R.layout.search_row_refererence, null);
			// Copied to a final local so the anonymous listener reads this row's index after the
			// loop has moved on.
			final int index = i;
			referenceRow.setOnClickListener(new View.OnClickListener()
		    {
				 
		        public void onClick(View v){
		      
		        	// The page name is stored in Session before leaving, then the reference is
		        	// passed as a string extra to ficheTechnique.
		        	session.setPage("RechercheACtivity");
		        	Intent intent = new Intent(RechercheActivity.this,ficheTechnique.class);
					intent.putExtra("REF_FILTRE", String.valueOf(referenceFiltre.get(index).getRef()));
					startActivity(intent);
		        	
		        }
		    });
			
			TextView ref = referenceRow.findViewById(R.id.filtre);
			ref.setText(String.valueOf(referenceFiltre.get(i).getRef()));
			
			// recupDonnee loads the filter's data into filtreManager and getValnStatut reads from
			// that loaded state, so the two calls must stay in this order for each row. A status
			// of "NC" puts an alert icon at the right of the reference.
			filtreManager.recupDonnee(referenceFiltre.get(i).getRef());
			if (filtreManager.getValnStatut().equals("NC"))
			{
				ref.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_alert, 0);
			}
			
			TextView repere = referenceRow.findViewById(R.id.repere);
			// Maps the one-letter type code to a label; a code outside A, C, G, L, H and P leaves
			// the layout's default text.
			if(referenceFiltre.get(i).getRepere().equals("A")) repere.setText("Filtre a Air");
			else if (referenceFiltre.get(i).getRepere().equals("C")) repere.setText("Filtre a Habitacle");
			else if (referenceFiltre.get(i).getRepere().equals("G")) repere.setText("Filtre a Gasoile");
			else if (referenceFiltre.get(i).getRepere().equals("L")) repere.setText("Filtre a Huile");
			else if (referenceFiltre.get(i).getRepere().equals("H")) repere.setText("Filtre a Hydraulique");
			else if (referenceFiltre.get(i).getRepere().equals("P")) repere.setText("Filtre a Essence");
			
			TextView remplaceLe = referenceRow.findViewById(R.id.statut);
			String remplacement;
			
			// Status "A" shows an abandonment date, "D" hides the whole replacement line, and any
			// other status is shown as a replacement. In that branch a status such as "R 1234" has
			// "R " swapped for a space, giving "Remplacé par  1234 le " followed by the date.
			if(referenceFiltre.get(i).getStatut().equals("A")){
				remplacement="Abandonnée le "  +referenceFiltre.get(i).getDate() ;
				remplaceLe.setText(remplacement.toString());
			}else
				if(referenceFiltre.get(i).getStatut().equals("D")){
					LinearLayout remplacele = referenceRow.findViewById(R.id.remplace_le);
					remplacele.setVisibility(View.GONE);
				}
				else{
					String statut =referenceFiltre.get(i).getStatut();
					if (statut.length()== 2){
						remplacement="Remplacé par "  + statut.replace("R SGP", " ") + " le " +referenceFiltre.get(i).getDate() ;
					}else
						remplacement="Remplacé par "  + statut.replace("R ", " ") + " le " +referenceFiltre.get(i).getDate() ;
					remplaceLe.setText(remplacement);
				}
			// The list was just cleared, so inserting at position i keeps the rows in the order
			// the query returned them.
			lv_reference.addView(referenceRow, i);
		}
		
	}
	
	/**
	 * Vehicle counterpart of afficheReference: it shows and highlights the vehicle tab, then
	 * rebuilds its list from recupvehicule with the current offset and displayCount.
	 */
	public void afficheVehicule(){
		LinearLayout reference= findViewById(R.id.lv_reference);
		LinearLayout vehicule= findViewById(R.id.lv_vehicule);
		LinearLayout correspondance= findViewById(R.id.lv_corresp);
		TextView corresp_txt= findViewById(R.id.txt_correspondance);
		TextView reference_txt= findViewById(R.id.txt_reference);
		TextView vehicule_txt= findViewById(R.id.txt_vehicule);
		
	
		vehicule.setVisibility(View.VISIBLE);
		correspondance.setVisibility(View.GONE);
		reference.setVisibility(View.GONE);
		
		
		LinearLayout isReference= findViewById(R.id.layout_reference);
		LinearLayout isVehicule= findViewById(R.id.layout_vehicule);
		LinearLayout isCorrespondance= findViewById(R.id.layout_correspondances);
		
		isVehicule.setBackgroundColor(Color.argb(255, 0, 122, 195));
		isReference.setBackgroundResource(R.drawable.bg_degrade_btn);
		isCorrespondance.setBackgroundResource(R.drawable.bg_degrade_btn);
		
		vehicule_txt.setTextColor(Color.WHITE);
		reference_txt.setTextColor(Color.argb(255, 0, 122, 195));
		corresp_txt.setTextColor(Color.argb(255, 0, 122, 195));
		
		
		//---------------------------    Filling vehicule tab  --------------------------------------//
		
		List<VehiculeMoteur> vehiculeliste = rechercheManager.recupvehicule(mWord, offset, displayCount);
		
	    LinearLayout	lv_vehicule = findViewById(R.id.lv_vehicule);
	    lv_vehicule.removeAllViews();
	    
	  	
		for (int i=0;i<vehiculeliste.size();i++){
			
			LayoutInflater inflater = this.getLayoutInflater(); 
			vehiculeRow = inflater.inflate(R.layout.search_row_vehicule, null);
			
			final int index = i;
			vehiculeRow.setOnClickListener(new View.OnClickListener()
		    {
				 
		        public void onClick(View v)
		        {
		        	// Opens pageVehicule2 with the row's brand and model as extras; the motor
		        	// details shown in the row are not passed.
		        	session.setPage("RechercheACtivity");
		        	Intent intent = new Intent(RechercheActivity.this,pageVehicule2.class);
					intent.putExtra("REF_MARQUE",String.valueOf(vehiculeliste.get(index).getMarque()));
					intent.putExtra("REF_MODELE", String.valueOf(vehiculeliste.get(index).getModele()));
					startActivity(intent);
		        	
		        }
		    });
			
			// Each text view of the row gets the matching VehiculeMoteur value, and the start
			// value fills the date view.
			TextView Modele = vehiculeRow.findViewById(R.id.Modele);
			Modele.setText(vehiculeliste.get(i).getModele());
			
			TextView marque = vehiculeRow.findViewById(R.id.marque);
			marque.setText(vehiculeliste.get(i).getMarque());
			
			TextView moteur = vehiculeRow.findViewById(R.id.Moteur);
			moteur.setText(vehiculeliste.get(i).getMoteur());
			
			TextView cylindree = vehiculeRow.findViewById(R.id.cylindree);
			cylindree.setText(vehiculeliste.get(i).getCylindree());
			
			TextView puissance = vehiculeRow.findViewById(R.id.puissance);
			puissance.setText(vehiculeliste.get(i).getPuissance());
			
			TextView date = vehiculeRow.findViewById(R.id.date);
			date.setText(vehiculeliste.get(i).getDebut());
			
			lv_vehicule.addView(vehiculeRow, i);
			}
		
		
	}
	
	/**
	 * Shows and highlights the correspondance tab and rebuilds its list. Unlike the other two
	 * affiche methods it uses the view fields, so it may only run after onCreate has assigned
	 * referenceLayout, vehiculeLayout and correspondanceLayout; only the correspondance tab
	 * listener calls it.
	 */
	public void afficheCorrespondance(){
		correspondanceList.setVisibility(View.VISIBLE);
		vehiculeList.setVisibility(View.GONE);
		referenceList.setVisibility(View.GONE);
			
		correspondanceLayout.setBackgroundColor(Color.argb(255, 0, 122, 195));
		referenceLayout.setBackgroundResource(R.drawable.bg_degrade_btn);
		vehiculeLayout.setBackgroundResource(R.drawable.bg_degrade_btn);
		
		correspondanceLabel.setTextColor(Color.WHITE);
		referenceLabel.setTextColor(Color.argb(255, 0, 122, 195));
		vehiculeLabel.setTextColor(Color.argb(255, 0, 122, 195));
		
		//---------------------------    Filling correspondance tab  --------------------------------------//
		
		List<Correspondance> correspondancesListe = rechercheManager.recupCorrespondance(mWord, offset, displayCount);
		
	    LinearLayout	lv_correspondance = findViewById(R.id.lv_corresp);
	    lv_correspondance.removeAllViews();
	    for (int i=0;i<correspondancesListe.size();i++){
			
			LayoutInflater inflater = this.getLayoutInflater(); 
			correspondanceRow = inflater.inflate(R.layout.search_row_corresp, null);
			final int index = i;
			correspondanceRow.setOnClickListener(new View.OnClickListener()
		    {
				 
		        public void onClick(View v)
		        {
		        	
		        	// A cross-reference with an empty ref has no technical sheet to open, so the
		        	// tap does nothing.
		        	if (!correspondancesListe.get(index).getRef().equals("")){
		    			session.setPage("RechercheACtivity");
		    			Intent intent = new Intent(RechercheActivity.this,ficheTechnique.class);
		    			intent.putExtra("REF_FILTRE", String.valueOf(correspondancesListe.get(index).getRef()));
		    			startActivity(intent);
		    		}
		        	
		        }
		    });
			// An empty brand hides the brand block, and an empty brand reference hides the
			// replacement line, instead of showing blank labels.
			if (correspondancesListe.get(i).getMarque().equals("")) {
			    	LinearLayout marqueLt = correspondanceRow.findViewById(R.id.marque_lt);
			    	marqueLt.setVisibility(View.GONE);
			    }
			if (correspondancesListe.get(i).getRefMarque().equals("")) {
			    	LinearLayout remplace = correspondanceRow.findViewById(R.id.remplace_le);
			    	remplace.setVisibility(View.GONE);
			    }
			TextView filtre = correspondanceRow.findViewById(R.id.filtre);
			filtre.setText(correspondancesListe.get(i).getRef());
			
			// Same load-then-read sequence on filtreManager as in afficheReference, adding the
			// alert icon for status "NC".
			filtreManager.recupDonnee(correspondancesListe.get(i).getRef());
			if (filtreManager.getValnStatut().equals("NC"))
			{
				filtre.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_alert, 0);
			}
			
			TextView marque = correspondanceRow.findViewById(R.id.marque);
			marque.setText(correspondancesListe.get(i).getMarque());
			
			TextView ref_marque = correspondanceRow.findViewById(R.id.ref_marque);
			ref_marque.setText(correspondancesListe.get(i).getRefMarque());
			
			lv_correspondance.addView(correspondanceRow, i);
		}
	    
	}
	/**
	 * Fetches each tab's complete, unpaged result list only to count it, keeps the counts in the
	 * count fields and writes them in parentheses on the tab headers, e.g. "(120)". onCreate calls
	 * it before any paging decision, because displayCount and the "more" button's visibility
	 * derive from these counts.
	 */
	public void btn_text(){

		List<Filtre> referenceliste = rechercheManager.showReference(mWord);
			referenceCount= referenceliste.size();
		TextView nbr_ref = findViewById(R.id.nbr_ref);
			nbr_ref.setText("(" + referenceCount + ")");
		
		
	    List<Correspondance>correspondancesListe = rechercheManager.showCorrespondance(mWord);
    		correspondanceCount = correspondancesListe.size();
    	TextView nbr_corresp = findViewById(R.id.nbr_corresp);
			nbr_corresp.setText("(" + correspondanceCount + ")");
		
		 List<VehiculeMoteur> vehiculeliste = rechercheManager.showvehicule(mWord);
		 	vehiculeCount= vehiculeliste.size();
		 TextView nbr_vehicule = findViewById(R.id.nbr_vehicule);
			 nbr_vehicule.setText("(" + vehiculeCount + ")");
		}
	/**
	 * Adds the next page of cross-references for the "more" button without clearing the list; the
	 * button listener sets offset and displayCount first.
	 */
	public void  moreCorrespondance(){
		List<Correspondance> correspondancesListe = rechercheManager.recupCorrespondance(mWord, offset, displayCount);
		
	    LinearLayout	lv_correspondance = findViewById(R.id.lv_corresp);
	    for (int i=0;i<correspondancesListe.size();i++){
			
			LayoutInflater inflater = this.getLayoutInflater(); 
			correspondanceRow = inflater.inflate(R.layout.search_row_corresp, null);
			final int index = i;
			correspondanceRow.setOnClickListener(new View.OnClickListener()
		    {
				 
		        public void onClick(View v)
		        {
		        	if (!correspondancesListe.get(index).getRef().equals("")){
		        	session.setPage("RechercheACtivity");
		        	Intent intent = new Intent(RechercheActivity.this,ficheTechnique.class);
					intent.putExtra("REF_FILTRE", String.valueOf(correspondancesListe.get(index).getRef()));
					startActivity(intent);
		        	}
		        }
		    });
			
			TextView filtre = correspondanceRow.findViewById(R.id.filtre);
			filtre.setText(correspondancesListe.get(i).getRef());
			
			TextView marque = correspondanceRow.findViewById(R.id.marque);
			marque.setText(correspondancesListe.get(i).getMarque());
			
			TextView ref_marque = correspondanceRow.findViewById(R.id.ref_marque);
			ref_marque.setText(correspondancesListe.get(i).getRefMarque());
			
			// addView at i puts the new rows at positions 0 to n-1, ahead of rows already in the
			// list; the button listener scrolls the view to the top before calling this.
			lv_correspondance.addView(correspondanceRow, i);
		}
	    
	}
	/**
	 * Reference counterpart of moreCorrespondance: the same row building as afficheReference, but
	 * rows are added to the existing list instead of replacing it.
	 */
	public void moreReference(){
		List<Filtre> referenceFiltre = rechercheManager.recupReference(mWord, offset, displayCount);
		
	    LinearLayout	lv_reference = findViewById(R.id.lv_reference);
	    
	  	
		for (int i=0;i<referenceFiltre.size();i++){
						
			LayoutInflater inflater = this.getLayoutInflater(); 
			referenceRow = inflater.inflate(R.layout.search_row_refererence, null);
			final int index = i;
			referenceRow.setOnClickListener(new View.OnClickListener()
		    {
				 
		        public void onClick(View v){
		      
		        	session.setPage("RechercheACtivity");
		        	Intent intent = new Intent(RechercheActivity.this,ficheTechnique.class);
					intent.putExtra("REF_FILTRE", String.valueOf(referenceFiltre.get(index).getRef()));
					startActivity(intent);
		        	
		        }
		    });
			
			TextView ref = referenceRow.findViewById(R.id.filtre);
			ref.setText(String.valueOf(referenceFiltre.get(i).getRef()));
			filtreManager.recupDonnee(referenceFiltre.get(i).getRef());
			if (filtreManager.getValnStatut().equals("NC"))
			{
				ref.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_alert, 0);
			}
			
			TextView repere = referenceRow.findViewById(R.id.repere);
			if(referenceFiltre.get(i).getRepere().equals("A")) repere.setText("Filtre a Air");
			else if (referenceFiltre.get(i).getRepere().equals("C")) repere.setText("Filtre a Habitacle");
			else if (referenceFiltre.get(i).getRepere().equals("G")) repere.setText("Filtre a Gasoile");
			else if (referenceFiltre.get(i).getRepere().equals("L")) repere.setText("Filtre a Huile");
			else if (referenceFiltre.get(i).getRepere().equals("H")) repere.setText("Filtre a Hydraulique");
			else if (referenceFiltre.get(i).getRepere().equals("P")) repere.setText("Filtre a Essence");
	
	
			TextView remplaceLe = referenceRow.findViewById(R.id.statut);
			String remplacement;
			if(referenceFiltre.get(i).getStatut().equals("A")){
				remplacement="Abandonnée le "  +referenceFiltre.get(i).getDate() ;
				remplaceLe.setText(remplacement.toString());
			}else
				if(referenceFiltre.get(i).getStatut().equals("D")){
					LinearLayout remplacele = referenceRow.findViewById(R.id.remplace_le);
					remplacele.setVisibility(View.GONE);
				}
				else{
					String statut =referenceFiltre.get(i).getStatut();
					if (statut.length()== 2){
						remplacement="Remplacé par "  + statut.replace("R SGP", " ") + " le " +referenceFiltre.get(i).getDate() ;
					}else
						remplacement="Remplacé par "  + statut.replace("R ", " ") + " le " +referenceFiltre.get(i).getDate() ;
					remplaceLe.setText(remplacement);
				}
			
			lv_reference.addView(referenceRow, i);
		}
	}

	/**
	 * Vehicle counterpart: adds the page at offset with displayCount rows to the existing vehicle
	 * list.
	 */
	public void moreVehicule(){
		List<VehiculeMoteur> vehiculeliste = rechercheManager.recupvehicule(mWord, offset, displayCount);
		
	    LinearLayout	lv_vehicule = findViewById(R.id.lv_vehicule);
	    
	  	
		for (int i=0;i<vehiculeliste.size();i++){
			
			LayoutInflater inflater = this.getLayoutInflater(); 
			vehiculeRow = inflater.inflate(R.layout.search_row_vehicule, null);
			
			final int index = i;
			vehiculeRow.setOnClickListener(new View.OnClickListener()
		    {
				 
		        public void onClick(View v)
		        {
		        	session.setPage("RechercheACtivity");
		        	Intent intent = new Intent(RechercheActivity.this,pageVehicule2.class);
					intent.putExtra("REF_MARQUE",String.valueOf(vehiculeliste.get(index).getMarque()));
					intent.putExtra("REF_MODELE", String.valueOf(vehiculeliste.get(index).getModele()));
					startActivity(intent);
		        	
		        }
		    });
			
			TextView Modele = vehiculeRow.findViewById(R.id.Modele);
			Modele.setText(vehiculeliste.get(i).getModele());
			
			TextView marque = vehiculeRow.findViewById(R.id.marque);
			marque.setText(vehiculeliste.get(i).getMarque());
			
			TextView moteur = vehiculeRow.findViewById(R.id.Moteur);
			moteur.setText(vehiculeliste.get(i).getMoteur());
			
			TextView cylindree = vehiculeRow.findViewById(R.id.cylindree);
			cylindree.setText(vehiculeliste.get(i).getCylindree());
			
			TextView puissance = vehiculeRow.findViewById(R.id.puissance);
			puissance.setText(vehiculeliste.get(i).getPuissance());
			
			TextView date = vehiculeRow.findViewById(R.id.date);
			date.setText(vehiculeliste.get(i).getDebut());
			
			lv_vehicule.addView(vehiculeRow, i);
			}
	}	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recherche);
		// Devices with a small or normal screen size class are locked to portrait; larger screens
		// keep free rotation.
		if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_NORMAL || (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_SMALL){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		//partie pour gerer le bouton retour
		this.backButton = super.findViewById(R.id.retourbtn);
		// The back button and the title both just finish the activity, returning to the caller.
		// Both are then made invisible, so these listeners only matter if they are shown again.
		this.backButton.setOnClickListener(new OnClickListener() {
	         public void onClick(View v) {
	        	 finish();
	         }
		});
		
		this.titleView = super.findViewById(R.id.textGrandTitre);
		this.titleView.setOnClickListener(new OnClickListener() {
	         public void onClick(View v) {
	        	 finish();
	         }
		});
		backButton.setVisibility(View.INVISIBLE);
		titleView.setVisibility(View.INVISIBLE);
		scrollBase = super.findViewById(R.id.scrollBase);
		// langageManager and session must exist before traduction, which reads the language from
		// Session and the labels from langageManager.
		langageManager = new LangageManager( this.getApplicationContext() );
		langageManager.open();
		
		session = new Session(this.getApplicationContext());
		if (session.getlangue().equals(null)){
			session.setlangue("FR");
		}
		
		this.traduction();
		
		
		// Both managers are opened before btn_text and the first affiche call, which query them;
		// onDestroy closes them.
		filtreManager = new FiltreManager(this);
		filtreManager.open();
		
		rechercheManager = new RechercheManager(this.getApplicationContext());
		rechercheManager.open();
		
		Intent i = getIntent();
		mWord = i.getStringExtra(EXTRA_WORD);
		// searchGeneralField and backButton are not declared here, so they come from BaseActivity;
		// the search box is prefilled with the word.
		searchGeneralField = super.findViewById(R.id.searchGeneral);
		searchGeneralField.setText(mWord);		
		
		referenceList = findViewById(R.id.lv_reference);	
		vehiculeList = findViewById(R.id.lv_vehicule);	
		correspondanceList = findViewById(R.id.lv_corresp);		
		

		correspondanceLabel= findViewById(R.id.txt_correspondance);	
		referenceLabel= findViewById(R.id.txt_reference);	
		vehiculeLabel= findViewById(R.id.txt_vehicule);
		
		
		// The reference tab is the default; the check further down switches to vehicles when there
		// are no references.
		isReferenceTab = true;
		isVehiculeTab = false;
		isCorrespondanceTab = false;
		
		offset= 0;
		
		moreButton= findViewById(R.id.more);
		
		// Counts come first, because every displayCount choice below compares them with the page
		// size 50.
		btn_text();
		//logique d'affichage a partir d'ici  ----------------------------------- affichage
		LinearLayout lv_reference = findViewById(R.id.lv_reference);
				lv_reference.setVisibility(View.VISIBLE);
		// Fewer than 50 results fit in one page, so displayCount is the count and there is no
		// "more" button. Otherwise the first 50 are shown and the button appears.
		if (referenceCount < 50){
			displayCount = referenceCount ;
			
			this.afficheReference();
			moreButton.setVisibility(View.GONE);
		}
		else{
			displayCount =50;
			
			this.afficheReference();
			moreButton.setVisibility(View.VISIBLE);
		}
		nextLimit =50;
		
		
		//CLick on tabs
		referenceLayout = findViewById(R.id.layout_reference);	
		vehiculeLayout = findViewById(R.id.layout_vehicule);
		correspondanceLayout = findViewById(R.id.layout_correspondances);
		
		// Each tab header resets paging to the first page. The flags select the tab, offset goes
		// back to 0, displayCount becomes the smaller of count and 50, nextLimit becomes 50, and
		// the tab's affiche method rebuilds its list.
		referenceLayout.setOnClickListener(new View.OnClickListener()
	    {
	        public void onClick(View v)
	        {
	        	isReferenceTab = true;
	    		isVehiculeTab = false;
	    		isCorrespondanceTab = false;
	    		offset = 0;
	    		
	    			if(referenceCount <50){
	    				displayCount = referenceCount ;
	    				afficheReference();
	    				moreButton.setVisibility(View.GONE);
	    			}else{
	    				displayCount = 50;
	    				afficheReference();
	    				moreButton.setVisibility(View.VISIBLE);
	    			}
	    				nextLimit = 50;
	    					
	    			
	        }
	    });
		
		vehiculeLayout.setOnClickListener(new View.OnClickListener()
	    {
	        public void onClick(View v)
	        {
	        	isReferenceTab = false;
	    		isVehiculeTab = true;
	    		isCorrespondanceTab = false;
	    		offset =0;
	    		if(vehiculeCount <50){
    				displayCount = vehiculeCount ;
    				afficheVehicule();
    				moreButton.setVisibility(View.GONE);
    			}else{
    				displayCount = 50;
    				afficheVehicule();
    				moreButton.setVisibility(View.VISIBLE);
    			}
    				nextLimit = 50;
	        	
	        }
	    });
		
		correspondanceLayout.setOnClickListener(new View.OnClickListener()
	    {
	        public void onClick(View v)
	        {
	        	isReferenceTab = false;
	    		isVehiculeTab = false;
	    		isCorrespondanceTab = true;
	    		offset =0;
	    			if (correspondanceCount <50){
	    				displayCount = correspondanceCount ;
	    				afficheCorrespondance();
	    				moreButton.setVisibility(View.GONE);
	    			
	    			}else{
	    				displayCount =50;
	    				afficheCorrespondance();
	    				moreButton.setVisibility(View.VISIBLE);
	    			}
	    				nextLimit=50;
	    			
	        	

	        }
	    });
		
		// Picks the tab shown at start. With no references the vehicle tab is filled instead;
		// otherwise the reference tab is rebuilt with the same 50-row rule. afficheReference
		// clears its list first, so the earlier call leaves no duplicates.
		if(referenceCount==0){
			Log.d("Reference", "ref_"+String.valueOf(referenceCount));
			isReferenceTab = false;
			isVehiculeTab = true;
			if(vehiculeCount>=50){
				displayCount= 50;
				this.afficheVehicule();
				moreButton.setVisibility(View.VISIBLE);
			}else{
				displayCount= vehiculeCount;
				this.afficheVehicule();
				moreButton.setVisibility(View.GONE);
			}
			
		}else{
			
			if(referenceCount>=50){
				displayCount= 50;
				this.afficheReference();
				moreButton.setVisibility(View.VISIBLE);
			}else{
				displayCount= referenceCount;
				this.afficheReference();
				moreButton.setVisibility(View.GONE);
			}
				
		}
		nextLimit = 50;
		
		//        ---------------------- partie boutton ---------------------------       --/
		
		moreButton.setOnClickListener(new View.OnClickListener()
	    {
	        public void onClick(View v)
	        {
	        	// Each tap moves one page forward: offset and nextLimit both grow by 50 before the
	        	// active tab is checked.
	        	scrollBase.fullScroll(ScrollView.FOCUS_UP);
	        	offset= offset + 50;
	        	nextLimit= nextLimit +50;
	        		if(isReferenceTab){
	        			// When the new limit passes the total, only the remainder is fetched and
	        			// the button hides. With 120 results on the third page, nextLimit is 150,
	        			// so displayCount = 120 - (150 - 50) = 20. Otherwise displayCount keeps
	        			// the 50 set by the tab or by onCreate.
	        			if(nextLimit > referenceCount){
	        				
	        				displayCount = referenceCount - (nextLimit-50);
	        				moreButton.setVisibility(View.GONE);
	    					
	        				
	        			}
	        			moreReference();
	        		}else
	        			if(isCorrespondanceTab){
	            			if(nextLimit > correspondanceCount){
	            				
	            				displayCount = correspondanceCount - (nextLimit-50);
	            				moreButton.setVisibility(View.GONE);
	        					
	            				
	            			}
	            			moreCorrespondance();
	            		}else
	            			if(isVehiculeTab){
	            				if(nextLimit > vehiculeCount){
	            					
	            					displayCount = vehiculeCount - (nextLimit-50);
	            					moreButton.setVisibility(View.GONE);
	        					
	            				}
	                			moreVehicule();
	                		} 
	        	
	        }
	    });
		
		
		
		
		
	}
	
	/**
	 * Called for touches that no view inside the activity consumed. It hides the soft keyboard
	 * from whichever view holds focus and returns true to mark the touch as handled.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {	
		/** partie pour gérer la disparition du clavier */
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when nothing has focus, so the window token is only read when
        // there is a focused view.
        if (getCurrentFocus() != null && imm!= null)
        {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return true;
    }

	/**
	 * Closes the three managers opened in onCreate; each close matches one open call there.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		langageManager.close();
		filtreManager.close();
		rechercheManager.close();
	}
	
	/**
	 * Sets the three tab labels from langageManager, looked up by numeric text id in the session
	 * language, which is passed as both language arguments. It needs session and langageManager to
	 * be set, so onCreate calls it right after creating them.
	 */
	public void traduction(){
		String langue = session.getlangue();
		
		TextView reference_txt= findViewById(R.id.txt_reference);
		TextView vehicule_txt= findViewById(R.id.txt_vehicule);
		TextView correspondance_txt= findViewById(R.id.txt_correspondance);
		
		reference_txt.setText( langageManager.insererTexte( 188, langue, langue ).toString() );
		vehicule_txt.setText( langageManager.insererTexte( 18, langue, langue ).toString() );
		correspondance_txt.setText( langageManager.insererTexte( 185, langue, langue ).toString() );
		
	}
}
