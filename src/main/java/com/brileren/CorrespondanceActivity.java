/*
 * Lets the user find cross-references between filter references in two ways: pick a brand and then
 * one of its references in two chained spinners, or type a reference and search. Picking a brand
 * fills the reference spinner from correspondanceManager. Picking a reference, or running a typed
 * search through rechercheReference, rebuilds the lv list with one inflated row per
 * Correspondance. Each row shows the brand, the brand reference, the ref and the comment. It shows
 * an alert icon when filtreManager reports status NC for that ref, and opens ficheTechnique with
 * REF_FILTRE. The screenLayout overlay follows the soft keyboard, so a tap outside the input can
 * dismiss it.
 */
package com.brileren;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brileren.model.Correspondance;
import com.brileren.model.CorrespondanceManager;
import com.brileren.model.FiltreManager;
import com.brileren.model.LangageManager;
import com.brileren.model.Session;

import java.util.List;

public class CorrespondanceActivity extends BaseActivity {
	TextView noResultText;
	TextView grandTitre;
	LinearLayout screenLayout;
	EditText searchInput;
	Button searchButton;
	/**
	 * spinnerMarque lists brands and spinnerReference lists the references of the chosen brand;
	 * both adapters put the translated text 33 at index 0 as a placeholder entry.
	 */
	Spinner spinnerMarque, spinnerReference;

	/**
	 * Written by the brand listener and read by the reference listener for recupCatalogue, so a
	 * reference query always uses the last brand selected.
	 */
	String selectedMarque;

	LangageManager langageManager;
	CorrespondanceManager correspondanceManager;
	FiltreManager filtreManager;

	Session session; 

	/**
	 * Overwritten for every inflated row; the click handlers do not read it, they capture the list
	 * and a final index instead.
	 */
	View currentRow;

