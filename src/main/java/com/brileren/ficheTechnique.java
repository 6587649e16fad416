/*
 * Shows the technical sheet of one filter reference. onCreate takes the reference and repere from
 * the launching intent, fills the reference and brand spinners through FiltreManager, and wires
 * the search field, the search button and a background click that hides the keyboard. Choosing a
 * reference reloads that filter, loads its picture from a zip and fills the dimension rows
 * according to statut, repere and figBase. Choosing a brand rebuilds the engine and correspondence
 * lists. mReference is the state every path writes before it refills the spinners, state toggles
 * which panels show, and every label comes from LangageManager in the session language.
 */
package com.brileren;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.brileren.model.Commentaire;
import com.brileren.model.Correspondance;
import com.brileren.model.CorrespondanceManager;
import com.brileren.model.FiltreManager;
import com.brileren.model.LangageManager;
import com.brileren.model.Moteur;
import com.brileren.model.Session;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * backButton and grandTitleText are assigned in onCreate but not declared here, so they are
 * inherited fields from BaseActivity.
 */
public class ficheTechnique extends BaseActivity {

	/**
	 * Both spinners are looked up again inside addItemsOnSpinnerRef and addItemsOnSpinnerMarque,
	 * so these fields are null until the first of those calls.
	 */
	Spinner spinnerRef, spinnerMarque;
	/**
	 * Holds the engine row inflated last in the brand listener; each loop pass overwrites it.
	 */
	View moteurRow;
	/**
	 * traduction assigns most of these labels, and the reference listener reassigns faairText
	 * before it changes that label's text.
	 */
	TextView titleFicheTechnique, faairText, caracteristiquesText, markText, rechercheTitle,referenceText;
	/**
	 * Created in onCreate after the first traduction call; every spinner fill and data read goes
	 * through this instance.
	 */
	FiltreManager filtreManager;
	CorrespondanceManager correspondanceManager;
	EditText searchField;
	Button searchButton;
	LinearLayout ecranLayout;
	/**
	 * Holds the correspondence row inflated last; each pass of the brand listener's loop
	 * overwrites it.
	 */
	View correspondanceRow;
	/**
	 * The reference currently shown. The intent extra, the search field, the reference spinner and
	 * the statut link all write it, and the refresh methods and listeners read it.
	 */
	private String mReference;
	/**
	 * Read from the intent in onCreate and again in traduction, where it picks the faair label.
	 */
	private String mRepere;
	private Session session;
	private LangageManager langageManager;

	/**
	 * Intent extra keys that the launching screen sets. A missing extra leaves the matching field
	 * null.
	 */
	public static final String EXTRAS_REF = "REF_FILTRE";
	public static final String EXTRAS_REP = "REP_FILTRE";

	/**
	 * Loads "img_brileren/pfx/<ref>.jpg" from the expansion zip matching the installed version
	 * code, with patch version 0. Any failure, including a missing entry, is caught, so the caller
	 * receives null and must accept a null bitmap.
	 */
	public static Bitmap getBitmapExt(Context ctx, String ref) {
		// Stays null unless every step below succeeds.
		Bitmap bmp = null;
		try {
			int versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
			// The zip entry path is built from ref unchanged, so the lookup uses the same case and
			// characters as ref.
			InputStream is = APKExpansionSupport.getAPKExpansionZipFile(ctx, versionCode, 0)
					.getInputStream("img_brileren/pfx/" + ref +".jpg");
			// BitmapFactory returns null when the data cannot be decoded, and that null is
			// returned as is.
			bmp = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			// Every exception is only printed, so on any failure the method returns the null set
			// above.
			e.printStackTrace();
		}
		return bmp;
	}

