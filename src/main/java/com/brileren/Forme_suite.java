/*
 * Shows the shapes that belong to one repere and base figure, taken from the intent extras, as a
 * grid of image buttons, and opens Suite_forme2 for the shape that is tapped. onCreate loads the
 * session, the language texts and the extras, opens FormeManager and then calls
 * getlalistedesformes, which builds the grid. That method asks FormeManager for the shape names
 * and picks 3 columns in portrait or 4 in landscape. Each button is tied to a shape by a global id
 * counter. The click passes the shape name, repere and base figure on and records this page in the
 * session.
 */
package com.brileren;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.brileren.model.FormeManager;
import com.brileren.model.LangageManager;
import com.brileren.model.Session;

import java.io.InputStream;
import java.util.List;

public class Forme_suite extends BaseActivity {


	LangageManager langageManager;
	Session session;
	/**
	 * Repere and base figure read from the intent extras; they are used for the shape query and
	 * passed on to the next screen.
	 */
	private String mRepere, mFigBase;
	public static final String EXTRAS_REPERE = "repere";
	public static final String EXTRAS_FIG_BASE = "fig_base";
	/**
	 * Running id for the buttons, starting at 0; it is never reset, so the nth button built gets
	 * id n-1 and matches list index n-1.
	 */
	int buttonIdCounter = 0;
	FormeManager formeManager;
	TextView grandTitleView;

	/**
	 * Filled by getlalistedesformes: number of shapes, number of grid rows, and columns per row (3
	 * in portrait, 4 in landscape).
	 */
	long formeCount,rowCount,columnsPerRow;
	LinearLayout headContainer;
	int rowButtonCount;

