/*
 * Builds a static information screen: it hides the search bar, back button and title and fills the
 * text views with LangageManager texts 45 and 1016 to 1020 in the session language. Text 1016 is
 * HTML-unescaped and one fixed address string in it is replaced by another before display. The
 * version line adds the package's versionName to text 1019. The underlined credits view opens a
 * website in a browser, and the disclaimer button opens DisclaimerActivity.
 */
package com.brileren;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileren.model.LangageManager;
import com.brileren.model.Session;

import org.apache.commons.text.StringEscapeUtils;

public class Information extends BaseActivity {

	Button searchButton;
	private Session session;
	TextView grandTitleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		// Small and normal screens are locked to portrait.
		if ((getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL
				|| (getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		//on efface la barre de recherche
		searchGeneralField = super.findViewById(R.id.searchGeneral);
		searchGeneralField.setVisibility(View.GONE);
		searchButton = super.findViewById(R.id.btsearchgeneral);
		searchButton.setVisibility(View.GONE);
		backButton = super.findViewById(R.id.retourbtn);
		backButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				new Session(getApplicationContext());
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
		backButton.setVisibility(View.INVISIBLE);
		grandTitleView.setVisibility(View.INVISIBLE);
		final LinearLayout zoneRecherche = super
				.findViewById(R.id.zoneRecherche);
		zoneRecherche.setVisibility(View.GONE);


		TextView link = findViewById(R.id.credits);
		// Adds the underline flag and keeps the existing paint flags.
		link.setPaintFlags(link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		link.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// ACTION_VIEW with a web address lets the system pick a browser.
				intent.setData(Uri.parse("http://www.studio.example"));
				startActivity(intent);
			}

		});

		LangageManager langageManager = new LangageManager(
				getApplicationContext());
		langageManager.open();

		String langue = new Session(getApplicationContext()).getlangue();
		TextView titrebloc = findViewById(R.id.titreblocRC);
		String titreDist = langageManager.insererTexte(45, langue, langue).toString();
		titrebloc.setText(titreDist);

		ImageView infoImage = super.findViewById(R.id.informF);
		LinearLayout informationZone = super.findViewById(R.id.zone_information);
		// The information zone and its image are disabled, so taps on them do nothing.
		informationZone.setEnabled(false);
		infoImage.setEnabled(false);

		TextView textInfo = findViewById(R.id.textInfo);

		String textInfo1 = langageManager.insererTexte(1016, langue, langue)
				.toString();
		// The stored text holds HTML entities, and unescapeHtml4 turns them into plain characters
		// before the replace below.
		textInfo1 = StringEscapeUtils.unescapeHtml4(textInfo1);
		textInfo1 = textInfo1
				.replace(
						"12 Rue de l'Exemple, 00000 Villeexemple Cedex -",
						"3, Allée des Exemples 00000 VILLEEXEMPLE -");
		textInfo.setText(textInfo1);

		TextView textNum = findViewById(R.id.textNum);
		textNum.setText(langageManager.insererTexte(1017, langue, langue)
				.toString());

		TextView textPFX = findViewById(R.id.textPFX);
		textPFX.setText(langageManager.insererTexte(1018, langue, langue)
				.toString());

		TextView textVersion = findViewById(R.id.textVersion);
		PackageInfo pinfo = null;
		try {
			// The flags value 0 asks only for basic package data, which includes versionName.
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String versionNumber = pinfo.versionName;
		textVersion.setText(langageManager.insererTexte(1019, langue, langue)
				.toString() + " " + versionNumber);

		// The credits view's text comes from text 1020, set after its click listener was attached.
		link.setText(langageManager.insererTexte(1020, langue, langue)
				.toString());

		Button disclaimerButton = findViewById(R.id.disclaimer);
		disclaimerButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Information.this,DisclaimerActivity.class);
				startActivity(i);
			}
		});

	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if(getCurrentFocus() != null && imm!= null)
		{
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return true;
	}



}
