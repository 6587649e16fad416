/*
 * Shows a read-only disclaimer screen whose text depends on the language code stored in the
 * session. onCreate inflates the layout and locks small and normal screens to portrait. It then
 * hides the search field, search button, title and their containers, and fills one TextView with
 * one of thirteen hard-coded texts picked by a string switch, with an English fallback for any
 * other code. Three click listeners (back button, title, close control) each end the screen with
 * finish(). The fields and the inherited backButton are filled in onCreate only after
 * setContentView, so they are null before that point.
 */
package com.brileren;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileren.model.LangageManager;
import com.brileren.model.Session;

/**
 * Extends BaseActivity, which supplies the backButton field used below; this class declares no
 * field by that name, so the assignment in onCreate writes to the inherited one.
 */
public class DisclaimerActivity extends BaseActivity {

/* titre de l'application */
	
	TextView titleView;
	
/* Declaration session */
	
	private Session session;
	
/* Declaration button */
	
	Button searchButton;
	
/**************************************************** OnCreate Disclaimer Activity  ******************************************************/	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass call has to run first, because the Activity lifecycle throws if onCreate
		// returns without reaching it, and BaseActivity may do its own setup there.
		super.onCreate(savedInstanceState);
		// Inflating the layout must come before every findViewById below; if it were moved later,
		// each lookup would return null and the setVisibility and setOnClickListener calls would
		// throw NullPointerException.
		setContentView(R.layout.activity_disclaimer);
		
/*bloque l'orientation en portrait sur les petits et moyens ecrans*/
		if(((getResources().getConfiguration().screenLayout
		        & Configuration.SCREENLAYOUT_SIZE_MASK)
		        ==Configuration.SCREENLAYOUT_SIZE_NORMAL) 
		        || ((getResources().getConfiguration().screenLayout
		                & Configuration.SCREENLAYOUT_SIZE_MASK)
		                ==Configuration.SCREENLAYOUT_SIZE_SMALL)) {

			// Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size bits and drops
			// the other flags packed into the same int. For example, a phone whose size bits equal
			// SCREENLAYOUT_SIZE_NORMAL matches the first test and is held in portrait. A tablet
			// whose bits equal SCREENLAYOUT_SIZE_LARGE or XLARGE matches neither test, so it keeps
			// the orientation declared for the activity and can rotate to landscape.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} 	

/* Recuperation objet */
		final EditText searchGeneral   = super.findViewById(R.id.searchGeneral);
		// Stored in a field rather than a local, although in this method it is only hidden. Plain
		// assignment works because the generic findViewById infers Button from the field's type.
		searchButton      = super.findViewById(R.id.btsearchgeneral);
	    // Writes the inherited backButton field. Any code in BaseActivity that reads backButton
	    // sees this view only after onCreate has reached this line.
	    backButton  = super.findViewById(R.id.retourbtn);
		// Kept as a field so the title's listener and the visibility change further down act on
		// the same view.
		titleView    = super.findViewById(R.id.textGrandTitre);
		 
		// GONE removes the search field from layout entirely, so it takes no space and cannot
		// receive focus or typing on this screen.
		searchGeneral.setVisibility(View.GONE);
		// Hidden the same way as the search field, so the search controls shared with other
		// screens do not show on the disclaimer.
		searchButton.setVisibility(View.GONE);
		
		// The anonymous listener holds an implicit reference to this activity, which lets the bare
		// finish() call inside it close DisclaimerActivity rather than some other object.
		backButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{	
				// Builds a Session from the application context rather than the activity, so the
				// object holds no reference to this screen. Whatever this step does comes from
				// Session's constructor, since the instance itself is not stored.
				new Session(getApplicationContext());
				// Closes this activity and pops it off the back stack, so the user returns to
				// whatever screen started it.
				finish();	
			}
		});
		
       // Touching the title also leaves the screen. It goes straight to finish(), without the
       // Session step that the back button performs first.
       titleView.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
	           // Same exit as the back button, minus the Session construction.
	           finish();	
			}	
	   });
		   
		 // INVISIBLE, unlike GONE, keeps the button's space in its parent layout, so neighbouring
		 // views do not shift; the click listener stays attached but cannot be triggered while the
		 // view is not shown.
		 backButton.setVisibility(View.INVISIBLE);
		 // Hidden the same way as the back button, so its listener is also not reachable while the
		 // view is invisible.
		 titleView.setVisibility(View.INVISIBLE);
	     // Found on its own because its visibility is changed independently of the title TextView
	     // inside it.
	     LinearLayout layoutTitre = super.findViewById(R.id.layout_titre);
	     // GONE on the container also hides every child it holds, and frees the vertical space the
	     // title row would use. Without this, the disclaimer text would sit below an empty band.
	     layoutTitre.setVisibility(View.GONE);
	     // The search area container is handled the same way as the title row: found here so it
	     // can be removed from layout as a whole.
	     LinearLayout layoutbtsearch = super.findViewById(R.id.zoneRecherche);
	     // Collapsing the whole search zone, on top of hiding its field and button, keeps any
	     // other children of that zone off screen as well.
	     layoutbtsearch.setVisibility(View.GONE);
	    
	 
		
	/*--------- Texte du disclaimer selon la langue de la session -------------*/
		
		LangageManager langageCheckManager = new LangageManager(getApplicationContext());
		// Opened before the switch and closed right after it, so the manager is only open while
		// the disclaimer text is chosen. Any later use of this manager in the method would have to
		// move above the close call.
		langageCheckManager.open();
		// This local shadows the private session field of the same name; from here to the end of
		// the method, "session" means this new object, and the field keeps its default null.
		Session session = new Session(getApplicationContext());
		// The stored language code decides the text below. Matching is exact and case-sensitive:
		// "FR" picks the French branch, while "fr", "" or any other unlisted value falls through
		// to the default English text.
		String local = session.getlangue();
		 // Looked up once and reused by every branch; each setText call replaces whatever text the
		 // layout gave this view.
		 TextView textDisclaimer= findViewById(R.id.text_disclaimer);

		 // A switch on a String first calls hashCode on the value and then compares it with
		 // equals, so a null from getlangue throws NullPointerException here before any case runs.
		 // A non-null value either equals one of the thirteen labels or lands in default.
		 switch (local) {

		 case "FR" :

			 // French disclaimer. Paragraphs are split by "\n" and blank lines by a lone "\n"
			 // literal, which the TextView renders as line breaks, so the spacing seen on screen
			 // comes from these concatenated pieces and not from the layout.
			 textDisclaimer.setText("L’application de Clearline constitue un service d’information en ligne offert par NORTHWIND INDUSTRIES LTD. Son utilisation est sujette à l'acceptation des termes et conditions établis par la suite.\n"+
"\n"+
"Le matériel publié sur l’application Clearline, se composant de données, textes, communications, caractéristiques, graphiques et conceptions internes, informations sur l’entreprise et les compagnies du Groupe NORTHWIND et photographies, est la propriété de NORTHWIND INDUSTRIES LTD.Il est totalement interdit de reproduire, modifier, copier, transférer ou télécharger et d’utiliser de quelque manière que ce soit toute information publiée à travers l’application sans le consentement par écrit de NORTHWIND INDUSTRIES LTD., sans préjudice de la possibilité des utilisateurs de sauvegarder ladite information sur leurs dispositifs digitaux ou d'imprimer des extraits des pages ou des captures d’écran pour une utilisation personnelle et professionnelle.\n"+
"\n" +
"Il est strictement interdit de reproduire (totalement ou partiellement), de transmettre (par moyens électroniques ou autres), de modifier ou d’utiliser à des fins publiques ou commerciaux tout matériel publié par l'application Clearline sans l’autorisation par écrit de NORTHWIND INDUSTRIES LTD.\n"+
"Les logos et marques déposées et toute autre propriété intellectuelle ou autre droit présents sur l’application Clearline sont la propriété de NORTHWIND INDUSTRIES LTD. et/ou propriété des compagnies du groupe NORTHWIND.Les éléments précités ne peuvent en aucun cas être utilisés dans d’autres moyens de communication au dans d’autres médias digitaux sans le consentement exprès de NORTHWIND INDUSTRIES LTD. ou des compagnies du groupe NORTHWIND en possession des marques déposées, des logos ou de tout autre droit de propriété intellectuelle.\n" +
"Des liens depuis d’autres médias digitaux sont autorisés, pourvu qu’il soit spécifié que ces liens amènent à l’application Clearline sur l’App store d'Apple ou de Google.\n"+
"\n" +
"L'application Clearline permet à l’utilisateur d'accéder à une grande quantité d’informations concernant ses initiatives, adressées au public professionnel.L’information de l’application Clearline est fournie de bonne foi et vise à offrir des renseignements précis et actualisés.NORTHWIND INDUSTRIES LTD. prendra toutes les mesures raisonnables afin de garantir que l’information contenue sur son application est correcte, complète dans les limites légales et mise à jour.Cependant, on ne peut en aucun cas exclure les erreurs involontaires et les omissions.NORTHWIND INDUSTRIES LTD. n'assume en aucun cas la responsabilité vis-à-vis de l’information contenue sur l'application Clearline.Si des erreurs sont signalées, elles seront promptement corrigées.\n"+
"\n" +
"En tout cas, l’information publiée sur l'application Clearline ne constitue pas une évaluation professionnelle ou juridique (si un conseil spécifique s’avère nécessaire il sera obligatoire de consulter des professionnels dûment qualifiés).\n"+
"\n" +
"NORTHWIND INDUSTRIES LTD. n'assume en aucun cas la responsabilité vis-à-vis du contenu de l’information qui peut être retrouvée sur l'application, particulièrement si l’information et les nouvelles sont exclusivement de nature générale, ne sont pas forcément compréhensibles, complètes, précises, actuelles ou à l’origine de liens externes avec médias digitaux sur lesquels NORTHWIND INDUSTRIES LTD. n'a aucun contrôle.NORTHWIND INDUSTRIES LTD. n’assume en aucun cas la responsabilité vis-à-vis de l’utilisation de tierces parties du contenu de l'application, ou de toute contamination, perte ou dégât issus de l'accès, interconnexion, téléchargement de matériel et de programmes informatiques depuis cette application.\n"+
"\n" +
"NORTHWIND INDUSTRIES LTD. mettra en œuvre ses meilleurs efforts afin de réduire les dysfonctionnements techniques au minimum.Une partie des données ou de l’information de cette application peut cependant être saisie ou structurée dans des fichiers ou formats qui ne sont pas exempts d’erreurs.NORTHWIND INDUSTRIES LTD. ne peut pas donc garantir que le service ne subira pas des interruptions, des problèmes techniques ou qu’il ne sera autrement affecté par de tels problèmes.NORTHWIND INDUSTRIES LTD. n'assume en aucun cas la responsabilité vis-à-vis de tout problème, perte ou dégât quelconque issu de l’utilisation de cette application ou de tout média digital externe y relié.\n"+
"\n" +
"L’utilisation de l'application Clearline est sujette au droit français, qui régira de façon exclusive l'interprétation, l'application et les effets des termes et conditions d’utilisation précités.Tout litige ou différend découlant ou en relation avec l'application Clearline et son utilisation, sera soumis à la compétence exclusive des tribunaux de Paris.\n");
			 // Each branch must end with break. Without it, for example, a "FR" code would run on
			 // through every later setText and finish on the default English text, since the last
			 // call wins.
			 break;

		 case "GR" :

			 // Greek disclaimer. These literals contain characters outside ASCII, so the build has
			 // to read this file in the encoding it was saved in, or the text on screen will be
			 // garbled.
			 textDisclaimer.setText("Η εφαρμογή Clearline είναι μια ηλεκτρονική υπηρεσία πληροφοριών που παρέχεται από την NORTHWIND INDUSTRIES LTD. Η χρήση της υπόκειται στην αποδοχή των όρων και προϋποθέσεων που ορίζονται παρακάτω.\n"+
"\n" +
"Το υλικό που δημοσιεύεται στην εφαρμογή Clearline, που αποτελείται από στοιχεία, κείμενο, επικοινωνίες, χαρακτηριστικά, γραφήματα και εσωτερικά σχέδια, πληροφορίες και φωτογραφίες για την ίδια την εταιρεία καθώς και για τις εταιρείες του Ομίλου NORTHWIND, είναι ιδιοκτησία της NORTHWIND INDUSTRIES LTD .Όλα όσα δημοσιεύονται στην εφαρμογή δεν μπορούν να αναπαραχθούν, να τροποποιηθούν, να αντιγραφούν, να μεταφερθούν ή να μεταφορτωθούν ή να χρησιμοποιηθούν με οποιονδήποτε τρόπο χωρίς προηγούμενη γραπτή συγκατάθεση της NORTHWIND INDUSTRIES LTD, με την επιφύλαξη της δυνατότητας των χρηστών να την αποθηκεύσουν στις ψηφιακές συσκευές τους ή να εκτυπώσουν αποσπάσματα σελίδων ή στιγμιότυπα οθόνης αυτής της εφαρμογής για προσωπική και επαγγελματική χρήση.\n" +
"\n" +
"Δεν επιτρέπεται η αναπαραγωγή (εν όλω ή εν μέρει), η διαβίβαση (με ηλεκτρονικά μέσα ή με άλλο τρόπο), για οποιοδήποτε δημόσιο ή εμπορικό σκοπό, του υλικού που δημοσιεύεται στην εφαρμογή Clearline χωρίς την προηγούμενη γραπτή συγκατάθεση της NORTHWIND INDUSTRIES LTD ..\n"+
"\n" +
"Τα λογότυπα και τα εμπορικά σήματα, καθώς και οποιαδήποτε άλλη πνευματική ιδιοκτησία ή άλλο δικαίωμα που υπάρχει στην εφαρμογή Clearline είναι ιδιοκτησία της NORTHWIND INDUSTRIES LTD. ή/και των εταιρειών του Ομίλου NORTHWIND.Δεν μπορούν να χρησιμοποιηθούν με άλλα μέσα επικοινωνίας ή με άλλα ψηφιακά μέσα, χωρίς την προηγούμενη γραπτή συγκατάθεση της NORTHWIND INDUSTRIES LTD. ή των εταιρειών του ομίλου NORTHWIND που έχουν στην κατοχή τους τα εμπορικά σήματα, τα λογότυπα ή άλλα δικαιώματα πνευματικής ιδιοκτησίας.\n"+
"Οι σύνδεσμοι επιτρέπονται από άλλα ψηφιακά μέσα, υπό την προϋπόθεση ότι αναφέρονται ως σύνδεσμοι προς την εφαρμογή Clearline στο Apple store & Android store.\n" +
"\n" +
"Η εφαρμογή Clearline επιτρέπει στον χρήστη ευρεία πρόσβαση σε πληροφορίες σχετικά με τις πρωτοβουλίες που απευθύνονται σε επαγγελματίες.Οι πληροφορίες της εφαρμογής Clearline παρέχονται με καλή πίστη και αποσκοπούν στην παροχή ενημερωμένων πληροφοριών ακριβείας.Η NORTHWIND INDUSTRIES LTD. θα καταβάλει κάθε δυνατή προσπάθεια για να διασφαλίσει ότι οι πληροφορίες που περιέχονται στην εφαρμογή της είναι σωστές, ολοκληρωμένες εντός των νόμιμων ορίων και ενημερωμένες.Ωστόσο, δεν μπορούν να αποκλειστούν ακούσια λάθη και παραλείψεις.Σε καμία περίπτωση η NORTHWIND INDUSTRIES LTD. δεν αποδέχεται καμία ευθύνη όσον αφορά τις πληροφορίες που περιέχονται στην εφαρμογή Clearline.Εάν αναφερθούν σφάλματα, θα εξασφαλιστεί αμέσως η διόρθωσή τους.\n" +
"\n" +
"Σε κάθε περίπτωση, οι πληροφορίες που δημοσιεύονται στο Clearline App δεν αποτελούν επαγγελματική ή νομική αξιολόγηση (για ειδικές συμβουλές είναι απαραίτητο να απευθυνθείτε σε κατάλληλα καταρτισμένους επαγγελματίες).\n" +
"\n" +
"Η NORTHWIND INDUSTRIES LTD δεν αναλαμβάνει καμία ευθύνη όσον αφορά το περιεχόμενο των πληροφοριών που περιέχονται στην εφαρμογή, ειδικά εάν οι πληροφορίες και οι ειδήσεις είναι αποκλειστικά γενικού χαρακτήρα, δεν είναι αναγκαστικά κατανοητές, πλήρεις, ακριβείς, ενημερωμένες ή προκύπτουν από συνδέσμους με εξωτερικά ψηφιακά μέσα στα οποία οι υπηρεσίες της NORTHWIND INDUSTRIES LTD δεν έχουν κανένα έλεγχο.Η NORTHWIND INDUSTRIES LTD. δεν αναλαμβάνει καμία ευθύνη όσον αφορά τη χρήση του περιεχομένου της εφαρμογής από τρίτους ή για τυχόν μόλυνση, απώλεια ή βλάβη οποιουδήποτε είδους που θα προκύψει από την πρόσβαση, τη διασύνδεση, τη λήψη υλικού και προγραμμάτων υπολογιστή από αυτήν την εφαρμογή.\n"+
"\n" +
"Η NORTHWIND INDUSTRIES LTD. θα καταβάλλει κάθε δυνατή προσπάθεια για να ελαχιστοποιήσει τις τεχνικές δυσλειτουργίες.Ωστόσο, μέρος των δεδομένων ή πληροφοριών που υπάρχουν στην εφαρμογή θα μπορούσε να έχει εισαχθεί ή να διαρθρωθεί σε αρχεία ή μορφές που δεν είναι χωρίς σφάλματα.Επομένως, η NORTHWIND INDUSTRIES LTD. δεν μπορεί να εγγυηθεί ότι η υπηρεσία δεν θα υποστεί διακοπές, τεχνικά ζητήματα ή άλλως ότι δεν θα επηρεαστεί από τέτοια προβλήματα.Η NORTHWIND INDUSTRIES LTD. δεν αναλαμβάνει καμία ευθύνη για τυχόν προβλήματα, απώλειες ή ζημιές οποιουδήποτε είδους που προκύπτουν από τη χρήση της εφαρμογής ή οποιουδήποτε εξωτερικού ψηφιακού μέσου που συνδέεται με αυτήν.\n" +
"\n" +
"Η χρήση της εφαρμογής Clearline υπόκειται στη γαλλική νομοθεσία, η οποία διέπει αποκλειστικά την ερμηνεία, την εφαρμογή και το αποτέλεσμα όλων των όρων και προϋποθέσεων χρήσης που αναφέρονται παραπάνω.Τα δικαστήρια του Παρισιού έχουν αποκλειστική δικαιοδοσία για όλες τις αξιώσεις ή διαφορές που προκύπτουν από ή συνδέονται με την εφαρμογή Clearline και τη χρήση της.\n");
			 // Stops the Greek branch from falling into the GB assignment below.
			 break;

		 case "GB" :

			 // English disclaimer. The default branch at the end of the switch carries the same
			 // text, so a wording change made here has to be copied there as well, or English
			 // users will see a different text depending on whether their code is "GB" or
			 // unlisted.
			 textDisclaimer.setText("The Clearline App is an online information service provided by NORTHWIND INDUSTRIES LTD. Its use is subordinate to acceptance of the terms and conditions set forth hereunder.\n" +
"\n" +
"The material published on the Clearline App, made up of data, text, communications, features, graphs and internally produced designs, information on the company and the NORTHWIND Group companies and photographs, is the property of NORTHWIND INDUSTRIES LTD.. All that is published on the App cannot be reproduced, amended, copied, transferred or downloaded nor much less used in any way without NORTHWIND INDUSTRIES LTD.’s prior written consent, without prejudice to the possibility for users to store it on their digital devices or to print extracts of pages and or screenshots of this App for personal and professional use.\n" +
"\n" +
"You may not reproduce (in whole or in part), transmit (by electronic means or otherwise), modify or use for any public or commercial purpose the material published on the Clearline App without the prior written consent of NORTHWIND INDUSTRIES LTD..\n" +
"The logos and trademarks and any other intellectual property or other right present on the Clearline App are owned by NORTHWIND INDUSTRIES LTD. and/or the NORTHWIND Group companies. They cannot be used on other means of communication or on any other digital media, without the prior written consent of NORTHWIND INDUSTRIES LTD. or of the NORTHWIND Group companies owning the trademarks,logos or other intellectual property rights.\n" +
"\n" +
"Links are permitted from other digital media, provided that it is specified that they are links towards the Clearline App on App & Android store.\n" +
"\n" +
"The Clearline App allows the user wide access to information concerning its initiatives, addressed to a professional public. The Clearline App information is provided in good faith and aims to provide updated and accurate information. NORTHWIND INDUSTRIES LTD. shall make all reasonable endeavors to guarantee that the information contained on its App is correct, complete within legal limits and updated. However, involuntary errors and omissions cannot be excluded. In no event NORTHWIND INDUSTRIES LTD. accepts any liability with regards to the information contained in the Clearline App. If errors should be reported, it shall promptly ensure their correction.\n" +
"\n" +
"In any case, the information published on the Clearline App does not constitute a professional or legal assessment (for specific advice it is necessary to apply to duly qualified professionals).\n" +
"NORTHWIND INDUSTRIES LTD. does not assume any responsibility with regard to the contents of the information contained in the App, especially if information and news are of an exclusively general nature, are not necessarily comprehensive, complete, accurate, updated or arising from links with external digital media over which NORTHWIND INDUSTRIES LTD.’s services have no control. NORTHWIND INDUSTRIES LTD. does not assume any responsibility with regard to use by third parties of the contents of the App, or for any contamination, loss or damageof any kind arising from access, interconnection, download of material and computer programs from this App.\n" +
"\n" +
"NORTHWIND INDUSTRIES LTD. shall make its best efforts for reducing technical malfunctions to a minimum. Part of the data or information present on the App could however have been entered or structured in archives or formats that are not error-free. NORTHWIND INDUSTRIES LTD. cannot therefore guarantee that the service shall not suffer interruptions, technical issues or be otherwise affected by such problems. \n" +
"\n" +
"NORTHWIND INDUSTRIES LTD. does not assume any liability for any problems, loss or damage of any kind arising from use of the App or of any external digital media linked to it.\n" +
"\n" +
"Use of the Clearline App shall be subject to French law, which shall exclusively govern the interpretation, application, and effect of all the terms and conditions of use set out above. The courts of Paris shall have exclusive jurisdiction over all claims or disputes arising out of or in connection with the Clearline App and its use.\n");
			 // Ends the GB branch; without it the Croatian text on the next case would overwrite
			 // the English one.
			 break;

		 case "CR" :

			 // Croatian disclaimer, laid out with the same paragraph order and "\n" separators as
			 // the other languages.
			 textDisclaimer.setText("Aplikacija Clearline predstavlja online uslugu informiranja, a proizvod je tvrtke NORTHWIND INDUSTRIES LTD. Za korištenje aplikacije moraju se prihvatiti niže navedeni uvjeti.\n" +
"\n" +
"Materijal koji je objavljen u aplikaciji Clearline, a koji se sastoji od podataka, tekstova, obavijesti, karakteristika, grafova i nacrta proizvedenih unutar tvrtke, informacija o tvrtki i tvrtkama grupacije NORTHWIND te fotografija, vlasništvo je tvrtke NORTHWIND INDUSTRIES LTD..Nijedan sadržaj koji je objavljen u aplikaciji ne smije se umnožavati, mijenjati, kopirati, prenositi ili preuzimati niti koristiti na bilo koji način bez prethodnog pisanog odobrenja od strane tvrtke NORTHWIND INDUSTRIES LTD., ne dovodeći u pitanje mogućnost pruženu korisnicima da spomenuti sadržaj pohrane na svoje digitalne uređaje ili ispišu dijelove stranica i/ili snimke zaslona iz ove aplikacije za osobnu ili profesionalnu upotrebu.\n" +
"\n" +
"Sadržaj koji je objavljen u aplikaciji Clearline ne smijete umnožavati(u cijelosti ili djelomično), prenositi (elektroničkim putem ili drukčije), mijenjati ili koristiti u bilo koje javne ili komercijalne svrhe bez prethodnog pisanog odobrenja od strane tvrtke NORTHWIND INDUSTRIES LTD..\n" +
"\n" +
"Logotipi, zaštitni znakovi i ostalo intelektualno vlasništvo ili prava koji se nalaze u aplikaciji Clearline vlasništvo su tvrtke NORTHWIND INDUSTRIES LTD. i/ili tvrtki grupacije NORTHWIND.Spomenuto vlasništvo i prava ne smiju se koristiti u drugim sredstvima komunikacije ili u bilo kojim drugim digitalnim medijima bez prethodnog pisanog odobrenja od strane tvrtke NORTHWIND INDUSTRIES LTD. ili tvrtki grupacije NORTHWIND, koje su vlasnici zaštitnih znakova, logotipa i drugih prava intelektualnog vlasništva.\n" +
"\n" +
"Poveznice s drugih digitalnih medija dopuštene su pod uvjetom da je naznačeno da se radi o poveznicama prema aplikaciji Clearline u App & Android trgovini.\n" +
"\n" +
"Aplikacija Clearline omogućuje korisniku pristup velikom broju informacija koje se odnose na inicijative upućene profesionalnoj javnosti.Informacije sadržane u aplikaciji Clearline objavljene su u dobroj vjeri te se nastoji da one budu točne i ažurirane.Tvrtka NORTHWIND INDUSTRIES LTD. poduzet će sve razumne mjere kako bi zajamčila da su informacije sadržane u ovoj aplikaciji točne, potpune, zakonite i ažurirane.Ali treba uzeti u obzir da može doći do nenamjernih pogreški i propusta.Tvrtka NORTHWIND INDUSTRIES LTD. ni u kojem slučaju ne preuzima odgovornost za informacije sadržane u aplikaciji Clearline.Ako se pogreške prijave, odmah će se poraditi na tome da se uklone.\n" +
"\n" +
"U svakom slučaju, informacije objavljene u aplikaciji Clearline ne mogu se smatrati profesionalnom ili pravnom procjenom (za specifične savjete morate se obratiti propisno osposobljenim stručnjacima).\n" +
"\n" +
"Tvrtka NORTHWIND INDUSTRIES LTD. ne preuzima nikakvu odgovornost vezano za sadržaj informacija koje su navedene u aplikaciji, osobito ako su informacije ili vijesti isključivo opće naravi, ako nisu nužno sveobuhvatne, potpune, točne, ažurirane ili ako proizlaze iz nekog vanjskog digitalnog medija nad kojim službe tvrtke NORTHWIND INDUSTRIES LTD. nemaju nadzor.Tvrtka NORTHWIND INDUSTRIES LTD. ne preuzima nikakvu odgovornost vezano za korištenje sadržaja aplikacije od strane trećih osoba ili za bilo kakvu zarazu virusom, gubitak ili oštećenje koje bi moglo proizaći iz pristupanja, povezivanja ili preuzimanja materijala ili kompjutorskih programa s ove aplikacije.\n" +
"\n" +
"Tvrtka NORTHWIND INDUSTRIES LTD. poduzet će sve potrebne mjere kako bi se tehnički kvarovi sveli na najmanju moguću mjeru.Postoji mogućnost da su neki podaci ili informacije koji su sadržani u aplikaciji uneseni ili strukturirani u arhivima ili formatima koji sadržavaju pogrešku.Tvrtka NORTHWIND INDUSTRIES LTD. stoga ne može jamčiti da za vrijeme korištenja usluge neće doći do prekida, tehničkih poteškoća ili sličnih problema.Tvrtka NORTHWIND INDUSTRIES LTD. ne preuzima nikakvu odgovornost za bilo kakav problem, gubitak ili oštećenje koji bi mogli proizaći iz korištenja aplikacije ili bilo kojeg vanjskog digitalnog medija koji je s njom povezan.\n" +
"\n" +
"Korištenje aplikacije Clearline podliježe francuskom zakonu koji isključivo regulira tumačenje, primjenu i učinak svih gore navedenih uvjeta korištenja.Sudovi grada Pariza imaju isključivu nadležnost vezano za sva potraživanja ili sporove koji bi mogli proizaći iz ili biti povezani s aplikacijom Clearline i njezinim korištenjem.\n");
			 // Prevents the Croatian case from falling through into the German assignment.
			 break;

		 case "DE" :

			 // German disclaimer. Some paragraphs here are joined by a single "\n" with no blank
			 // line between them, so spacing on screen differs slightly from other languages.
			 textDisclaimer.setText("Die Clearline App ist ein von NORTHWIND INDUSTRIES LTD. angebotener Online-Informationsservice. Die Verwendung unterliegt der Zustimmung zu den unten genannten allgemeinen Geschäftsbedingungen.\n" +
"\n" +
"Das auf der Clearline App veröffentlichte Material aus Daten, Text, Kommunikationen, Funktionen, Graphiken und intern hergestellten Designs, Informationen zur Firma und Firmen der NORTHWIND Gruppe sowie Fotografien, sind Eigentum der NORTHWIND INDUSTRIES LTD..Nichts, was auf der App veröffentlicht wird, darf vervielfältigt, geändert, kopiert, veröffentlicht, versendet, übertragen, heruntergeladen oder in sonstiger Form genutzt werden ohne die vorherige schriftliche Zustimmung von NORTHWIND INDUSTRIES LTD., unbeschadet der Möglichkeit, dass Benutzer diese auf digitalen Geräten speichern oder Auszüge aus Seiten und oder Screenshots dieser App für persönliche und berufliche Verwendung drucken.\n" +
"\n" +
"Das (vollständige oder teilweise) Reproduzieren, Übermitteln (elektronisch oder mit anderen Mitteln), Modifizieren, Verknüpfen oder Benutzen des auf der Clearline App veröffentlichten Materials für öffentliche oder kommerzielle Zwecke ist ohne vorherige schriftliche Zustimmung der NORTHWIND INDUSTRIES LTD. untersagt.\n" +
"\n" +
"Die Logos und eingetragenen Marken sowie jedes andere geistige Eigentum oder andere vorhandene Rechte auf der Clearline App sind Eigentum der NORTHWIND INDUSTRIES LTD. und/oder den Firmen der NORTHWIND Gruppe.Sie dürfen nicht über andere Kommunikationsmittel oder andere digitale Medien verwendet werden ohne die vorherige schriftliche Zustimmung der NORTHWIND INDUSTRIES LTD. oder Firmen der NORTHWIND Gruppe, denen die Rechte an eingetragenen Marken, Logos oder anderem geistigen Eigentum gehören.\n" +
"Links von anderen digitalen Medien sind zugelassen, vorausgesetzt, es handelt sich um Links zur Clearline App auf App & Android Store.\n" +
"\n" +
"Die Clearline App ermöglicht dem Benutzer weitreichenden Zugang zu Informationen bezüglich Aktionen, welche sich an eine Fachöffentlichkeit richten.Die Informationen auf der Clearline App werden nach bestem Wissen und Gewissen zur Verfügung gestellt und sollen aktuelle und akkurate Informationen liefern.NORTHWIND INDUSTRIES LTD. unternimmt sämtliche angemessenen Bemühungen, um zu garantieren, dass die Informationen auf dieser App korrekt, und innerhalb der legalen Grenzen vollständig und aktuell sind.Unbeabsichtigte Fehler und Weglassungen können jedoch nicht ausgeschlossen werden.In keinem Fall übernimmt NORTHWIND INDUSTRIES LTD. jegliche Haftung hinsichtlich der auf der Clearline App enthaltenen Informationen.Wenn Fehler gemeldet werden, muss die Korrektur schnellstmöglich sichergestellt werden.\n" +
"\n" +
"In jedem Fall stellen die auf der Clearline App veröffentlichten Informationen keine professionelle oder rechtliche Bewertung dar (für spezifische Beratung muss man sich an ordnungsgemäß geschultes Fachpersonal wenden).\n" +
"NORTHWIND INDUSTRIES LTD. übernimmt keinerlei Haftung für die Informationsinhalte auf der App, vor allem, wenn die Informationen und Neuigkeiten ausschließlich allgemeiner Natur sind, und nicht unbedingt verständlich, komplett, akkurat, aktuell sind oder aus Links mit externen digitalen Medien entstanden sind, über die die Dienstleistungen von NORTHWIND INDUSTRIES LTD. keine Kontrolle haben.NORTHWIND INDUSTRIES LTD. übernimmt keine Haftung bezüglich der Verwendung der Inhalte der App durch dritte Parteien, oder für jede Kontamination, Verlust oder Schaden, die aus Zugang, Verbindung, Download von Materialien und Computerprogrammen aus dieser App entstehen.\n" +
"\n" +
"NORTHWIND INDUSTRIES LTD. unternimmt die größten Bemühungen, um technische Fehlfunktionen auf ein Minimum zu reduzieren.Teile der Daten oder Informationen auf der App könnten jedoch in Archiven oder Formaten, die nicht fehlerfrei sind, eingegeben oder aufgebaut worden sein.NORTHWIND INDUSTRIES LTD. kann daher keine Haftung übernehmen, dass der Service keinen Unterbrechungen, technischen Problemen unterliegt oder durch solche Probleme anderweitig beeinflusst wird.NORTHWIND INDUSTRIES LTD. übernimmt keine Haftung für Probleme, Verlust oder Schaden, die aus Verwendung der App oder damit verbundenen externen digitalen Medien entstehen.\n" +
"\n" +
"Die Verwendung der Clearline App unterliegt dem französischen Recht, welches allein die Interpretation, Anwendbarkeit und Folgen aller allgemeinen Geschäftsbedingungen der oben genannten Verwendungen übernimmt.Gerichtsstand für alle etwaigen Ansprüche oder Streitigkeiten aus der Clearline App oder aus der Verbindung mit der Clearline App und deren Verwendung ist ausschließlich Paris.\n");
			 // Closes the German branch.
			 break;

		 case "HO" :

			 // Hungarian disclaimer text, set for the "HO" code exactly as the label stands.
			 textDisclaimer.setText("A Clearline App a NORTHWIND INDUSTRIES LTD. által nyújtott online információs szolgáltatás. Használatának előfeltétele az alábbiakban lefektetett általános feltételek elfogadása.\n" +
"\n" +
"A Clearline Appon közzétett anyag, amelyet adatok, szövegek, kommunikációk, funkciók, grafikonok és belsőleg készített tervek, a vállalatra és a NORTHWIND Csoport vállalataira vonatkozó információk és fényképek alkotnak, a NORTHWIND INDUSTRIES LTD. tulajdona.Minden, ami az Appon publikálva van, nem reprodukálható, módosítható, másolható, továbbítható vagy letölthető, sem többé-kevésbé nem használható fel semmilyen módon a NORTHWIND INDUSTRIES LTD. előzetes írásos engedélye nélkül, anélkül hogy hátrányosan befolyásolnánk annak lehetőségét, hogy a felhasználók azt digitális eszközeiken tárolnák, illetve kinyomtatnák oldalak kivonatait és/vagy a jelen App képernyőképeit személyes vagy professzionális használatra.\n" +
"\n" +
"Nem reprodukálhatja (egészben vagy részben), továbbíthatja (elektronikus eszközökkel vagy más módon), módosíthatja, illetve nem használhatja fel semmilyen nyilvános vagy kereskedelmi célra a Clearline Appon közzétett anyagot a NORTHWIND INDUSTRIES LTD. előzetes írásos engedélye nélkül.\n" +
"\n" +
"A Clearline Appon található logók és védjegyek, valamint bármilyen más szellemi tulajdon vagy egyéb jog a NORTHWIND INDUSTRIES LTD. és/vagy a NORTHWIND Csoport vállalatainak tulajdonát képezi.Ezek nem használhatók fel más kommunikációs eszközön, illetve semmilyen más digitális médián a NORTHWIND INDUSTRIES LTD. vagy a NORTHWIND Csoport azon vállalatainak előzetes írásos engedélye nélkül, akik a védjegyek, logók vagy más szellemi tulajdonjogok a tulajdonában vannak.\n" +
"\n" +
"Linkek más digitális médiákból megengedettek, feltéve hogy meg van határozva, hogy azok az App & Android áruházban a Clearline Appra mutató linkek.\n" +
"\n" +
"A Clearline App széle körű hozzáférést enged a szakmai közönség számára címzett, a kezdeményezéseit érintő információkhoz.A Clearline App információk biztosítása jóhiszeműen történik, és az a célja, hogy naprakész és pontos információt nyújtson.A NORTHWIND INDUSTRIES LTD. minden ésszerű erőfeszítést annak garantálására, hogy az Appján található információ helyes, a törvényes határok között teljes és naprakész legyen.Azonban az akaratlan hibákat és hiányokat nem lehet kizárni.A NORTHWIND INDUSTRIES LTD. semmilyen esetben sem vállal semmilyen felelősséget a Clearline Appon található információkért.Ha hibákról érkezik jelentés, azonnal gondoskodás történik azok kijavításáról.\n" +
"\n" +
"Mindenesetre a Clearline Appon közzétett információk nem minősülnek szakmai vagy jogi értékelésnek (speciális tanács esetén a megfelelően képzett szakemberekhez kell fordulni).\n" +
"A NORTHWIND INDUSTRIES LTD. nem vállal semmilyen felelősséget az Appban található információ tartalmával kapcsolatban, különösen ha az információk és a hírek kizárólagosan általános jellegűek, azok nem szükségszerűen átfogóak, teljesek, pontosak, naprakészek, illetve olyan külső digitális médiára vonatkozó linkekről származnak, amelyek felett a NORTHWIND INDUSTRIES LTD. szolgáltatásai nem rendelkeznek ellenőrzéssel.\n" +
"A NORTHWIND INDUSTRIES LTD. nem vállal semmilyen felelősséget az App tartalmának harmadik felek által történő felhasználása tekintetében, illetve semmilyen szennyeződésért, semmilyen fajta veszteségért vagy kárért, ami anyagoknak vagy számítógépes programoknak a jelen Appról történő eléréséből, összekapcsolásából, letöltéséből származik.\n" +
"\n" +
"A NORTHWIND INDUSTRIES LTD. minden erőfeszítést megtesz, hogy a műszaki meghibásodásokat a minimumra csökkentse.Az Appon lévő adatok vagy információk egy része azonban olyan archívumokba vagy formátumokba került bevitelre vagy felépítésre, amelyek nem hibamentesek.Ezért a NORTHWIND INDUSTRIES LTD. nem garantálhatja, hogy a szolgáltatásoknak nem kell megszakításokat, technikai problémákat elszenvedniük, vagy azokat más módon nem befolyásolják ilyen problémák.A NORTHWIND INDUSTRIES LTD. nem vállal semmilyen felelősséget bármilyen problémáért, bármilyen fajta veszteségért vagy kárért, amely az App vagy az ahhoz kapcsolt bármilyen külső digitális média használatából fakad.\n" +
"A Clearline App használata a francia törvények hatálya alá tartozik, amelyek kizárólagosan irányadóak a fentebb lefektetett általános használati feltételek értelmezésével, alkalmazásával és hatályával kapcsolatban.A párizsi bíróságok kizárólagos joghatósággal rendelkeznek a Clearline Appból és annak használatából, valamint ezekkel kapcsolatosan felmerülő minden követelés vagy vita felett.\n");
			 // Keeps the Hungarian branch from running into the Italian one.
			 break;

		 case "IT" :

			 // Italian disclaimer. Like the others, it is a single concatenated literal passed to
			 // setText in one call.
			 textDisclaimer.setText("L’app Clearline è un servizio di informazioni on-line fornito da NORTHWIND INDUSTRIES LTD.. Il suo utilizzo è subordinato all’accettazione dei termini e delle condizioni, qui di seguito stabilite.\n"+
"\n" +
"Il materiale pubblicato nella app Clearline, costituito da dati, testi, comunicazioni, funzionalità, grafici e disegni di produzione interna, informazioni sulla Società e le Società del Gruppo Northwind e da riproduzioni fotografiche, è di proprietà di NORTHWIND INDUSTRIES LTD.. Tutto quanto pubblicato nella app non può essereriprodotto, modificato, copiato, trasferito o scaricato né tanto meno utilizzato in alcun modo senza il preventivo consenso scritto di NORTHWIND INDUSTRIES LTD., fatta salva la possibilità per gli utilizzatori  di immagazzinarlo nel proprio dispositivo digitale o di stampare estratti delle pagine e o degli screenshots di questaapp per utilizzo personale e professionale.\n"+
"\n" +
"I loghi e marchi e qualunque altra proprietà intellettuale o altro diritto presenti nella app Clearline sono di proprietà di NORTHWIND INDUSTRIES LTD. e/o società del Gruppo. Essi non possono essere utilizzati su altri mezzi di comunicazione o su qualsiasi altro mediadigitalesenza il consenso scritto e preventivo di NORTHWIND INDUSTRIES LTD. o delle società del Gruppo titolari dei marchi, dei loghi e di altri diritti di proprietà intellettuale.\n"+
"Sono consentiti links da altri media digitali purchè venga specificato che si tratti di link verso la app Clearline, presente su App e Google Play store.\n"+
"\n" +
"L’app Clearline com consente all’utente un ampio accesso all'informazione relativa alle sue iniziative, destinata ad un pubblico professionale. Le informazioni della app Clearline sono fornite in buona fede e l'obiettivo è quello di fornire un'informazione aggiornata e precisa. NORTHWIND INDUSTRIES LTD. farà ogni ragionevole sforzo al fine di garantire che le informazioni contenute nella sua app siano corrette, complete nei limiti legali di legge ed aggiornate. Tuttavia, non si possono escludere errori od omissioni involontarie nella app Clearline. Qualora dovessero essere segnalati errori, si provvederà celermente a correggerli.\n" +
"\n" +
"In ogni caso le informazioni pubblicate nella app Clearline non costituiscono una valutazione di tipo professionale o legale (per consulenze specifiche è necessario rivolgersi a professionisti debitamente qualificati).\n"+
"\n" +
"NORTHWIND INDUSTRIES LTD. non si assume alcuna responsabilità per quanto riguarda il contenuto delle informazioni pubblicate nellaapp, in particolare laddove le informazioni e le notizie siano di carattere esclusivamente generale, non necessariamente esaurienti, complete, precise, aggiornate o derivino da collegamenti con media digitali esterni sui quali i servizi di NORTHWIND INDUSTRIES LTD. non hanno alcun controllo. NORTHWIND INDUSTRIES LTD. non assume responsabilità alcuna sia in relazione all'uso da parte di terzi di quanto contenuto nella app, sia per le eventuali infezioni, perdite o danni derivanti dall'accesso, dall'interconnessione, dallo scarico di materiale e di eventuali programmi informatici da questa app.\n" +
"\n" +
"NORTHWIND INDUSTRIES LTD. effettuerà il massimo sforzo per ridurre al minimo le disfunzioni imputabili a problemi tecnici. Parte dei dati o delle informazioni presenti nella app potrebbero tuttavia essere stata inseriti o strutturati in archivi o formati non esenti da errori. NORTHWIND INDUSTRIES LTD. non può pertanto garantire che il servizio non subisca interruzioni, problemi tecnici o che non sia in altro modo affetto da tali problemi. NORTHWIND INDUSTRIES LTD. non si assume alcuna responsabilità per eventuali problemi derivanti dall'utilizzazione della app o di eventuali media digitali ad esso collegati.\n" +
"\n" +
"L'utilizzo dell'app Clearline è soggetto alla legge francese, che disciplina esclusivamente l'interpretazione, l'applicazione e l'effetto di tutti i termini e le condizioni d'uso sopra indicati. I tribunali di Parigi avranno giurisdizione esclusiva su tutte le pretese o controversie derivanti da o in connessione con l'App Clearline ed il suo utilizzo.\n");
			 // Ends the Italian branch.
			 break;

		 case "RU" :

			 // Russian disclaimer, which uses Cyrillic characters and so depends on the source
			 // encoding in the same way as the Greek text.
			 textDisclaimer.setText("Приложение Clearline — это информационный онлайн-сервис, разработанный компанией NORTHWIND INDUSTRIES LTD. Его использование регулируется нижеуказанными условиями.\n" +
"\n" +
"Публикуемые в приложении Clearline материалы, состоящие из данных, текста, коммуникаций, функционала, графики и произведенного в рамках платформы дизайна, информации о компании и компаниях в рамках NORTHWIND Group, а также фотографий, являются собственностью NORTHWIND INDUSTRIES LTD.Запрещается воспроизводить, изменять, копировать, передавать, скачивать или иным образом использовать любые опубликованные в приложении материалы без предварительного письменного согласия компании NORTHWIND INDUSTRIES LTD., что не исключает возможности пользователей хранить такие материалы на цифровых носителях или распечатывать выдержки из страниц или скриншоты настоящего приложения для использования в личных и профессиональных целях.\n" +
"\n" +
"Запрещается воспроизводить (полностью или частично), передавать (электронным или иным способом), изменять или использовать в публичных или коммерческих целях опубликованные в приложении Clearline материалы без предварительного письменного согласия компании NORTHWIND INDUSTRIES LTD.\n" +
"\n" +
"Присутствующие в приложении Clearline логотипы, торговые марки и иные объекты интеллектуальной собственности или иных прав являются собственностью компании NORTHWIND INDUSTRIES LTD. и/или компаний, входящих в NORTHWIND Group.Запрещается их использование в других средствах коммуникации или на любых иных цифровых носителях без предварительного письменного согласия компании NORTHWIND INDUSTRIES LTD. или компаний, входящих в NORTHWIND Group, являющихся собственником торговых марок, логотипов или иных объектов интеллектуальной собственности.\n" +
"\n" +
"Допускается применение ссылок с других цифровых носителей, при условии, что это ссылки на приложение Clearline в App Store и Android Store.\n" +
"\n" +
"Приложение Clearline предоставляет пользователю широкий доступ к информации, связанной с адресованными профессиональной публике инициативами.Информация в приложении Clearline предоставляется добросовестным образом и призвана носить актуальный и точный характер.Компания NORTHWIND INDUSTRIES LTD. обязуется приложить все усилия для обеспечения корректности, полноты в установленных законодательно пределах и актуальности содержащейся в приложении информации.Однако непреднамеренные ошибки и пробелы не исключаются.Компания NORTHWIND INDUSTRIES LTD. ни в коем случае не принимает на себя ответственность в отношении содержащейся в приложении Clearline информации.В случае сообщения об ошибках компания обязуется обеспечить их своевременное исправление.\n" +
"\n" +
"В любом случае опубликованная в приложении Clearline информация не является профессиональной или юридической оценкой (для получения профессиональных рекомендаций необходимо обратиться к имеющим соответствующую квалификацию специалистам).\n" +
"\n" +
"Компания NORTHWIND INDUSTRIES LTD. не несет ответственности за содержание размещенной в приложении информации, особенно в плане того, что информация и новости носят исключительно общий характер, необязательно являются исчерпывающими, полными, точными, актуальными, либо происходят из внешних цифровых источников, которые сервисы NORTHWIND INDUSTRIES LTD. не в состоянии контролировать.Компания NORTHWIND INDUSTRIES LTD. не несет ответственности за использование содержания приложения третьими лицами, а также за любого рода порчу, убытки или повреждение, вызванные доступом, соединением, загрузкой материала и компьютерных программ из настоящего приложения.\n" +
"Компания NORTHWIND INDUSTRIES LTD. обязуется приложить все усилия для минимизации технических сбоев.Тем не менее часть данных или информации в приложении может вводиться или содержаться в архивах или форматах, не лишенных ошибок.Поэтому компания NORTHWIND INDUSTRIES LTD. не гарантирует работу сервиса без прерываний, технических или иных возникающих в связи с вышеуказанным проблем.Компания NORTHWIND INDUSTRIES LTD. не несет ответственности за любые проблемы, убытки или повреждения любого рода, вызванные использованием приложения или связанных с ним внешних цифровых носителей.\n" +
"\n" +
"Использование приложения Clearline осуществляется в соответствии с требованиями законодательства Франции; интерпретация, применение и действие всех приведенных выше условий использования регулируются исключительно законодательством этой страны.Все претензии и разногласия, возникающие в связи приложением Clearline и его использованием, находятся исключительно в юрисдикции судебных инстанций г. Париж.\n");
			 // Stops the Russian case before the Dutch assignment.
			 break;

		 case "NL" :

			 // Dutch disclaimer text, chosen for the "NL" code.
			 textDisclaimer.setText("De Clearline-app is een online informatieservice die wordt aangeboden door NORTHWIND INDUSTRIES LTD. Het gebruik ervan is ondergeschikt aan de aanvaarding van de bepalingen en voorwaarden die hieronder worden uiteengezet.\n" +
"\n" +
"Het materiaal dat gepubliceerd wordt op de Clearline-app, bestaande uit gegevens, tekst, communicatie, functies, grafieken en intern geproduceerde ontwerpen, informatie over het bedrijf en de bedrijven en foto's van de NORTHWIND-groep, is eigendom van NORTHWIND INDUSTRIES LTD..Alles wat in de App wordt gepubliceerd, mag niet worden gereproduceerd, gewijzigd, gekopieerd, overgedragen of gedownload worden en ook niet worden gebruikt zonder voorafgaande schriftelijke toestemming van NORTHWIND INDUSTRIES LTD, zonder afbreuk te doen aan de mogelijkheid voor gebruikers om het op hun digitale apparaten op te slaan of om uittreksels van pagina's en/of schermafbeeldingen van deze app voor persoonlijk en professioneel gebruik af te drukken.\n" +
"\n" +
"U mag het materiaal gepubliceerd op de Clearline App niet reproduceren (geheel of gedeeltelijk), overdragen (in elektronische vorm of anderszins), wijzigen of gebruiken voor enig openbaar of commercieel doel zonder de voorafgaande schriftelijke toestemming van NORTHWIND INDUSTRIES LTD..\n" +
"\n" +
"De logo's en handelsmerken en alle andere intellectuele eigendommen of andere rechten die aanwezig zijn op de Clearline App zijn eigendom van NORTHWIND INDUSTRIES LTD. en/of de NORTHWIND Group-bedrijven.Deze kunnen niet worden gebruikt op andere communicatiemiddelen of op andere digitale media, zonder de voorafgaande schriftelijke toestemming van NORTHWIND INDUSTRIES LTD. of van de NORTHWIND Group-bedrijven die de handelsmerken, logo's of andere intellectuele eigendomsrechten bezitten.\n" +
"\n" +
"Links zijn toegestaan van andere digitale media, op voorwaarde dat wordt aangegeven dat het links zijn naar de Clearline-app in de App & Android store.\n" +
"\n" +
"De Clearline-app biedt de gebruiker brede toegang tot informatie over zijn initiatieven, gericht aan een professioneel publiek.De informatie op de Clearline App wordt te goeder trouw verstrekt en is bedoeld om bijgewerkte en nauwkeurige informatie te verstrekken.NORTHWIND INDUSTRIES LTD. zal alles doen wat redelijkerwijs in haar vermogen ligt om te garanderen dat de informatie in zijn App correct is, volledig binnen wettelijke limieten ligt en bijgewerkt is.Onvrijwillige fouten en weglatingen kunnen echter niet worden uitgesloten.NORTHWIND INDUSTRIES LTD. aanvaardt geen enkele aansprakelijkheid met betrekking tot de informatie in de Clearline-app.Indien er fouten worden gemeld, zorgt zij ervoor dat deze onmiddellijk worden gecorrigeerd.\n" +
"In elk geval vormt de informatie die wordt gepubliceerd op de Clearline App geen professionele of juridische beoordeling (voor specifiek advies is het noodzakelijk om deze aan te vragen aan gekwalificeerde professionals).\n" +
"\n" +
"NORTHWIND INDUSTRIES LTD aanvaardt geen enkele verantwoordelijkheid met betrekking tot de inhoud van de informatie in de App, vooral als informatie en nieuws van een uitsluitend algemene aard zijn, niet noodzakelijk uitvoerig, volledig, nauwkeurig, bijgewerkt of voortvloeiend uit koppelingen met externe digitale bronnen waarover de diensten van NORTHWIND INDUSTRIES LTD geen controle hebben.NORTHWIND INDUSTRIES LTD. aanvaardt geen enkele verantwoordelijkheid met betrekking tot het gebruik door derden van de inhoud van de App, of voor enige vorm van besmetting, verlies of schade als gevolg van toegang, interconnectie, downloaden van materiaal en computerprogramma's van deze App.\n" +
"\n" +
"NORTHWIND INDUSTRIES LTD. zal zich naar beste vermogen inspannen om technische storingen tot een minimum te beperken.Een deel van de gegevens of informatie die aanwezig is in de app kan echter zijn ingevoerd of gestructureerd in archieven of formaten die niet vrij van fouten zijn.NORTHWIND INDUSTRIES LTD. kan daarom niet garanderen dat de dienst geen onderbrekingen of technische problemen ondervindt of op andere wijze door dergelijke problemen wordt getroffen.NORTHWIND INDUSTRIES LTD. is niet aansprakelijk voor problemen, verlies of schade van welke aard dan ook die voortvloeien uit het gebruik van de app of van externe digitale media die eraan zijn gekoppeld.\n" +
"\n" +
"Het gebruik van de Clearline-app is onderworpen aan Frans recht, dat uitsluitend de interpretatie, de toepassing en het effect van alle hierboven vermelde gebruiksvoorwaarden beheerst.De rechtbanken van Parijs zijn exclusief bevoegd voor alle claims of geschillen die voortvloeien uit of verband houden met de Clearline-app en het gebruik ervan.\n");
			 // Ends the Dutch branch.
			 break;

		 case "PL" :

			 // Polish disclaimer text, chosen for the "PL" code.
			 textDisclaimer.setText("Clearline jest aplikacją zapewniającą dostęp online do informacji publikowanych przez firmę NORTHWIND INDUSTRIES LTD. Warunkiem korzystania z aplikacji jest akceptacja warunków i postanowień określonych poniżej.\n" +
"\n" +
"Materiały publikowane za pośrednictwem aplikacji Clearline, na które składają się dane, teksty, wiadomości, funkcje, wykresy i wewnętrznie wytworzone plany, informacje o firmie i spółkach grupy NORTHWIND, a także fotografie są własnością NORTHWIND INDUSTRIES LTD.Wszelkie materiały publikowane za pośrednictwem aplikacji nie mogą być powielane, zmieniane, kopiowane, przekazywane lub pobierane ani używane w dowolny sposób bez uprzedniej pisemnej zgody NORTHWIND INDUSTRIES LTD., bez możliwości zapisywania tych materiałów na urządzeniach cyfrowych użytkowników ani drukowania stron lub zrzutów ekranów do użytku osobistego lub komercyjnego.\n" +
"Użytkownik aplikacji nie może powielać (w całości lub części), przesyłać (za pomocą środków elektronicznych lub innych), modyfikować lub używać do celów publicznych lub komercyjnych materiałów opublikowanych za pośrednictwem aplikacji Clearline bez uprzedniej pisemnej zgody NORTHWIND INDUSTRIES LTD..\n" +
"\n" +
"Logo i znaki towarowe, a także wszelka inna własność intelektualna lub inna prezentowana za pośrednictwem aplikacji Clearline jest własnością NORTHWIND INDUSTRIES LTD. i/lub spółek grupy NORTHWIND.Nie mogą być one używane na innych środkach komunikacji lub na innych mediach cyfrowych bez uprzedniej zgody NORTHWIND INDUSTRIES LTD. lub spółek grupy NORTHWIND będących właścicielami znaków towarowych, logo lub innych praw własności intelektualnej.\n" +
"\n" +
"Dopuszczalne są odnośniki z innych mediów cyfrowych pod warunkiem, że zostanie określone, że są to odnośniki do aplikacji Clearline w sklepie Android Store.\n" +
"\n" +
"Aplikacja Clearline umożliwia użytkownikom szeroki dostęp do informacji dotyczących inicjatyw kierowanych do specjalistów.Aplikacja Clearline jest udostępniana w dobrej wierze, a jej celem jest zapewnianie zaktualizowanych i dokładnych informacji.NORTHWIND INDUSTRIES LTD. dołoży wszelkich starań w celu zagwarantowania, że informacje publikowane za pośrednictwem aplikacji będą poprawne, kompletne, w ramach obowiązujących ograniczeń prawnych, i aktualne.Jednakże nie można całkowicie wyłączyć nieumyślnych błędów i omyłek.NORTHWIND INDUSTRIES LTD. nie będzie ponosić żadnej odpowiedzialności za informacje udostępniane za pośrednictwem aplikacji Clearline.W przypadku zgłoszenia błędów, zostaną one niezwłocznie naprawione.\n" +
"W żadnym przypadku informacje publikowane przy użyciu aplikacji Clearline nie stanowią oceny specjalistycznej lub prawnej (w celu uzyskania określonej porady należy korzystać z usług wykwalifikowanych specjalistów).\n" +
"\n" +
"NORTHWIND INDUSTRIES LTD. nie ponosi żadnej odpowiedzialności za treść informacji publikowanych za pośrednictwem aplikacji, w szczególności gdy informacje i wiadomości posiadają wyłącznie charakter ogólny i nie są spójne, kompletne, dokładne, aktualne lub pochodzą z odnośników do zewnętrznych mediów cyfrowych, nad którymi NORTHWIND INDUSTRIES LTD. nie posiada żadnej kontroli.NORTHWIND INDUSTRIES LTD. nie ponosi żadnej odpowiedzialności za używanie przez strony trzecie treści publikowanych za pośrednictwem aplikacji, a także za wszelkie awarie, straty lub szkody dowolnego rodzaju wynikłe z dostępu, łączności lub pobierania materiałów i programów komputerowych z aplikacji.\n" +
"\n" +
"NORTHWIND INDUSTRIES LTD. będzie podejmować wszelkie możliwe wysiłki w celu zredukowania awarii technicznych do minimum.Część danych lub informacji publikowanych za pośrednictwem aplikacji może jednakże być udostępniana w formie archiwów lub w formatach, które nie są pozbawione błędów.Tym samym NORTHWIND INDUSTRIES LTD. nie może zagwarantować, że oferowane usługi będą w całości wolne od zakłóceń i problemów technicznych.NORTHWIND INDUSTRIES LTD. nie ponosi żadnej odpowiedzialności za wszelkie problemy, straty lub szkody dowolnego rodzaju wynikłe z użytkowania aplikacji lub zewnętrznych mediów cyfrowych uzyskujących dostęp do aplikacji.\n" +
"\n" +
"Użytkowanie aplikacji Clearline podlega przepisom prawa francuskiego, które będą także obowiązywać do interpretacji, stosowania i wykonywania warunków i postanowień określonych powyżej.Właściwe sądy w Paryżu będą posiadać wyłączną jurysdykcję odnośnie wszelkich roszczeń lub sporów wynikłych w związku z aplikacją Clearline i jej użytkowaniem.\n");
			 // Prevents the Polish case from falling through to the Portuguese text.
			 break;

		 case "PO" :

			 // Portuguese disclaimer text, chosen for the "PO" code exactly as the label stands.
			 textDisclaimer.setText("O aplicativo Clearline é um serviço de informação online fornecido pela NORTHWIND INDUSTRIES LTD. Sua utilização está sujeita à aceitação dos termos e condições especificados abaixo.\n" +
"\n" +
"O material publicado no aplicativo Clearline, que inclui dados, texto, comunicações, funções, gráficos e designs produzidos a nível interno, informações sobre a empresa e as empresas e fotografias do Grupo NORTHWIND, é propriedade da NORTHWIND INDUSTRIES LTD.Nenhum conteúdo publicado no aplicativo pode ser reproduzido, corrigido, copiado, transferido ou descarregado nem utilizado de nenhuma maneira sem o consentimento prévio e por escrito da NORTHWIND INDUSTRIES LTD., sem prejuízo da possibilidade dos utilizadores poderem armazenar o mesmo nos respetivos dispositivos digitais ou imprimir extratos de páginas e/ou capturas de tela do presente aplicativo para uso pessoal e profissional.\n" +
"\n" +
"Não é permitido reproduzir (na totalidade ou em parte), transmitir (por meios eletrônicos ou outros meios), modificar ou utilizar para qualquer propósito público ou comercial o material publicado no aplicativo Clearline sem o consentimento prévio e por escrito da NORTHWIND INDUSTRIES LTD.\n" +
"Os logótipos e marcas comerciais e qualquer outra propriedade intelectual ou outro direito presente no aplicativo Clearline são propriedade da NORTHWIND INDUSTRIES LTD. e/ou das empresas do Grupo NORTHWIND.Não pode ser utilizados noutros meios de comunicação ou em qualquer outra média digital, sem o consentimento prévio por escrito da NORTHWIND INDUSTRIES LTD. ou das empresas do Grupo NORTHWIND detentoras das marcas comerciais, logótipos ou outros direitos de propriedade intelectual.\n" +
"\n" +
"As hiperligações são permitidas a partir de outras médias digitais, contanto que seja especificado que são hiperligações para o aplicativo Clearline nas lojas App Store e Android.\n" +
"\n" +
"O aplicativo Clearline oferece ao usuário um amplo acesso às informações relativas a suas iniciativas, voltadas para o público profissional.As informações incluídas no aplicativo Clearline são fornecidas em boa fé e têm como objetivo fornecer informações atualizadas e precisas.A NORTHWIND INDUSTRIES LTD. irá proceder a todos os esforços, dentro da razoabilidade, para garantir que as informações contidas no respetivo aplicativo estão corretas, completas dentro dos trâmites legais e atualizadas.Contudo, erros involuntários e omissões não poderão ser excluídos.Em nenhuma ocasião a NORTHWIND INDUSTRIES LTD. aceita qualquer responsabilidade com relação às informações contidas no aplicativo Clearline.Se forem indicados erros, a empresa irá garantir de imediato a sua correção.\n" +
"\n" +
"Em nenhum caso constituem as presentes informações publicadas no aplicativo Clearline uma avaliação profissional ou jurídica (para aconselhamento específico, é necessário contactar um profissional devidamente qualificado).\n" +
"\n" +
"A NORTHWIND INDUSTRIES LTD. não assume qualquer responsabilidade no que respeita ao conteúdo das informações contidas no aplicativo, especialmente se as informações forem de teor exclusivamente geral, não forem necessariamente abrangentes, completas, precisas, atualizadas ou resultantes de hiperligações a média digital externa em relação aos quais os serviços da NORTHWIND INDUSTRIES LTD. não têm qualquer controlo.A NORTHWIND INDUSTRIES LTD. não assume qualquer responsabilidade no que respeita à utilização por terceiros do conteúdo do aplicativo ou por qualquer contaminação, perda ou dano de qualquer tipo resultantes do acesso, interligação, transferência de material e programas informáticos deste aplicativo.\n" +
"\n" +
"A NORTHWIND INDUSTRIES LTD. fará seus melhores esforços pela redução máxima de avarias técnicas.Parte dos dados ou informações indicadas no aplicativo poderá, no entanto, ter sido introduzida ou estruturada em arquivos ou formatos que não estejam isentos de erros.Por conseguinte, a NORTHWIND INDUSTRIES LTD. não poderá garantir que o serviço não irá sofrer interrupções, problemas técnicos ou ser afetado por tais problemas.A NORTHWIND INDUSTRIES LTD. não assume qualquer responsabilidade por quaisquer problemas, perdas ou danos de qualquer tipo resultantes da utilização do aplicativo ou quaisquer médias digitais externas associadas ao mesmo.\n" +
"A utilização do aplicativo Clearline deve ser sujeito à lei francesa, a qual governará exclusivamente a interpretação, aplicação e efeito de todos os termos e condições da utilização estabelecida acima.As cortes de Paris terão jurisdição exclusiva sobre todas as reivindicações ou disputas resultantes ou relacionadas ao aplicativo Clearline e sua utilização.\n");
			 // Ends the Portuguese branch.
			 break;

		 case "SP" :

			 // Spanish disclaimer text, chosen for the "SP" code.
			 textDisclaimer.setText("La aplicación Clearline es un servicio de información online proporcionado por NORTHWIND INDUSTRIES LTD. Su uso implica la aceptación de los siguientes términos y condiciones.\n" +
"\n" +
"El material publicado en la aplicación Clearline, compuesto por datos, texto, comunicaciones, características, gráficos y diseños realizados internamente, información sobre la empresa y las empresas del Grupo NORTHWIND y fotografías, es de propiedad de NORTHWIND INDUSTRIES LTD.Todo lo que está publicado en la aplicación no se puede reproducir, modificar, copiar, transferir o descargar, ni utilizar de ninguna manera sin la autorización previa por escrito de NORTHWIND INDUSTRIES LTD., sin perjuicio de la posibilidad de que los usuarios lo guarden en sus dispositivos digitales o que impriman extractos de páginas o capturas de pantalla de esta aplicación para uso personal y profesional.\n" +
"\n" +
"Se prohíbe reproducir (total o parcialmente), transmitir (por medios electrónicos o de otra forma), modificar o usar para cualquier propósito público o comercial el material publicado en la aplicación Clearline sin el consentimiento previo por escrito de NORTHWIND INDUSTRIES LTD.\n" +
"Los logotipos y marcas comerciales y cualquier otra propiedad intelectual u otro derecho presente en la aplicación de Clearline son propiedad de NORTHWIND INDUSTRIES LTD. y/o de las empresas de Grupo NORTHWIND.Queda terminantemente prohibido usarlos en otros medios de comunicación o en cualquier otro medio digital, sin la autorización previa por escrito de NORTHWIND INDUSTRIES LTD. o de las empresas del Grupo NORTHWIND propietarias de las marcas comerciales, logotipos u otros derechos de propiedad intelectual.\n" +
"\n" +
"Se permiten vínculos desde otros medios digitales, siempre que se especifique que son vínculos hacia la aplicación Clearline en la tienda App & Android.\n" +
"\n" +
"La aplicación Clearline permite al usuario acceder ampliamente a información relacionada con sus iniciativas, dirigidas a un público profesional.La información de la aplicación Clearline se facilita de buena fe con el objetivo de proporcionar información actualizada y precisa.NORTHWIND INDUSTRIES LTD. se empeñará razonablemente para garantizar que la información contenida en esta aplicación sea correcta, completa dentro de los límites legales y actualizada.Sin embargo pueden producirse errores involuntarios y omisiones.En ningún caso NORTHWIND INDUSTRIES LTD. acepta ninguna responsabilidad en relación con la información contenida en la aplicación Clearline.En caso de errores, se corregirán lo antes posible.\n" +
"\n" +
"En todo caso, la información publicada en la aplicación Clearline no constituye una opinión profesional ni legal (para recibir asesoría específica es necesario consultar a profesionales debidamente cualificados).\n" +
"\n" +
"NORTHWIND INDUSTRIES LTD. se exime de toda responsabilidad por el contenido de la información publicada en la aplicación, sobre todo si la información y las noticias son de tipo genérico y no necesariamente exhaustivas, completas, precisas, actualizadas o resultantes de vínculos con medios digitales externos que los servicios de NORTHWIND INDUSTRIES LTD. no controlan.NORTHWIND INDUSTRIES LTD. se exime de toda responsabilidad por el uso del contenido de la aplicación por parte terceros, o por cualquier contaminación, pérdida o daño de cualquier tipo resultante del acceso, interconexión, descarga de material y programas informáticos de esta aplicación.\n" +
"\n" +
"NORTHWIND INDUSTRIES LTD. hará todo lo que pueda para reducir al mínimo los problemas técnicos.Sin embargo, parte de los datos o de la información presente en la aplicación podría haber sido guardada o estructurada en archivos o formatos que no están exentos de errores.NORTHWIND INDUSTRIES LTD. no puede por tanto garantizar que el servicio no se verá afectado por interrupciones, problemas técnicos o por estos tipos de problemas.NORTHWIND INDUSTRIES LTD. se exime de toda responsabilidad por cualquier problema, pérdida o daño de cualquier tipo resultante del uso de la aplicación o de medios digitales externos vinculados a la misma.\n" +
"\n" +
"El uso de la aplicación Clearline debe estar sujeto a la ley francesa, que regirá exclusivamente la interpretación, aplicación y efecto de todos los términos y condiciones de uso establecidos anteriormente.Los tribunales de París tendrán la jurisdicción exclusiva sobre todas las demandas y disputas que surjan o que estén relacionadas con la aplicación Clearline y su uso.\n");
			 // Stops the Spanish case before the Slovene assignment.
			 break;

		 case "SL" :

			 // Slovene disclaimer text, chosen for the "SL" code; this is the last
			 // language-specific label before the fallback.
			 textDisclaimer.setText("Aplikacija Clearline je spletna informacijska storitev, ki jo nudi podjetje NORTHWIND INDUSTRIES LTD. Za uporabo aplikacije morate sprejeti pravila in pogoje uporabe, ki so navedena v nadaljevanju.\n" +
"\n" +
"Gradivo, ki je objavljeno v aplikaciji Clearline, je sestavljeno iz podatkov, besedila, sporočil, funkcij, grafikonov in interno izdelanih modelov, podatkov o podjetju in njegovih družbah ter fotografij skupine NORTHWIND in je last podjetja NORTHWIND INDUSTRIES LTD.V aplikaciji objavljenega gradiva ni mogoče reproducirati, spreminjati, kopirati, pošiljati ali prenašati ter kakor koli drugače uporabljati brez predhodnega pisnega soglasja podjetja NORTHWIND INDUSTRIES LTD. Uporabnik lahko aplikacijo shrani v svoje digitalne naprave ter natisne odlomke besedila in / ali posnetke zaslona za svojo osebno in profesionalno uporabo.\n" +
"\n" +
"Prepovedana je reprodukcija (popolna ali delna), prepovedan je prenos (preko elektronskih ali katerih koli drugih naprav), prepovedana sta spreminjanje ali javna uporaba in komercialna uporaba gradiva, ki je objavljeno v aplikaciji Clearline, ne da bi pred tem pridobili pisno dovoljenje podjetja NORTHWIND INDUSTRIES LTD.\n" +
"\n" +
"Logotipi in blagovne znamke ter vsa druga intelektualna lastnina in druge pravice, ki so prisotni na aplikaciji Clearline, so last podjetja NORTHWIND INDUSTRIES LTD. in / ali družb podjetja NORTHWIND Group.Ne smete jih uporabljati na drugih komunikacijskih napravah ali drugih digitalnih medijih brez predhodnega pisnega soglasja podjetja NORTHWIND INDUSTRIES LTD. ali drugih družb podjetja NORTHWIND, ki so lastniki blagovnih znamk, logotipov in drugih pravic, ki zadevajo intelektualno lastnino.\n" +
"\n" +
"Dovoljene so povezave z drugih digitalnih naprav, ampak le pod pogojem, da gre za povezave do aplikacije Clearline v trgovinah App in Android.\n" +
"\n" +
"Aplikacija Clearline omogoča uporabniku širok dostop do podatkov o pobudah, ki so naslovljene na strokovno javnost.Podatki o aplikaciji Clearline so navedeni v dobri veri in so namenjeni zagotavljanju posodobljenih in pravilnih informacij.NORTHWIND INDUSTRIES LTD. si prizadeva, da so v aplikaciji navedeni podatki vedno pravilni, v skladu z zakonskimi predpisi in posodobljeni.Kljub temu ni mogoče povsem izključiti nenamernih napak in opustitev.Podjetje NORTHWIND INDUSTRIES LTD. v nobenem primeru ne prevzema nikakršne odgovornosti za podatke, ki so navedeni v aplikaciji Clearline.Če uporabnik sporoči napako, jo skuša podjetje čim prej odpraviti.\n" +
"V aplikaciji Clearline objavljeni podatki vsekakor ne predstavljajo strokovne ali pravne ocene (za posebne nasvete se je treba obrniti na ustrezno usposobljene strokovnjake).\n" +
"Podjetje NORTHWIND INDUSTRIES LTD. ne prevzema odgovornosti za vsebino informacij v aplikaciji, zlasti če so informacije in novice izključno splošne narave, niso nujno natančne, popolne, posodobljene ali izhajajo iz povezav z zunanjimi digitalnimi mediji, nad katerimi podjetje NORTHWIND INDUSTRIES LTD. nima nadzora.Podjetje NORTHWIND INDUSTRIES LTD. ne prevzema odgovornosti za uporabo vsebine aplikacije ali za kakršno koli kontaminacijo, izgubo ali kakršno koli škodo, ki izhajajo iz dostopa, medomrežnega povezovanja, prenosa materialnih in računalniških programov iz te aplikacije.\n" +
"\n" +
"Podjetje NORTHWIND INDUSTRIES LTD. si prizadeva za zmanjšanje tehničnih napak.Določeni podatki in informacij, ki so prisotni v aplikaciji, so morda vneseni ali strukturirani v arhivih ali formatih, ki niso povsem brez napak.Podjetje NORTHWIND INDUSTRIES LTD. ne more zagotoviti, da pri storitvi ne pride do prekinitev ter tehničnih in drugih težav.Podjetje NORTHWIND INDUSTRIES LTD. ne prevzema odgovornosti za morebitne težave, izgubo ali kakršne koli škodo, ki izhajajo iz uporabe aplikacije ali katerega koli zunanjega digitalnega medija, ki je povezan z aplikacijo.\n" +
"\n" +
"Pri uporabi aplikacije Clearline velja francosko pravo, ki ureja tolmačenje, uporabo in učinek vseh zgoraj navedenih pogojev uporabe.Pariška sodišča imajo izključno pristojnost za vse zahtevke ali spore, ki so vezani na uporabo aplikacije Clearline.\n");
			 // Without this break, an "SL" code would fall into default and end up showing the
			 // English text.
			 break;

		 default:

			 // Fallback for every code not matched above, including an empty string or a lowercase
			 // variant. It sets the same English text as the "GB" branch, so the two literals must
			 // be kept in step by hand.
			 textDisclaimer.setText("The Clearline App is an online information service provided by NORTHWIND INDUSTRIES LTD. Its use is subordinate to acceptance of the terms and conditions set forth hereunder.\n" +
"\n" +
"The material published on the Clearline App, made up of data, text, communications, features, graphs and internally produced designs, information on the company and the NORTHWIND Group companies and photographs, is the property of NORTHWIND INDUSTRIES LTD.. All that is published on the App cannot be reproduced, amended, copied, transferred or downloaded nor much less used in any way without NORTHWIND INDUSTRIES LTD.’s prior written consent, without prejudice to the possibility for users to store it on their digital devices or to print extracts of pages and or screenshots of this App for personal and professional use.\n" +
"\n" +
"You may not reproduce (in whole or in part), transmit (by electronic means or otherwise), modify or use for any public or commercial purpose the material published on the Clearline App without the prior written consent of NORTHWIND INDUSTRIES LTD..\n" +
"The logos and trademarks and any other intellectual property or other right present on the Clearline App are owned by NORTHWIND INDUSTRIES LTD. and/or the NORTHWIND Group companies. They cannot be used on other means of communication or on any other digital media, without the prior written consent of NORTHWIND INDUSTRIES LTD. or of the NORTHWIND Group companies owning the trademarks,logos or other intellectual property rights.\n" +
"\n" +
"Links are permitted from other digital media, provided that it is specified that they are links towards the Clearline App on App & Android store.\n" +
"\n" +
"The Clearline App allows the user wide access to information concerning its initiatives, addressed to a professional public. The Clearline App information is provided in good faith and aims to provide updated and accurate information. NORTHWIND INDUSTRIES LTD. shall make all reasonable endeavors to guarantee that the information contained on its App is correct, complete within legal limits and updated. However, involuntary errors and omissions cannot be excluded. In no event NORTHWIND INDUSTRIES LTD. accepts any liability with regards to the information contained in the Clearline App. If errors should be reported, it shall promptly ensure their correction.\n" +
"\n" +
"In any case, the information published on the Clearline App does not constitute a professional or legal assessment (for specific advice it is necessary to apply to duly qualified professionals).\n" +
"NORTHWIND INDUSTRIES LTD. does not assume any responsibility with regard to the contents of the information contained in the App, especially if information and news are of an exclusively general nature, are not necessarily comprehensive, complete, accurate, updated or arising from links with external digital media over which NORTHWIND INDUSTRIES LTD.’s services have no control. NORTHWIND INDUSTRIES LTD. does not assume any responsibility with regard to use by third parties of the contents of the App, or for any contamination, loss or damageof any kind arising from access, interconnection, download of material and computer programs from this App.\n" +
"\n" +
"NORTHWIND INDUSTRIES LTD. shall make its best efforts for reducing technical malfunctions to a minimum. Part of the data or information present on the App could however have been entered or structured in archives or formats that are not error-free. NORTHWIND INDUSTRIES LTD. cannot therefore guarantee that the service shall not suffer interruptions, technical issues or be otherwise affected by such problems. \n" +
"\n" +
"NORTHWIND INDUSTRIES LTD. does not assume any liability for any problems, loss or damage of any kind arising from use of the App or of any external digital media linked to it.\n" +
"\n" +
"Use of the Clearline App shall be subject to French law, which shall exclusively govern the interpretation, application, and effect of all the terms and conditions of use set out above. The courts of Paris shall have exclusive jurisdiction over all claims or disputes arising out of or in connection with the Clearline App and its use.\n");
			 // Last branch of the switch, so nothing follows for it to fall into; control goes on
			 // to closing the language manager.
			 break;
		 }
		// Reached after whichever branch ran, since each one ends with break. It pairs with the
		// open call before the switch; an exception thrown between the two would skip this close.
		langageCheckManager.close();
		
		

  // The close control is the one exit on this screen that is not hidden above. It must be looked
  // up after setContentView like the rest.
  Button disclaimerBtn = findViewById(R.id.croix);	
    // Unlike the back button, this listener does no Session work before closing.
    disclaimerBtn.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View v) {
           // Ends the disclaimer screen and returns to the previous activity on the back stack.
           finish();	
		}	
   });
		 
	}

}