	/**
	 * Reads image_brileren/forme/<filename>.jpg from the expansion zip; returns null if the read or
	 * the decode fails.
	 */
	public static Bitmap getBitmapExt(Context context, String filename) {
		Bitmap bitmap = null;
		try {
	        InputStream is;

			// get data from an input stream
			is = APKExpansionSupport.getAPKExpansionZipFile(context, 1, 0).getInputStream("image_brileren/forme/" + filename + ".jpg");
			bitmap = BitmapFactory.decodeStream(is);
			is.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public void getlalistedesformes() {
		List<String> listeForme = formeManager.getListeForme(mRepere, mFigBase);

		int orientation = this.getResources().getConfiguration().orientation;

		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			columnsPerRow = 3;
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			columnsPerRow = 4;
		}

		formeCount = listeForme.size();
		// Rounded up, so 6 shapes in 3 columns give 2 rows and 7 give 3.
		rowCount = (formeCount + columnsPerRow - 1) / columnsPerRow;


        for (int i = 0; i < listeForme.size(); i++) {
            String forme = String.valueOf(listeForme.get(i));
            forme = forme.replace(forme, forme.toLowerCase());
            forme = forme.replace("-", "_");

        }


		// Number of shapes in the last, partly filled row; 0 when the last row is full.
		int lastRowButtonCount = (int) (formeCount%columnsPerRow);
		// Sized columnsPerRow + 1 because slots run from 1 to columnsPerRow and slot 0 is left
		// empty. The array is reused for every row.
		Button[] buttons = new Button[(int) columnsPerRow + 1];
		LinearLayout[] rows = new LinearLayout[(int) rowCount];


		for (int row = 0 ; row <rowCount ; row++){
			rows[row] = new LinearLayout(getApplicationContext());
			rows[row].setId(row+1);
			rows[row].setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			rows[row].setOrientation(LinearLayout.HORIZONTAL);

			// Every row gets the full column count, including the last one, so buttons keep the
			// same width; the spare ones are hidden below.
			rowButtonCount = (int)columnsPerRow;

			// Buttons are numbered from 1 to rowButtonCount, and buttons holds the current row's
			// buttons by this per-row number.
			for (int i = 1; i <= rowButtonCount  ; i++) {

				buttons[i] = new Button(getApplicationContext());
				buttons[i].setId(buttonIdCounter);
				LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// A width of 0 with weight 1 shares the row width equally among its buttons.
				layoutParams.width = 0;
				layoutParams.weight = 1;


				// Normal screens take their height from a dimension and use 5 px margins, while
				// large and xlarge screens get a height of 200 px and 19 px margins. Small screens
				// keep the wrap-content height and no margins.
				if ((getResources().getConfiguration().screenLayout &
						Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
					layoutParams.height = (int) getResources().getDimension(R.dimen.imageview_height);
					layoutParams.setMargins(5, 5, 5, 5);
				} else if ((getResources().getConfiguration().screenLayout &
						Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
						|| (getResources().getConfiguration().screenLayout &
						Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
					layoutParams.height = 200;
					layoutParams.setMargins(19, 19, 19, 19);
				}

				buttons[i].setLayoutParams(layoutParams);
				buttons[i].setTag(i);
				// Worked case: 7 shapes in portrait give 3 rows and lastRowButtonCount 1. In row 2
				// the slots i = 2 and 3 become INVISIBLE, so they still take space and the visible
				// button keeps its width.
				if(row == rowCount-1 && lastRowButtonCount!=0 && i> lastRowButtonCount){
					buttons[i].setVisibility(View.INVISIBLE);
				}

				int id = buttons[i].getId();
				buttonIdCounter++;

				// Matches the button's global id to a list index. In the 7-shape case, ids 7 and 8
				// match no index, so those hidden buttons get no image and no listener.
				for (int index = 0; index < listeForme.size(); index++) {
					if (id == index) {
						final String forme = String.valueOf(listeForme.get(index));

                        String laForme =  forme.replace(forme, forme.toLowerCase());
                        laForme = laForme.replace("-", "_");

                        // Drawable name built from the shape name, for example "Carre-B" becomes
                        // "figure_carre_b".
                        laForme = "figure_" + laForme;
						int imageId = getApplicationContext().getResources().getIdentifier(laForme, "drawable", getApplicationContext().getPackageName());
						buttons[i].setBackgroundResource(imageId);
						buttons[i].setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(getApplicationContext(), Suite_forme2.class);
								// The shape name is sent as it is in the list, not the lower-cased
								// drawable form.
								intent.putExtra("figure", forme);
								intent.putExtra(EXTRAS_REPERE, mRepere);
								intent.putExtra(EXTRAS_FIG_BASE, mFigBase);
								startActivity(intent);
								session.setPage("Forme_suite");

							}
						});
					}
				}

				rows[row].addView(buttons[i]);
				// The row is attached to headContainer after its next-to-last button; the last
				// button added afterwards still appears because the same LinearLayout instance is
				// used.
				if(i == rowButtonCount-1){
					headContainer.addView(rows[row]);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forme_suite);
		// Small and normal screens are locked to portrait, so they always get the 3-column grid.
		if ((getResources().getConfiguration().screenLayout &
			Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL
				|| (getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		langageManager = new LangageManager(this);
		langageManager.open();
		session = new Session(getApplicationContext());
		if(session.getlangue().equals(null)){
			session.setlangue("FR");
		}
		// Runs after langageManager and session are set up, because traduction reads both.
		traduction();
		final LinearLayout zoneRecherche = super.findViewById(R.id.zoneRecherche);
		zoneRecherche.setVisibility(View.GONE);

		backButton = super.findViewById(R.id.retourbtn);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		grandTitleView =super.findViewById(R.id.textGrandTitre);
		grandTitleView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});
		// The back button and the big title are hidden, so their finish() listeners cannot be
		// triggered by a tap.
		backButton.setVisibility(View.INVISIBLE);
		grandTitleView.setVisibility(View.INVISIBLE);
		Intent intent = getIntent();
		mRepere = intent.getStringExtra(EXTRAS_REPERE);
		mFigBase = intent.getStringExtra(EXTRAS_FIG_BASE);
		formeManager = new FormeManager(this);
		formeManager.open();
		headContainer = findViewById(R.id.tb_head);
		// Needs mRepere, mFigBase, formeManager and headContainer, which are all set just above.
		getlalistedesformes();

	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if(getCurrentFocus() != null && imm != null)
		{
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return true;
	}
	public void traduction() {

		// On recupere la valeur de session
		String langue = session.getlangue();
		// Titre de la page (TextView)
		TextView titreDist = findViewById(R.id.titre_forme);
		// Text 27 is the page title in the session language, which is passed as both language
		// arguments.
		String titreDist1 = langageManager.insererTexte(27,langue, langue).toString();
		titreDist.setText(titreDist1);
	}

}