	/**
	 * Rebuilds the brand spinner from the brands FiltreManager lists for mReference, so mReference
	 * must be set before this runs.
	 */
	public void addItemsOnSpinnerMarque() {
	

		spinnerMarque = findViewById(R.id.spinner4);

		filtreManager.close();
		// The list is computed for the current mReference; a reference with no brands gives an
		// empty spinner.
		List<String> listmarque = filtreManager.getlistmarque(mReference);



		// R.layout.spinner draws the closed spinner, and the platform dropdown layout draws the
		// open list.
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
				R.layout.spinner, listmarque);
		dataAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// A new adapter replaces the old one on every call, so earlier brand entries never pile
		// up.
		spinnerMarque.setAdapter(dataAdapter2);
	}


	/**
	 * Rebuilds the reference spinner with a placeholder at index 0 and then selects the entry
	 * equal to mReference.
	 */
	public void addItemsOnSpinnerRef() {	

		spinnerRef = findViewById(R.id.spinner3);

		filtreManager.close();
		List<String> list = filtreManager.getlistref();

		String lg = session.getlangue();
		// Text 33 becomes the first entry and shifts every reference down by one. The reference
		// listener spots this entry by comparing the item with the same text 33 and hides the
		// details.
		list.add(0, langageManager.insererTexte(33, lg ,lg).toString());

		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				R.layout.spinner, list);
		dataAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerRef.setAdapter(dataAdapter1);
		String compareValue = mReference;
		ArrayAdapter myAdap = (ArrayAdapter) spinnerRef.getAdapter(); //cast to an ArrayAdapter

		// ArrayAdapter.getPosition matches with equals. Given entries [text 33, "AB12", "CD34"]
		// and mReference "CD34", it returns 2; a reference not in the list gives -1.
		int spinnerPosition = myAdap.getPosition(compareValue);

		spinnerRef.setSelection(spinnerPosition);
		
	}

	/**
	 * Reloads the filter for mReference, refills both spinners, then writes the name, three
	 * dimensions and barcode into the header.
	 */
	public void changeDonnees() {
		filtreManager.close();
		// recupDonnee runs before the getValn getters below are read, and they return values for
		// this reference.
		filtreManager.recupDonnee(mReference);

		// The spinners are refilled after the reload so that the reference spinner's selection
		// follows the new mReference.
		addItemsOnSpinnerRef();
		addItemsOnSpinnerMarque();
		TextView txChiffre,nomFiltre, txH, txL, txla, txtGencod ;
		nomFiltre = findViewById(R.id.nomFiltre);
		txH = findViewById(R.id.txtHauteur);
		txL = findViewById(R.id.txLongueur);
		txla = findViewById(R.id.txLargeur);
		txChiffre = findViewById(R.id.txChiffre);
		 txtGencod=findViewById(R.id.txGencod) ;


		nomFiltre.setText(mReference);

		String lg = session.getlangue();

		// Here the label is joined to the value with no separator and " MM" is appended. The
		// reference listener later rewrites these rows with ": " and " mm" and picks different
		// values by repere and figBase.
		txH.setText(langageManager.insererTexte(120, lg ,lg).toString() + filtreManager.getValnHauteur() + " MM");
		txL.setText(langageManager.insererTexte(121, lg ,lg).toString() + filtreManager.getValnLongueur() + " MM");
		txla.setText(langageManager.insererTexte(125 ,lg ,lg).toString() + filtreManager.getValnLargeur() + " MM");
																										  
		// txGencod shows only the label text 152, and txChiffre below shows the barcode value.
		txtGencod.setText(langageManager.insererTexte(152  , lg ,lg).toString());
		txChiffre.setText(filtreManager.getValnGencode());
	}


	/**
	 * Builds the screen. The steps run in order because later steps use fields that earlier steps
	 * set.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {

	  	super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fiche_technique);

		// this code forces portrait for devices with less than a 7" screen
		if (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) || ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) ) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Request code 1 is the code onRequestPermissionsResult handles. The answer arrives later,
		// so the rest of onCreate goes on without waiting for it.
		ActivityCompat.requestPermissions(this,
				new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
				1);

		LinearLayout zoneRecherche = super.findViewById(R.id.zoneRecherche);

		// The search zone starts hidden, and nothing in this class shows it again.
		zoneRecherche.setVisibility(zoneRecherche.GONE);
		// langageManager and session must exist before traduction runs, because traduction reads
		// both.
		langageManager = new LangageManager(this);
		session = new Session(getApplicationContext());

		if(session.getlangue().equals(null))
		{
			session.setlangue("FR");

		}
		traduction();

		// Both header controls close the screen when clicked, but both are made invisible further
		// down.
		backButton = super.findViewById(R.id.retourbtn);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		traduction();
		grandTitleText = super.findViewById(R.id.textGrandTitre);
		grandTitleText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		backButton.setVisibility(TextView.INVISIBLE);
		grandTitleText.setVisibility(TextView.INVISIBLE); // hides header title

		// Either extra can be null when the launching intent does not set it.
		Intent intent = getIntent();
		// recovers reference selected in search
		mReference = intent.getStringExtra(EXTRAS_REF);
		mRepere = intent.getStringExtra(EXTRAS_REP);


		Log.d("MREF",mReference+"--"+mRepere);
		// The managers are created only after the traduction calls, which use neither of them.
		filtreManager = new FiltreManager(this);
		correspondanceManager = new CorrespondanceManager(this);

		filtreManager.close();
		//gets filter data from database
		filtreManager.recupDonnee(mReference);
		// spinnerRef and spinnerMarque are assigned only inside these fill methods, so the calls
		// must come before the listeners are attached below.
		addItemsOnSpinnerRef();
		addItemsOnSpinnerMarque();
		// changeDonnees reloads the same reference and fills both spinners again.
		changeDonnees();

		spinnerRef.setOnItemSelectedListener(new refOnItemSelectedListener());
		spinnerMarque.setOnItemSelectedListener(new marqueOnItemSelectedListener());

		// ecranLayout is shown when the search field gains focus and hidden by a click on the
		// background container.
		ecranLayout = super.findViewById(R.id.ecran);

		// listener on the search bar to select product
		searchField = findViewById(R.id.recherche2);
		searchField.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Input is upper-cased before use, so "ab-12" becomes "AB-12". The reference
				// spinner matches entries exactly, so a reference stored in lower case would not
				// be selected.
				mReference = String.valueOf(searchField.getText()).toUpperCase();	



				addItemsOnSpinnerRef();
				addItemsOnSpinnerMarque();
				changeDonnees();

				// Returning false lets the editor run its default handling for the action as well.
				return false;
			}
		});
		// Focus gain shows the ecran layout, and focus loss changes nothing here.
		searchField.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (hasFocus) {
						ecranLayout.setVisibility(View.VISIBLE);
					}
				}
			}
		});

		// A click on the container, outside the rows, dismisses search mode: it hides the keyboard
		// and ecran and moves focus off the search field.
		LinearLayout container = findViewById(R.id.layoutconteneur);

		//listener set on container layout, called when touches out of the rows
		container.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// hides keyboard
				try {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					View focusedView = getCurrentFocus();



					// When no view has focus there is no window token to pass, so the keyboard
					// call is skipped.
					if (focusedView != null && imm != null) {
						Log.d("Focused-View", "Tsy_null");
						imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
					}



					ecranLayout.setVisibility(View.GONE);

					// Clearing the search field's focus and then requesting it on the container
					// leaves the field unfocused, so the focus listener does not show ecran again
					// until the field is touched.
					searchField.clearFocus();
					v.clearFocus();
					v.requestFocus();




				} catch (Exception e) {
					Log.d("Focused-View", "Exception_" + e.getMessage().toString());
				}
			}
		});



// Search Button Listener
		searchButton = findViewById(R.id.btsearch);
		// Does the same as the editor action, but for a button click.
		searchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				mReference = String.valueOf(searchField.getText()).toUpperCase();

				addItemsOnSpinnerRef();
				addItemsOnSpinnerMarque();
   								 
  
								  
				changeDonnees();
			}
		});

	}


	/**
	 * Handles only request code 1, the storage request from onCreate. A grant does nothing, and a
	 * refusal or a cancelled request with empty arrays shows a toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 1: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				} else {
					Toast.makeText(ficheTechnique.this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
				}
				return;
			}
		}
	}


	/**
	 * Scans a zip file one entry at a time for the entry named exactly targetFilePath + ".jpg" and
	 * decodes it. Matching is case-sensitive, and the result is null when no entry matches or an
	 * IO error occurs. The streams are closed once the scan ends.
	 */
	public Bitmap getBitmapFromZip(String zipFilePath, String targetFilePath) {
		// Reads the zip in sequence from the start, so an entry near the end means reading every
		// entry before it.
		Log.d("TAG", "Getting image '" + targetFilePath + "' from '" + zipFilePath + "'");
		Bitmap bmp = null;

		try
		{
			ZipEntry ze=null;
			FileInputStream fis = new FileInputStream(zipFilePath);
			ZipInputStream zis = new ZipInputStream(fis);

			// getNextEntry positions the stream at the start of each entry's data and returns null
			// after the last one.
			while((ze = zis.getNextEntry()) != null) {


				// The full entry name must match, folders included. With targetFilePath "AB12",
				// only an entry named exactly "AB12.jpg" at the zip root matches.
				if(ze.getName().equals(targetFilePath + ".jpg")) {
					// Decoding reads only the current entry's data, because ZipInputStream stops
					// at the end of the entry.
					bmp = BitmapFactory.decodeStream(zis);
					Log.d("IMGBt", String.valueOf(ze.getName()));


					// The scan stops at the first match, so a later entry with the same name is
					// never read.
					break;


				}



			}
			// Closing the ZipInputStream also closes the FileInputStream it wraps.
			zis.close();


		} catch (FileNotFoundException e) {
			// FileNotFoundException is caught before IOException because it is a subclass, and
			// Java requires the narrower catch first.
			Log.e("TAG_Ct1", "Extracting file: Error opening zip file - FileNotFoundException: ", e);
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("TAG_Ct2", "Extracting file: Error opening zip file - IOException: ", e);
			e.printStackTrace();
		}
		return bmp;
	}





	// Listener for the reference spinner
	public class refOnItemSelectedListener implements  OnItemSelectedListener {

		/**
		 * Runs whenever the reference spinner's selection changes, including each time
		 * addItemsOnSpinnerRef sets a new selection.
		 */
		@Override
		public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {

			LinearLayout container_element = findViewById(R.id.container_element);
			String lg = session.getlangue();
			// Selects a reference from the spinner
			String item = adapter.getItemAtPosition(position).toString();


			// The placeholder entry hides the whole detail container. Every other entry shows it
			// and redraws the sheet for that reference.
			if(item.equals(langageManager.insererTexte(33, lg ,lg).toString())){
				container_element.setVisibility(View.GONE);

			}
			else {

				container_element.setVisibility(View.VISIBLE);
				// The chosen entry becomes the reference that the image lookup, recupDonnee and
				// the brand refill below use.
				mReference = item;
				mReference.replace(mReference, mReference.toLowerCase()).replace("-", "_");
				// sets the filter image
				ImageView imgRef = findViewById(R.id.imgRef);
				Bitmap bitmap = null;

				final String obbDir;
				final String fileNameObb = "PFX.zip";
				// The OBB zip is tried first. If the file is absent, getBitmapExt uses the
				// expansion-file helper instead; either way a missing picture shows the default
				// image.
				obbDir = Environment.getExternalStorageDirectory().getPath() + "/Android/obb/com.brileren/";

				// The zip path is built under the external storage directory, which is why
				// onCreate requests READ_EXTERNAL_STORAGE.
				File file = new File(obbDir, fileNameObb);

				if (file.exists()) {
					Log.d("MisyZip", "IE");


					// The reference is used as the entry name, so the picture must sit at the zip
					// root as "<reference>.jpg".
					bitmap = getBitmapFromZip(file.getPath(), mReference);




					if (bitmap == null) {
						Log.d("MisyZip", "TSIA_bitMap");

						imgRef.setImageResource(R.drawable.default_img);
					} else {
						Log.d("MisyZip", "IE_bitMap");
						imgRef.setImageBitmap(bitmap);
					}


				} else {
					Log.d("MisyZip", "TSIA");

					bitmap = getBitmapExt(getApplicationContext(), mReference);
					// A null bitmap clears the view first, and the next line puts the default
					// image in its place.
					imgRef.setImageBitmap(bitmap);
					if (bitmap == null) {
						imgRef.setImageResource(R.drawable.default_img);
					}
				}


				TextView nomFiltre = findViewById(R.id.nomFiltre);
				TextView txaLong = findViewById(R.id.filtre_indev);
				final TextView txH, txL, txla, txt4, chiffre, statut;
				nomFiltre.setText(mReference);
				// The reload runs before any getValn getter below is read.
				filtreManager.recupDonnee(mReference);

				txH = findViewById(R.id.txtHauteur);
				txL = findViewById(R.id.txLongueur);
				txla = findViewById(R.id.txLargeur);
				txt4 = findViewById(R.id.tx4);
				// Only P/P references show the fourth row.
				findViewById(R.id.txt_4).setVisibility(View.GONE);
				// txChiffre is filled from getValnGencode in the D, DS and NC branches.
				chiffre = findViewById(R.id.txChiffre);
				statut = findViewById(R.id.etatStatut);
				final String langue = session.getlangue();

				faairText = findViewById(R.id.faair);
				// Repere "KT" matches by substring, while "TA" and "TB" must match exactly.
				// traduction uses contains for all three, so the two checks can disagree. Text 144
				// is the fallback, as in traduction.
				faairText.setText(langageManager.insererTexte(144, langue, langue).toString());
				if (filtreManager.getValnRepere().contains("KT")) {
					faairText.setText(langageManager.insererTexte(289, langue, langue).toString());
				}
				if (filtreManager.getValnRepere().equals("TA")) {
					faairText.setText(langageManager.insererTexte(293, langue, langue).toString());
				}
				if (filtreManager.getValnRepere().equals("TB")) {
					faairText.setText(langageManager.insererTexte(294, langue, langue).toString());
				}


				// Correspondences show unless statut is "A" or contains "R ". For example, "D"
				// shows them and "R AB12" hides them.
				LinearLayout corresp = findViewById(R.id.corres);
				if (!filtreManager.getValnStatut().equals("A") && !filtreManager.getValnStatut().contains("R ")) {
					corresp.setVisibility(View.VISIBLE);
				} else {
					corresp.setVisibility(View.GONE);
				}



				// Statut "A" shows only the statut panel, with text 190, text 192 and the date,
				// and hides the picture and the txaLong notice.
				if (filtreManager.getValnStatut().equals("A")) {
					state(true);
					statut.setText(langageManager.insererTexte(190, langue, langue).toString() + " " + langageManager.insererTexte(192, langue, langue).toString() + " " + filtreManager.getValnDate());
					imgRef.setVisibility(ImageView.GONE);
					txaLong.setVisibility(View.GONE);
				} else if (filtreManager.getValnStatut().equals("D") || filtreManager.getValnStatut().equals("DS")) {
					// For D and DS the detail panels and picture are shown. The three dimension
					// rows are then picked by the repere and figBase pair; a pair not listed
					// leaves the rows with whatever text they held before.
					imgRef.setVisibility(ImageView.VISIBLE);
					state(false);
					txaLong.setVisibility(View.GONE);

					String figBase = filtreManager.getValnFigBase();
					String repere = filtreManager.getValnRepere();
					// Case from db, I don't know what letters stand for


					if (repere.equals("L") && figBase.equals("V")) {
						// Each row is label text, ": ", the value and " mm". Pairs with figBase V
						// use exterieur and taraudage, and the C/C and A/AP pairs use longueur and
						// largeur.
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(122, langue, langue).toString() +
								": " + filtreManager.getValnExterieur() +
								" mm");
						txla.setText(langageManager.insererTexte(123, langue, langue).toString() +
								": " + filtreManager.getValnTaraudage() +
								" mm");


					} else if (repere.equals("A") && figBase.equals("AP")) {
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");									 
						txL.setText(langageManager.insererTexte(121, langue, langue).toString() +
								": " + filtreManager.getValnLongueur() +
								" mm");
						txla.setText(langageManager.insererTexte(125, langue, langue).toString() +
								": " + filtreManager.getValnLargeur() +
								" mm");


					} else if (repere.equals("G") && figBase.equals("V")) {																																	
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(122, langue, langue).toString() +
								": " + filtreManager.getValnExterieur() +
								" mm");
						txla.setText(langageManager.insererTexte(123, langue, langue).toString() +
								": " + filtreManager.getValnTaraudage() +
								" mm");


					} else if (repere.equals("P") && figBase.equals("P")) {
						// P/P is the one pair that shows the fourth row and fills it with sortie,
						// while the third row holds entree.
						LinearLayout linearLayout = findViewById(R.id.txt_4);
						linearLayout.setVisibility(View.VISIBLE);
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(122, langue, langue).toString() +
								": " + filtreManager.getValnExterieur() +
								" mm");
						txla.setText(langageManager.insererTexte(126, langue, langue).toString() +
								": " + filtreManager.getValnEntree() +
								" mm");
						txt4.setText(langageManager.insererTexte(127, langue, langue).toString() +
								": " + filtreManager.getValnSortie() +
								" mm");


					} else if (repere.equals("C") && figBase.equals("C")) {
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(121, langue, langue).toString() +
								": " + filtreManager.getValnLongueur() +
								" mm");
						txla.setText(langageManager.insererTexte(125, langue, langue).toString() +
								": " + filtreManager.getValnLargeur() +
								" mm");


					} else if (repere.equals("L") && figBase.equals("E")) {
						// The L/E, A/AR and G/E pairs show exterieur and interieur under labels
						// 122 and 124.
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(122, langue, langue).toString() +
								": " + filtreManager.getValnExterieur() +
								" mm");
						txla.setText(langageManager.insererTexte(124, langue, langue).toString() +
								": " + filtreManager.getValnInterieur() +
								" mm");


					} else if (repere.equals("A") && figBase.equals("AR")) {
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(122, langue, langue).toString() +
								": " + filtreManager.getValnExterieur()
								+ " mm");																								  
						txla.setText(langageManager.insererTexte(124,langue, langue).toString() +
								": " + filtreManager.getValnInterieur() +
								" mm");


					} else if (repere.equals("G") && figBase.equals("E")) {
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(122, langue, langue).toString() +
								": " + filtreManager.getValnExterieur() +
								" mm");
						txla.setText(langageManager.insererTexte(124, langue, langue).toString() +
								": " + filtreManager.getValnInterieur() +
								" mm");


					}

					// The barcode is set after the branches, so every D or DS reference gets it
					// whatever its pair.
					chiffre.setText(filtreManager.getValnGencode());

				} else if (filtreManager.getValnStatut().equals("NC")) {
					// NC fills the same rows as D and DS, but also shows txaLong with text 292 in
					// upper case.
					nomFiltre.setText(mReference);
					txaLong.setVisibility(View.VISIBLE);
					txaLong.setText(langageManager.insererTexte(292, langue, langue).toString().toUpperCase());
					imgRef.setVisibility(ImageView.VISIBLE);
					state(false);

					String figBase = filtreManager.getValnFigBase();
					String repere = filtreManager.getValnRepere();

					// The branches from here to the barcode line repeat the D/DS table pair for
					// pair. A change to one table needs the same change in the other.
					if (repere.equals("L") && figBase.equals("V")) {
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(122, langue, langue).toString() +
								": " + filtreManager.getValnExterieur() +
								" mm");
						txla.setText(langageManager.insererTexte(123, langue, langue).toString() +
								": " + filtreManager.getValnTaraudage() +
								" mm");


					} else if (repere.equals("A") && figBase.equals("AP")) {
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(121, langue, langue).toString() +
								": " + filtreManager.getValnLongueur() +
								" mm");
						txla.setText(langageManager.insererTexte(125, langue, langue).toString() +
								": " + filtreManager.getValnLargeur() +
								" mm");


					} else if (repere.equals("G") && figBase.equals("V")) {
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(122, langue, langue).toString() +
								": " + filtreManager.getValnExterieur() +
								" mm");
						txla.setText(langageManager.insererTexte(123, langue, langue).toString() +
								": " + filtreManager.getValnTaraudage() +
								" mm");


					} else if (repere.equals("P") && figBase.equals("P")) {
						LinearLayout linearLayout = findViewById(R.id.txt_4);
						linearLayout.setVisibility(View.VISIBLE);
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(122, langue, langue).toString() +
								": " + filtreManager.getValnExterieur() +
								" mm");
						txla.setText(langageManager.insererTexte(126, langue, langue).toString() +
								": " + filtreManager.getValnEntree() +
								" mm");
						txt4.setText(langageManager.insererTexte(127, langue, langue).toString() +
								": " + filtreManager.getValnSortie() +
								" mm");
					} else if (repere.equals("C") && figBase.equals("C")) {
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(121, langue, langue).toString() +
								": " + filtreManager.getValnLongueur() +
								" mm");
						txla.setText(langageManager.insererTexte(125, langue, langue).toString() +
								": " + filtreManager.getValnLargeur() +
								" mm");


					} else if (repere.equals("L") && figBase.equals("E")) {
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(122, langue, langue).toString() +
								": " + filtreManager.getValnExterieur() +
								" mm");
						txla.setText(langageManager.insererTexte(124, langue, langue).toString() +
								": " + filtreManager.getValnInterieur() +
								" mm");

					} else if (repere.equals("A") && figBase.equals("AR")) {
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(122, langue, langue).toString() +
								": " + filtreManager.getValnExterieur() +
								" mm");
						txla.setText(langageManager.insererTexte(124, langue, langue).toString() +
								": " + filtreManager.getValnInterieur() +
								" mm");


					} else if (repere.equals("G") && figBase.equals("E")) {
						txH.setText(langageManager.insererTexte(120, langue, langue).toString() +
								": " + filtreManager.getValnHauteur() +
								" mm");
						txL.setText(langageManager.insererTexte(122, langue, langue).toString() +
								": " + filtreManager.getValnExterieur() +
								" mm");
						txla.setText(langageManager.insererTexte(124, langue, langue).toString() +
								": " + filtreManager.getValnInterieur() +
								" mm");


					}

					chiffre.setText(filtreManager.getValnGencode());

				} else {
					// Any other statut is treated as a pointer to another reference. Only the
					// statut panel is shown, and clicking it loads the reference named inside it.
					state(true);
					imgRef.setVisibility(ImageView.GONE);
					txaLong.setVisibility(TextView.GONE);

					// Captured as final so that the click listeners below can use it.
					final String statutValue = filtreManager.getValnStatut();

					if (statutValue.length() == 2) {

						statut.setText(langageManager.insererTexte(189, langue, langue).toString() + " " + statutValue.replace("R SGP", " ") + " " + langageManager.insererTexte(192, langue, langue).toString() + " " + filtreManager.getValnDate());
						statut.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								mReference = statutValue.replace("R SGP", "");
								addItemsOnSpinnerRef();
								addItemsOnSpinnerMarque();

								changeDonnees();
							}
						});
					} else {
						// For example, statut "R AB12" shows text 189, " AB12", text 192 and the
						// date, and a click sets mReference to "AB12" and redraws the sheet.
						statut.setText(langageManager.insererTexte(189, langue, langue).toString() + " " + statutValue.replace("R ", " ") + " " + langageManager.insererTexte(192, langue, langue).toString() + " " + filtreManager.getValnDate());
						statut.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								mReference = statutValue.replace("R ", "");
								addItemsOnSpinnerRef();
								addItemsOnSpinnerMarque();

								changeDonnees();
							}
						});
					}
				}
				// Refreshes the brand spinner for the new mReference, and the brand listener then
				// rebuilds the engine and correspondence lists.
				addItemsOnSpinnerMarque();

			}
		}

		// executed every time there's no reference chosen
		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	//Correspondent Listerners

	//Listens for change in the brands list
	public class marqueOnItemSelectedListener implements OnItemSelectedListener {
		/**
		 * Runs when a brand is chosen. It lists the engines for that brand and the current
		 * reference, and the correspondences for the reference.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View v, int position,
								   long id) {

			List<Moteur> listmoteur;
			String marque;
			// selected brand
			marque = parent.getItemAtPosition(position).toString();
			// shows the selected brand
			TextView titremarque = findViewById(R.id.titreMarque);
			titremarque.setText(marque);
			filtreManager.close();
			//gets list of corresponding vehicles from db
			listmoteur = filtreManager.recupMoteur(marque,mReference);

			correspondanceManager.close();
			//gets list of another word for the product from the correspondent table in db
			List<Correspondance> listcorrespondance = correspondanceManager.recupCorrespondance(mReference);
			Log.d("listcorrespondance", String.valueOf(listcorrespondance));
			LinearLayout moteurLayout = findViewById(R.id.lv_moteur_ft);
			// Both containers are emptied first, so rows from the previous choice never remain.
			moteurLayout.removeAllViews();

			//displays a different word for a product only if there is one, if not displays no correspndent for this product
			LinearLayout correspondanceLayout = findViewById(R.id.lvCorr);
			correspondanceLayout.removeAllViews();
			TextView REFINC=findViewById(R.id.ref_inc_corr) ;
			// The "no correspondence" notice shows only when the list is empty.
			REFINC.setVisibility(View.GONE);
			if(listcorrespondance.size()==0){
				REFINC.setVisibility(View.VISIBLE);


			}
			for (int i = 0; i < listcorrespondance.size(); i++) {

				correspondanceRow =  getLayoutInflater().inflate(R.layout.row_correspondant, null);
				TextView refV = correspondanceRow.findViewById(R.id.titleMarque);
				TextView modV = correspondanceRow.findViewById(R.id.titleReference);
				TextView comV = correspondanceRow.findViewById(R.id.titleComment);
				// Even rows are shaded, so rows 0, 2 and 4 are grey while rows 1 and 3 keep the
				// layout's background.
				if ((i % 2) == 0) {
					correspondanceRow.setBackgroundColor(Color.rgb(235, 234, 230));

				}

				refV.setText(listcorrespondance.get(i).getMarque());
				modV.setText(listcorrespondance.get(i).getRefMarque());
				comV.setText(listcorrespondance.get(i).getComment());
				// Adding at index i keeps the rows in list order.
				correspondanceLayout.addView(correspondanceRow,i);

			}

			//displays a different vehicle for a product
			for (int i = 0; i < listmoteur.size(); i++) {

				moteurRow =  getLayoutInflater().inflate(R.layout.row_layout_marque, null);
				LinearLayout marquegri = moteurRow.findViewById(R.id.marque_gris);
				LinearLayout contenmot = moteurRow.findViewById(R.id.contenu_moteur);
				RelativeLayout contencyl = moteurRow.findViewById(R.id.cont_cylindree_global);
				if ((i % 2) == 0) {
					marquegri.setBackgroundColor(Color.rgb(235, 234, 230));
					contenmot.setBackgroundColor(Color.rgb(235, 234, 230));
					contencyl.setBackgroundColor(Color.rgb(235, 234, 230));

				}

				TextView modV = moteurRow.findViewById(R.id.nomMoteur);
				modV.setText(listmoteur.get(i).getModele());

				TextView puisV = moteurRow.findViewById(R.id.puissance);
				// An empty power value makes its block INVISIBLE, which keeps the space in the
				// row; an empty notice below uses GONE, which removes it.
				if (listmoteur.get(i).getPuissance().equals("")) {
					View a = moteurRow.findViewById(R.id.cont_puissance);
					a.setVisibility(LinearLayout.INVISIBLE);
				} else {
					puisV.setText(listmoteur.get(i).getPuissance());
				}
				TextView debV = moteurRow.findViewById(R.id.debut);

				if (listmoteur.get(i).getDate().equals("")) {

					View a = moteurRow.findViewById(R.id.cont_debut);
					a.setVisibility(LinearLayout.INVISIBLE);
				} else {
					debV.setText(listmoteur.get(i).getDate());
				}

				// Comment texts are fetched for this engine's abbreviation in the session language
				// and matched below by abbreviation.
				List<Commentaire> lstCommentaire = filtreManager.recupCommentaire(listmoteur.get(i).getCommentaire(),session.getlangue());
				TextView comV = moteurRow.findViewById(R.id.comment);



				// With no commentVrai, code "0" removes the comment row. Any other code shows the
				// text whose abbreviation equals the code, and when several match, the last one
				// wins.
				if(listmoteur.get(i).getCommentVrai().equals("")){

					if(listmoteur.get(i).getCommentaire().equals("0")){
						View a = moteurRow.findViewById(R.id.cont_cylindree);
						a.setVisibility(LinearLayout.GONE);
					}else{
						for (int k = 0; k < lstCommentaire.size(); k++) {


							if(listmoteur.get(i).getCommentaire().equals(lstCommentaire.get(k).getComAbrev())){


								 comV.setText(lstCommentaire.get(k).getcomment());

							}


						}
					}




				}else{
					// In this branch commentVrai is not empty, so the code alone decides. For
					// example, code "0" shows commentVrai itself, and code "C3" shows the
					// looked-up text for "C3" and leaves the view untouched when none matches.
					if(!"".equals(listmoteur.get(i).getCommentVrai())&&!"0".equals(listmoteur.get(i).getCommentaire())){

						for (int k = 0; k < lstCommentaire.size(); k++) {


							if(listmoteur.get(i).getCommentaire().equals(lstCommentaire.get(k).getComAbrev())){


								 comV.setText(lstCommentaire.get(k).getcomment());

							}


						}

					}else{

						comV.setText(listmoteur.get(i).getCommentVrai());

					}






				}

				TextView not = moteurRow.findViewById(R.id.notice);
				// notice is copied into a final local so that the click listener can use it after
				// the loop moves on.
				final String notice ;
				// An empty notice removes its block; the click listener is still attached but its
				// view is hidden.
				if (listmoteur.get(i).getNotice().equals("")) {

					View a = moteurRow.findViewById(R.id.cont_notice);
					a.setVisibility(LinearLayout.GONE);
				} else {
					not.setText(listmoteur.get(i).getNotice());
				}

				notice = listmoteur.get(i).getNotice();
				not.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						// The PDF address is built from the notice name. startActivity throws
						// ActivityNotFoundException when no app handles ACTION_VIEW for it.
						String urlString = "http://www.catalog-host.example/catalogues/import/notices/" + notice + ".pdf";
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
						startActivity(browserIntent);
					}
				});


				moteurLayout.addView(moteurRow,i);

			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}


	/**
	 * true shows only the statut panel and hides the details, appart and engine list; false does
	 * the reverse. The argument is returned unchanged.
	 */
	public boolean state(boolean state)
	{

		View view = findViewById(R.id.detailFiltre);
		if(state)
		{

			view.setVisibility(View.GONE);
			view = findViewById(R.id.appart);
			view.setVisibility(View.GONE);

			view = findViewById(R.id.lv_moteur_ft);
			view.setVisibility(View.GONE);

			view = findViewById(R.id.statut);
			view.setVisibility(View.VISIBLE);

		}
		else
		{
			view.setVisibility(View.VISIBLE);
			view = findViewById(R.id.appart);
			view.setVisibility(View.VISIBLE);
			view = findViewById(R.id.lv_moteur_ft);
			view.setVisibility(View.VISIBLE);

			view = findViewById(R.id.statut);
			view.setVisibility(View.GONE);
		}


		return  state;

	}
	/**
	 * Touches that no child view consumes hide the keyboard. Any exception, such as having no
	 * focused view, is swallowed, and returning true marks the event as consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			View focusedView = getCurrentFocus();

			imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
		} catch (Exception e) {

		}
		return true;
	}

	public void traduction() {

		// mRepere is re-read from the intent, so this method does not depend on onCreate having
		// set it.
		mRepere = getIntent().getStringExtra(EXTRAS_REP);
		final String lg = session.getlangue();
		titleFicheTechnique=findViewById(R.id.titre_fiche_technique);
		rechercheTitle = findViewById(R.id.rechercheT);
		referenceText = findViewById(R.id.textReference);
		faairText = findViewById(R.id.faair);
		caracteristiquesText=findViewById(R.id.caracteristiques);
		final TextView titreCorr=findViewById(R.id.titreCorr);
		markText=findViewById(R.id.mark);
		final TextView e=findViewById(R.id.titleMarque);
		final TextView r=findViewById(R.id.titleReference);
		final TextView t=findViewById(R.id.titleComment);

		// Header labels use the session language, and the same text ids label each correspondence
		// row's columns.
		e.setText(langageManager.insererTexte(14 ,lg,lg).toString());
		r.setText(langageManager.insererTexte(30,lg,lg).toString());
		t.setText(langageManager.insererTexte(7,lg,lg).toString());
		titreCorr.setText(langageManager.insererTexte(185,lg,lg).toString());
		titleFicheTechnique.setText(langageManager.insererTexte(11,lg,lg).toString());
		rechercheTitle.setText(langageManager.insererTexte(258,lg,lg).toString());
		referenceText.setText(langageManager.insererTexte(188,lg,lg).toString());
		// The checks run in order KT, TA, TB, using contains. A repere holding both "KT" and "TA"
		// therefore gets text 289, and a null or unmatched repere gets text 144.
		if(mRepere!=null&&mRepere.contains("KT")){
			faairText.setText(langageManager.insererTexte(289,lg,lg).toString());
		}else if(mRepere!=null&&mRepere.contains("TA"))
		{
			faairText.setText(langageManager.insererTexte(293,lg,lg).toString());
		}else if(mRepere!=null&&mRepere.contains("TB")){
			faairText.setText(langageManager.insererTexte(294,lg,lg).toString());
		}else{
			faairText.setText(langageManager.insererTexte(144,lg,lg).toString());
		}
		caracteristiquesText.setText(langageManager.insererTexte(2,lg,lg).toString());
		markText.setText(langageManager.insererTexte(14,lg,lg).toString());


		Log.d("Focused-View-lg", langageManager.insererTexte(258,lg,lg).toString());






	}

}