	/**
	 * Shared by both search triggers: each writes it before calling rechercheReference, which
	 * reads it instead of taking a parameter.
	 */
	String searchedReference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_correspondance);

		// Small and normal screens are locked to portrait; large and xlarge screens keep free
		// rotation.
		if (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) || ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL))

		{

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		}

		langageManager = new LangageManager(this);

		session = new Session(getApplicationContext());

		// The language must be set before traduction, because every label lookup passes the
		// session language.
		if(session.getlangue() == null)
		{
			session.setlangue("FR");
		}

		traduction();

		filtreManager = new FiltreManager(this);

		LinearLayout trouverMesFiltres = super.findViewById(R.id.zoneRecherche);
		// The zoneRecherche block is not used on this screen and is removed from the layout.
		trouverMesFiltres.setVisibility(View.GONE);

		backButton = super.findViewById(R.id.retourbtn);
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		grandTitre = super.findViewById(R.id.textGrandTitre);
		grandTitre.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		// Both views are wired to finish but start invisible on this screen.
		backButton.setVisibility(View.INVISIBLE);
		grandTitre.setVisibility(View.INVISIBLE);

		//initilisation bdd correspondance
		correspondanceManager= new CorrespondanceManager(this);

		// Must run before the spinner listener is attached below; addItemsOnSpinnerMarque looks the
		// spinner up itself, so the order still holds if it moves.
		addItemsOnSpinnerMarque();

		// add listener on first spinner
		spinnerMarque = findViewById(R.id.spinner1RC);
		spinnerMarque.setOnItemSelectedListener(new MarqueOnItemSelectedListener());

		// add listener on second spinner
		spinnerReference = findViewById(R.id.spinner2RC);
		spinnerReference.setOnItemSelectedListener(new ReferenceOnItemSelectedListener());	

		screenLayout = super.findViewById(R.id.ecran); // définition de bloc correspondant au fond de l'écran
		searchInput =	findViewById(R.id.saisieRC); // définition du champ de saisie de n° de référence
		searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(final View v, final boolean hasFocus)
			{
				// Shows the overlay while the input has focus and hides it when focus leaves.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (hasFocus)
						{
							screenLayout.setVisibility(View.VISIBLE);
						}
						else
						{
							screenLayout.setVisibility(View.GONE);
						}
					}
				});
			}
		});
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, final int actionId, final KeyEvent event)
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						String langue = session.getlangue();
						// Only this keyboard path upper-cases the input, so typing "ab12" searches
						// "AB12".
						searchedReference = String.valueOf(searchInput.getText()).toUpperCase();
						if(searchedReference.isEmpty())
						{
							// An empty input shows text 1015 as a toast and runs no search.
							Toast.makeText(getApplicationContext(), langageManager.insererTexte(1015, langue, langue).toString(), Toast.LENGTH_SHORT).show();
						}
						else
						{
							// The new thread only posts back to the UI thread, so
							// rechercheReference and its view changes still run on the UI thread,
							// where views must be touched.
							Thread t = new Thread()
							{
								@Override
								public void run()
								{
									runOnUiThread(new Runnable()
									{
										@Override
										public void run()
										{
											screenLayout.setVisibility(View.GONE);
											rechercheReference();
										}
									});	
								};
							};
							t.start(); 
						}	
					}
				});

				// Returning false leaves the editor action unconsumed, so the default handling of
				// the IME action still takes place.
				return false;
			}
		});
		searchInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				Rect r = new Rect();
				searchInput.getWindowVisibleDisplayFrame(r);
				int screenHeight = searchInput.getRootView().getHeight();

				// r.bottom is the position above soft keypad or device button.
				// if keypad is shown, the r.bottom is smaller than that before.
				int keypadHeight = screenHeight - r.bottom;

				// Worked case: root height 2000 px and visible bottom 1200 give keypad 800, above
				// 300 (15 %), so the overlay shows; a 100 px navigation bar alone stays under the
				// threshold and hides it.
				if (keypadHeight > screenHeight * 0.15)
				{
					// keyboard is opened
					screenLayout.setVisibility(View.VISIBLE);
				}
				else
				{
					// keyboard is closed
					screenLayout.setVisibility(View.GONE);
				}
			}
		});
		screenLayout.setOnClickListener(new View.OnClickListener() // lorsque l'on clique sur l'écran
		{
			@Override
			public void onClick(View v)
			{
				// Focus can be absent, so both the focused view and the service are null-checked
				// before the keyboard is hidden.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if((getCurrentFocus() != null) && (imm != null))
				{
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				}

				screenLayout.setVisibility(View.GONE);	// on cache le fond de l'écran
			}
		});

		noResultText = findViewById(R.id.ref_inc); //définition du bloc affichant le message d'absence de résultat 

		// bouton pour lancer une recherche si saisie n'est pas vide
		searchButton = findViewById(R.id.search_reference);
		searchButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Unlike the keyboard action, the text is used as typed, without upper-casing.
				searchedReference = String.valueOf(searchInput.getText());
				String langue = session.getlangue();
				if(searchedReference.isEmpty())
				{
					Toast.makeText(getApplicationContext(), langageManager.insererTexte(1015, langue, langue).toString(), Toast.LENGTH_SHORT).show();
				}
				else
				{
					rechercheReference();
				}

			}
		});



	}

	public class MarqueOnItemSelectedListener implements AdapterView.OnItemSelectedListener{
		 
		/**
		 * The Spinner also reports its initial selection, so this runs once at start with the
		 * placeholder text as the brand.
		 */
		public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
			
			String marque = parent.getItemAtPosition(pos).toString();
			selectedMarque = marque;
			// A close() call precedes every correspondanceManager and filtreManager query in this
			// file, and this listener follows the same pattern.
			correspondanceManager.close();
			//Remplissage des valeur de la liste deroulante
			List<String> key_reference = correspondanceManager.getKeyReference(marque);
			String langue = session.getlangue();
			// Inserting the placeholder at index 0 makes the reference spinner open on a
			// non-reference entry.
			key_reference.add(0,langageManager.insererTexte(33, langue, langue).toString());
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(CorrespondanceActivity.this,R.layout.spinner,key_reference);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinnerReference.setAdapter(dataAdapter);
		}

		public void onNothingSelected(AdapterView<?> parent) {
			correspondanceManager.close();

		}

	}
	public class ReferenceOnItemSelectedListener implements AdapterView.OnItemSelectedListener{
		

		public void onItemSelected(AdapterView<?> parent,View view,int pos, long id){
			
			String reference = parent.getItemAtPosition(pos).toString();
			LinearLayout filter_result = findViewById(R.id.blocFiltre);
			noResultText.setVisibility(View.GONE);
			String langue = session.getlangue();
			// When the placeholder is selected, the result block is hidden; the catalogue query
			// below still runs with the placeholder string.
			if(reference.equals(langageManager.insererTexte(33, langue, langue).toString()))
			{
				filter_result.setVisibility(View.GONE);
			}
			else
			{
				filter_result.setVisibility(View.VISIBLE);
			}

			correspondanceManager.close();
			final List<Correspondance> referenceList = correspondanceManager.recupCatalogue(selectedMarque,reference);
			final LinearLayout lv = findViewById(R.id.lv);
			// Old rows are removed first, so repeated selections replace the list instead of
			// stacking rows.
			lv.removeAllViews(); //vider la liste avant d'inserer les lignes
			for (int i=0;i<referenceList.size();i++)
			{
				currentRow=getLayoutInflater().inflate(R.layout.row_item_corresp,null); //creation d'une ligne
				TextView nomMarque = currentRow.findViewById(R.id.nomMarque);
				TextView nomREF = currentRow.findViewById(R.id.nomREF);
				TextView pfx = currentRow.findViewById(R.id.pfx);
				TextView comment = currentRow.findViewById(R.id.comment);
				final TextView icon_alert = currentRow.findViewById(R.id.icon_alert);

				// This final copy of i lets each row's handler open its own entry; both the
				// affichage zone and the pfx text open the same ref.
				final int position = i;
				// Lorsqu'on clique sur la zone d'affichage, on redirige vers la fiche technique
				LinearLayout FTaffichage =currentRow.findViewById(R.id.affichage);
				FTaffichage.setOnClickListener(new View.OnClickListener()
				{


					@Override
					public void onClick(View v)
					{
						Intent intent = new Intent(getApplicationContext(),ficheTechnique.class);
						intent.putExtra("REF_FILTRE",referenceList.get(position).getRef());
						session.setPage("CorrespondanceActivity");
						startActivity(intent);	

					}


				});

				nomMarque.setText(referenceList.get(i).getMarque());
				nomREF.setText(referenceList.get(i).getRefMarque());
				pfx.setText(referenceList.get(i).getRef());
				filtreManager.close();
				// The status is read right after recupDonnee is called with this row's ref, so the
				// two calls must stay in this order.
				filtreManager.recupDonnee(referenceList.get(i).getRef());
				// Statut NC : affichage de l'icône d'alerte
				if ("NC".equalsIgnoreCase(filtreManager.getValnStatut()))
				{
					icon_alert.setVisibility(View.VISIBLE);
				}

				final int pos_ligne = i;
				// Lorsqu'on clique sur le PFX, on redirige vers la fiche technique
				pfx.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Intent intent = new Intent(getApplicationContext(), ficheTechnique.class);
						intent.putExtra("REF_FILTRE", referenceList.get(pos_ligne).getRef());
						session.setPage("CorrespondanceActivity");
						startActivity(intent);
					}
				});

				comment.setText(referenceList.get(i).getComment());

				// Because lv was emptied above, inserting at index i keeps the rows in list order.
				lv.addView(currentRow,i); //inserer la ligne dans la liste
			}
			
			correspondanceManager.close();
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Fills the brand spinner from getKeyMarque plus the placeholder; correspondanceManager,
	 * session and langageManager must already exist.
	 */
	public void addItemsOnSpinnerMarque() {

		spinnerMarque = findViewById(R.id.spinner1RC);
		correspondanceManager.close();
		List<String> key_marque = correspondanceManager.getKeyMarque(); //récupere les marques
		String langue = session.getlangue();
		key_marque.add(0,langageManager.insererTexte(33, langue, langue).toString());
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,R.layout.spinner,key_marque);	//ArrayAdapter = Adapter permettant de relier un tableau de string avec au layout type
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerMarque.setAdapter(dataAdapter); //Remplissage des données avec les informations contenu dans la BDD
	}





	@Override

	public boolean onTouchEvent(MotionEvent event){

		InputMethodManager imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if((getCurrentFocus() != null) && (imm != null))
		{
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}

		return true;

	}
	// ----------------------------Partie Recherche-------------------------------------------------
	/**
	 * lacement de la recherche du filtre  
	 */
	public void rechercheReference()
	{
		String langue = session.getlangue();
		correspondanceManager.close();
		final List<Correspondance> referenceList = correspondanceManager.recupReference(searchedReference);
		final LinearLayout filter_result = findViewById(R.id.blocFiltre);
		final LinearLayout lv = findViewById(R.id.lv);
		lv.removeAllViews();
		if(referenceList.size() ==0)
		{
			filter_result.setVisibility(View.GONE);
			noResultText.setVisibility(View.VISIBLE);
			noResultText.setText("-->"+ langageManager.insererTexte(96,langue,langue));
		}
		else if (referenceList.size()>0)
		{
			filter_result.setVisibility(View.VISIBLE);
			noResultText.setVisibility(View.GONE);

			for(int i =0;i<referenceList.size();i++)
			{
				currentRow=getLayoutInflater().inflate(R.layout.row_item_corresp,null); //creation d'une ligne
				TextView nomMarque = currentRow.findViewById(R.id.nomMarque);
				TextView nomREF = currentRow.findViewById(R.id.nomREF);
				TextView pfx = currentRow.findViewById(R.id.pfx);
				TextView comment = currentRow.findViewById(R.id.comment);
				final TextView icon_alert = currentRow.findViewById(R.id.icon_alert);

				nomMarque.setText(referenceList.get(i).getMarque());
				nomREF.setText(referenceList.get(i).getRefMarque());
				pfx.setText(referenceList.get(i).getRef());
				filtreManager.close();
				filtreManager.recupDonnee(referenceList.get(i).getRef());
				// Statut NC : affichage de l'icône d'alerte
				if ("NC".equalsIgnoreCase(filtreManager.getValnStatut()))
				{
						icon_alert.setVisibility(View.VISIBLE);
				}
				// The outer try covers only attaching the listener; the inner try catches failures
				// when starting ficheTechnique and shows the message as a long toast.
				try
				{
					final int position = i;
					pfx.setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v) {                	   
							try{
								Intent intent = new Intent(getApplicationContext(),ficheTechnique.class);
								intent.putExtra("REF_FILTRE",referenceList.get(position).getRef());
								session.setPage("CorrespondanceActivity");
								startActivity(intent);	
							}
							catch (Exception e) {
								Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();

							}
						}
					});
				}
				catch (Exception e) {
					Toast.makeText(getApplicationContext(),"e0_"+e.getMessage(),Toast.LENGTH_LONG).show();
				}

				comment.setText(referenceList.get(i).getComment());
				lv.addView(currentRow,i); //inserer la ligne dans la liste
			}
		}
		correspondanceManager.close();
		filtreManager.close();
	}
	/**
	 * Mise en place de la traduction 
	 */
	public void traduction()
	{
		String langue = session.getlangue();
		grandTitre = super.findViewById(R.id.textGrandTitre);
		TextView titreBlocRC = findViewById(R.id.titreblocRC);
		TextView referenceBlocRC = findViewById(R.id.referenceBlocRC);
		TextView marqueBlocRC = findViewById(R.id.marqueBlocRC);
		TextView ouBlocRC = findViewById(R.id.ouBlocRC);
		TextView titrecolonnemarque = findViewById(R.id.titleMarque);
		TextView titreColonnereference = findViewById(R.id.titleReference);
		TextView titreColonnecomment = findViewById(R.id.titleComment);

		titreBlocRC.setText(langageManager.insererTexte(25, langue, langue).toString());
		referenceBlocRC.setText(langageManager.insererTexte(1, langue, langue).toString());
		marqueBlocRC.setText(langageManager.insererTexte(14, langue, langue).toString());
		ouBlocRC.setText(langageManager.insererTexte(117, langue, langue).toString());
		titrecolonnemarque.setText(langageManager.insererTexte(14, langue, langue).toString());
		titreColonnereference.setText(langageManager.insererTexte(30, langue, langue).toString());
		titreColonnecomment.setText(langageManager.insererTexte(7, langue, langue).toString());

	}

}
