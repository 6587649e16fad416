/*
 * Shows eight shape buttons with translated labels and opens Forme_suite with a "repere" and
 * "fig_base" pair chosen by the clicked button. One shared listener maps each button id to its
 * pair, stores "Forme" as the session page, and starts the activity. traduction runs in onCreate
 * only after the session language has been defaulted to FR.
 */
package com.brileren;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileren.model.LangageManager;
import com.brileren.model.Session;

public class Forme extends BaseActivity 
{
	TextView titleText;
	Button form1Button,form2Button,form3Button,form4Button,form5Button,form6Button,form7Button,form8Button;
	LangageManager langageManager;
	Session session;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_forme); // liasion au layout 
		// Small and normal screens are locked to portrait; larger screens may rotate.
		if (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) || ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL))

		{

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		}

		langageManager = new LangageManager(this);
		langageManager.open();

		session = new Session(getApplicationContext());


		// traduction reads this language, so the FR default must be set before it runs.
		if(session.getlangue() == null)
		{
			session.setlangue("FR");
		}

		traduction();

		LinearLayout trouverMesFiltres = super.findViewById(R.id.zoneRecherche);
		trouverMesFiltres.setVisibility(View.GONE);

		backButton = super.findViewById(R.id.retourbtn); //bouton retour du layout
		backButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		titleText = super.findViewById(R.id.textGrandTitre);
		titleText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
			}
		});

		// The back button and the title are wired to finish but start invisible.
		backButton.setVisibility(View.INVISIBLE);
		titleText.setVisibility(View.INVISIBLE);

		form1Button =findViewById(R.id.form1);
		form2Button =findViewById(R.id.form2);
		form3Button =findViewById(R.id.form3);
		form4Button =findViewById(R.id.form4);
		form5Button =findViewById(R.id.form5);
		form6Button =findViewById(R.id.form6);
		form7Button =findViewById(R.id.form7);
		form8Button =findViewById(R.id.form8);

		// All eight buttons share one listener, which tells them apart by view id.
		form1Button.setOnClickListener(onClickListener);
		form2Button.setOnClickListener(onClickListener);
		form3Button.setOnClickListener(onClickListener);
		form4Button.setOnClickListener(onClickListener);
		form5Button.setOnClickListener(onClickListener);
		form6Button.setOnClickListener(onClickListener);
		form7Button.setOnClickListener(onClickListener);
		form8Button.setOnClickListener(onClickListener);



	}
	/**
	 * As a field initializer this runs at construction, before onCreate, so the listener already
	 * exists when the buttons are wired.
	 */
	public View.OnClickListener onClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) {
			Intent intent;



			switch (v.getId())
			{

			case R.id.form1:
				intent = new Intent(getApplicationContext(), Forme_suite.class);
				// Worked pair: form1 sends repere L with fig_base V, while form6 sends the same
				// repere with fig_base E; repere values L, A and G each appear on two buttons.
				intent.putExtra("repere","L");
				intent.putExtra("fig_base","V");
				break;

			case R.id.form2:
				intent = new Intent(getApplicationContext(), Forme_suite.class);
				intent.putExtra("repere","A");
				intent.putExtra("fig_base","AP");
				break;


			case R.id.form3 :
				intent = new Intent(getApplicationContext(), Forme_suite.class);
				intent.putExtra("repere","G");
				intent.putExtra("fig_base","V");
				break;

			case R.id.form4 :
				intent = new Intent(getApplicationContext(), Forme_suite.class);
				intent.putExtra("repere","P");
				intent.putExtra("fig_base","P");
				break;

			case R.id.form5 :
				intent = new Intent(getApplicationContext(), Forme_suite.class);
				intent.putExtra("repere","C");
				intent.putExtra("fig_base","C");
				break;

			case R.id.form6 :
				intent = new Intent(getApplicationContext(), Forme_suite.class);
				intent.putExtra("repere","L");
				intent.putExtra("fig_base","E");
				break;

			case R.id.form7 :
				intent = new Intent(getApplicationContext(), Forme_suite.class);
				intent.putExtra("repere","A");
				intent.putExtra("fig_base","AR");
				break;

			case R.id.form8 :
				intent = new Intent(getApplicationContext(), Forme_suite.class);
				intent.putExtra("repere","G");
				intent.putExtra("fig_base","E");
				break;

			// Any other id returns before the session page is set, which also means intent is
			// never used unassigned.
			default :
				return;

			}
			session.setPage("Forme");
			startActivity(intent);

		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{

		// Hides the keyboard for a touch no child consumed, then consumes the event by returning
		// true.
		InputMethodManager imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if((getCurrentFocus() != null) && (imm != null))
		{
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}

		return true;

	}
	/**
	 * Traduction des textes du layout
	 */
	public void traduction()
	{
		String langue = session.getlangue();
		form1Button =findViewById(R.id.form1);
		form2Button =findViewById(R.id.form2);
		form3Button =findViewById(R.id.form3);
		form4Button =findViewById(R.id.form4);
		form5Button =findViewById(R.id.form5);
		form6Button =findViewById(R.id.form6);
		form7Button =findViewById(R.id.form7);
		form8Button =findViewById(R.id.form8);
		TextView Titre = findViewById(R.id.titre_forme);

		Titre.setText(langageManager.insererTexte(27, langue, langue).toString());
		form1Button.setText(langageManager.insererTexte(131, langue, langue).toString());
		form2Button.setText(langageManager.insererTexte(133, langue, langue).toString());
		form3Button.setText(langageManager.insererTexte(131, langue, langue).toString());
		form4Button.setText(langageManager.insererTexte(148, langue, langue).toString());
		form5Button.setText(langageManager.insererTexte(145, langue, langue).toString());
		form6Button.setText(langageManager.insererTexte(132, langue, langue).toString());
		form7Button.setText(langageManager.insererTexte(134, langue, langue).toString());
		form8Button.setText(langageManager.insererTexte(132, langue, langue).toString());


	}

}
