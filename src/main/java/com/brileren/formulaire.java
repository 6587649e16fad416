/*
 * Shows a contact form. Its labels come from the LangageManager text table in the session
 * language, and the session defaults to FR when no language is stored. onCreate opens the language
 * manager and the session before traduction runs, because traduction reads both. When PostJSONTask
 * finishes its background step, it shows a non-cancelable dialog. That dialog's Ok button stores
 * VehiculeContaintActivity as the session page and opens MainActivity.
 */
package com.brileren;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileren.model.LangageManager;
import com.brileren.model.Session;

public class formulaire extends BaseActivity{
	
	private LangageManager langageManager;
	private Session session;
	TextView grandTitre;
	Button searchButton;
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_formulaire);
		
		langageManager = new LangageManager(getApplicationContext());
		langageManager.open();
		
		session=new Session(getApplicationContext());
		
		// A null language would make the equals call in traduction fail, so FR is stored before
		// traduction runs.
		if(session.getlangue() == null){
			session.setlangue("FR");
		}
		traduction();
		
		//definition du layout de recherche
		LinearLayout searchLayout = super.findViewById(R.id.zoneRecherche); 
		// The shared search zone stays visible on this screen, but its general search button is
		// hidden, so only the text field is usable.
		searchLayout.setVisibility(LinearLayout.VISIBLE);
		
		searchButton=super.findViewById(R.id.btsearchgeneral);
		searchButton.setVisibility(LinearLayout.GONE);
		
    	//recuperation de l'editText de recherche
    	searchGeneralField=super.findViewById(R.id.searchGeneral);

	}

	public void traduction(){
		
		String langueJson=session.getlangue();
		
		
		TextView Nom=findViewById(R.id.textView5);
		TextView Prenom=findViewById(R.id.prenom);
		TextView Company =findViewById(R.id.company);
		TextView Mail=findViewById(R.id.mail);
		TextView Message=findViewById(R.id.message);
		Button Envoi=findViewById(R.id.envoi);
		grandTitre=super.findViewById(R.id.textGrandTitre);
		
		
		
		TextView titre= findViewById(R.id.titreblocRC);
		// Each label is looked up by a numeric text id, with the session language passed for both
		// language arguments.
		titre.setText(langageManager.insererTexte(110, langueJson,langueJson).toString());
		
		Nom.setText(langageManager.insererTexte(1003, langueJson,langueJson).toString());
		Prenom.setText(langageManager.insererTexte(1004, langueJson,langueJson).toString());
		Company.setText(langageManager.insererTexte(1005, langueJson,langueJson).toString());
		Mail.setText(langageManager.insererTexte(1006, langueJson,langueJson).toString());
		Message.setText(langageManager.insererTexte(1007, langueJson,langueJson).toString());
		
		// For FR, the name, first-name and company labels are replaced by fixed French strings.
		// The send button text is set only in this branch, so other languages keep the button text
		// from the layout.
		if(langueJson.equals("FR")){
					
			Nom.setText("Nom");
			Prenom.setText("Prénom");
			Company.setText("Société");
			Mail.setText(langageManager.insererTexte(1006, langueJson,langueJson).toString());
			Message.setText(langageManager.insererTexte(1007, langueJson,langueJson).toString());
			Envoi.setText("Envoyer");
						
		}
	}
	

	private class PostJSONTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return null;
		}


		@Override
		protected void onPostExecute(String result) {
			// The language is read again when the dialog is built, so the dialog uses whatever the
			// session holds at that moment.
			String langueJson=session.getlangue();
			
			AlertDialog.Builder builder = new AlertDialog.Builder(formulaire.this);
			// Text id 1014 fills the message, and 1007, the same id as the form's message label,
			// fills the title.
			builder.setMessage(langageManager.insererTexte(1014, langueJson,langueJson).toString())
			.setTitle(langageManager.insererTexte(1007, langueJson,langueJson).toString())
			.setCancelable(false)
			.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int id) {
					session.setPage("VehiculeContaintActivity");
					
					Intent intent = new Intent(formulaire.this, MainActivity.class);
					startActivity(intent);
			   }
			});
			
			AlertDialog alert = builder.create();
			alert.show();
			
		}
	}
}
