/*
 * Settings screen that lets the user pick the interface language and fetch catalogue updates from
 * a remote web service. Pressing the download button checks connectivity, then GetMajJSONTask
 * sends the date shown on screen to the update endpoint. If an update is offered and confirmed,
 * DownloadImgJSONTask saves an archive into the OBB directory and then chains DownloadJSONTask,
 * which saves the database file and records the new date in the local database and in shared
 * preferences. The tasks hand data to each other through activity fields (fileLink, latestDate,
 * tableName), all written from callbacks that run on the UI thread. Choosing a language in the
 * spinner stores a code in Session and opens MainActivity. A separate pair of tasks fetches a
 * table list and refills each listed table row by row.
 */
package com.brileren;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brileren.model.CorrespondanceMAJ;
import com.brileren.model.Detecteurdeconnection;
import com.brileren.model.LangageManager;
import com.brileren.model.NetWorkUtils;
import com.brileren.model.ParametreManager;
import com.brileren.model.Session;
import com.brileren.model.TableMAJ;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class Parametre extends BaseActivity {
	private Session session;
	Spinner languageSpinner;
	private LangageManager langageManager;
	private ParametreManager parametreManager;
	TextView titleText;
	Button searchButton;
	TextView dateMajText;
	Button majButton;
	ProgressDialog progressDialog;
	/**
	 * Holds the last line read by GetMajJSONTask's background work; onPostExecute decides the
	 * outcome from it, and null means no line was read.
	 */
	String responseLine ;
	AlertDialog.Builder downloadDialog;
	AlertDialog.Builder successDialog;
	ProgressDialog downloadProgressDialog;
	/**
	 * Date parsed from the update response; it is persisted only after DownloadJSONTask succeeds.
	 */
	String latestDate;
	/**
	 * Database file URL from the update response; DownloadImgJSONTask rewrites it to https and
	 * passes it to DownloadJSONTask.
	 */
	String fileLink;
	SharedPreferences sharedpreferences;
	/**
	 * Preference file name; the three keys below are written together, in one commit, after a
	 * successful database download.
	 */
	public static final String mypreference = "mypref";
	public static final String DateMaj = "dateMajKey";
	public static final String NoMaj = "noMajKey";
	public static final String DateNowSpPlus10 = "DateNowSpPlus10Key";
	int tableCount;
	int correspondanceCount;
	/**
	 * Written for each item by RecupererFichierAModifier just before a GetCorrespondanceJSONTask
	 * is built, which copies it when it is created.
	 */
	String tableName;
	String tableUrl;
	/**
	 * Last response line of RecupererFichierAModifier; the next field is the same for
	 * GetCorrespondanceJSONTask, and it is overwritten by every instance of that task.
	 */
	String responseRecuperation;
	String responseCorrespondance;
	private ProgressDialog statusDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parametre);
		// Only normal and small screen layouts are locked to portrait; large and extra-large
		// screens can still rotate.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL || (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// The search zone of the shared layout is not used on this screen.
		LinearLayout zone_recherche = super.findViewById(R.id.zoneRecherche);
		zone_recherche.setVisibility(View.GONE);
		langageManager = new LangageManager(getApplicationContext());
		parametreManager = new ParametreManager(getApplicationContext());
		// Column 0 of each cursor row is read as a table name; for an empty cursor moveToFirst is
		// false and the list stays empty.
		Cursor c=parametreManager.showAllTables();
		List<String> tableNames=new ArrayList<String>();
		if (c.moveToFirst()) {
		      do {
		          tableNames.add(c.getString(0));
		      } while (c.moveToNext());
		  }
		c.close();

		if(tableNames.size()>=0){

			for(int j=0;j<tableNames.size();j++ ){
				Log.d("TODOItems("+j+")", tableNames.get(j) + " "+ tableNames.size());
			}
		}

		dateMajText = findViewById(R.id.datemaj);
		parametreManager.close();

		// The last update date is read only when exactly seven tables are listed; otherwise the
		// text view keeps its layout text. Any exception from getLastDate is swallowed, so the
		// view is left as it was, and finally closes the manager again.
		if(tableNames.size()==7){
			try{ 
				String dateActuelle=parametreManager.getLastDate();
				dateMajText.setText(dateActuelle);
			
			}catch(Exception e){

			}
			finally{
				parametreManager.close();
			}
		}

		toolbar.inflateMenu(R.menu.menu_main);
		session=new Session(getApplicationContext());

		if(session.getlangue().equals(null)){
			session.setlangue("FR");
		}
		// Must follow the Session setup, because traduction reads the language from it.
		traduction();

		searchButton = super.findViewById(R.id.btsearchgeneral);
		searchButton.setVisibility(View.INVISIBLE);
		searchGeneralField = super.findViewById(R.id.searchGeneral);
		searchGeneralField.setVisibility(View.GONE);

		backButton = super.findViewById(R.id.retourbtn);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Parametre.this.finish();
			}
		});
		titleText = super.findViewById(R.id.textGrandTitre);
		titleText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Parametre.this.finish();
			}
		});
		// The back button and title get their listeners but are then hidden; invisible views
		// receive no clicks.
		backButton.setVisibility(View.INVISIBLE);
		titleText.setVisibility(View.INVISIBLE);
		// The spinner is filled before its listener is set, and setSelection(0) puts the title
		// entry in place.
		addItemsOnSpinnerLangue();
		languageSpinner = findViewById(R.id.spinner1);
		languageSpinner.setOnItemSelectedListener(new selectLangage());
		traduction();
		final Button downloadButton = findViewById(R.id.download);
		// Shared by GetMajJSONTask and NetworkTask; it cannot be dismissed with back, so it stays
		// until a task's onPostExecute dismisses it.
		progressDialog = new ProgressDialog(this);
		String langue = session.getlangue();
		String nomText = langageManager.insererTexte(49,langue,langue).toString();
		progressDialog.setMessage(nomText);
		progressDialog.setCancelable(false);
		String message = langageManager.insererTexte(67,langue,langue).toString();
		String message1 = langageManager.insererTexte(49,langue,langue).toString();
		// Used by both download tasks; each shows it in onPreExecute and dismisses it in
		// onPostExecute, so during the archive-then-database chain it closes briefly and opens
		// again.
		downloadProgressDialog =new ProgressDialog(this);
		downloadProgressDialog.setMessage(message+" , "+message1);
		sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
		downloadButton.setText(langageManager.insererTexte(251,langue,langue).toString());
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String langue = session.getlangue();
				AlertDialog.Builder alertDialogBuilder ;
				// The result picks between the offline dialog and the update check.
				Boolean isInternetPresent = new Detecteurdeconnection
						(getApplicationContext()).isConnectingToInternet(); // true or false
				// Offline: the builder gets texts 1012 and 1011 and is shown by the shared code
				// after the if/else.
				if(!isInternetPresent){
					alertDialogBuilder=new AlertDialog.Builder(Parametre.this);
					String message1 = langageManager.insererTexte(1012,langue,langue).toString();
					String message2 = langageManager.insererTexte(1011,langue,langue).toString();
					alertDialogBuilder.setMessage(message1)
					.setTitle(message2)
					.setCancelable(false)
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
				}else{

					// The date sent to the server is whatever the view shows: the value from
					// getLastDate when seven tables exist, otherwise the layout text.
					final String DATEACT = dateMajText.getText().toString();
					Log.d("DATEMAJY ", DATEACT);
					// On Wi-Fi the check starts at once, or a toast appears if no network is
					// available; the return is required because the builder is not assigned on
					// this path, and the shared create/show below needs it.
					if(NetWorkUtils.isWifiEnabled(Parametre.this)){
						if(NetWorkUtils.isNetworkAvailable(Parametre.this)){					
							new GetMajJSONTask().execute(DATEACT);
						}else {
							Toast.makeText(Parametre.this, "Connection failed", Toast.LENGTH_SHORT).show();
						}
						return;
					}
					else{
						// On mobile data the user must confirm first: Ok starts the same check
						// with the same date, No just closes the dialog.
						alertDialogBuilder=new AlertDialog.Builder(Parametre.this);
						alertDialogBuilder.setMessage("You are using the mobile network. Continue?")
						.setTitle("Information")
						.setCancelable(false)
						.setPositiveButton("Ok", (dialog, which) -> new GetMajJSONTask().execute(DATEACT))
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
							}
						});
					}

					

				} 
				

				// Reached only by the offline path and the mobile-network path.
				AlertDialog alertDialog=alertDialogBuilder.create();
				alertDialog.show();
			}
		});

		ImageView settingsImage = super.findViewById(R.id.paramF);
		LinearLayout layoutParam = super.findViewById(R.id.zone_parametre);
		layoutParam.setEnabled(false);
		settingsImage.setEnabled(false);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager inputManager = (InputMethodManager)
				getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = getCurrentFocus();
		if (view != null && inputManager != null) {
			inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}


		return true;
	}

	/**
	 * Downloads the URL in params[0] into fram.db in the app's OBB directory; doInBackground
	 * returns null on success or an error text, and only a null result records the update.
	 */
	private class DownloadJSONTask extends AsyncTask<String, Void,String> {


		protected String doInBackground(String... params) {
			HttpURLConnection urlConnection = null;
			String obbDir = getObbDir().getPath();
			File dossier=new File(obbDir);
			boolean success=true;
			// mkdir creates only the last directory level; its result is only logged, so a failure
			// shows up later as an exception from FileOutputStream.
			if(!dossier.exists()){
				success=dossier.mkdir();
			}
			if(success){
				Log.d("Success","Open");
			}
			else{
				Log.d("Failed","Open");


			}
			File outputFile = new File(dossier+"/fram.db");
			try {

				URL url = new URL(params[0]);
				urlConnection = (HttpURLConnection) url.openConnection();
				// Redirects are not followed, so a 3xx reply takes the non-OK branch and returns
				// an error text.
				urlConnection.setInstanceFollowRedirects(false);
				urlConnection.connect();

				if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
					Log.d("TSY MANDeha","TSIA");
					// The buffer is sized from the Content-Length header: for 2048 it holds 2048
					// bytes, and readFully blocks until it is full or throws EOFException if the
					// stream ends first. A missing header gives -1, and the array allocation then
					// throws, which the last catch turns into an error text.
					int length = urlConnection.getContentLength();
					Log.d("Downsize ", "Size"+String.valueOf(length));
					// url.openStream opens a second connection; the status check above applies to
					// the first one.
					DataInputStream dis = new DataInputStream(url.openStream());
					byte[] buffer = new byte[length];
					dis.readFully(buffer);
					dis.close();
					// false means overwrite, so an earlier fram.db is replaced in full.
					DataOutputStream fos = new DataOutputStream(new FileOutputStream(outputFile, false));
					fos.write(buffer);
					fos.flush();
					fos.close();
					return null;
				} else {
					// The error text puts " 0" before the URL, while the archive task uses " 1",
					// so the logged result shows which download failed.
					return "Server returned HTTP " + urlConnection.getResponseCode()
							+ " " + urlConnection.getResponseMessage() + " 0" + params[0];
				}
			} catch (FileNotFoundException e) {
				// FileNotFoundException is a subclass of IOException, so it must be caught first;
				// every failure returns a non-null text, which onPostExecute treats as failure.
				return e.toString();
			} catch (IOException e) {
				return e.toString();
			}
			catch(Exception e){
				Log.d("Hello guys", e.toString());
				return e.toString();
			}
			finally {
				if (urlConnection != null)
					urlConnection.disconnect();
			}

		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			downloadProgressDialog.dismiss();
			Log.d("APRESTSIA","APREs "+ result);
			
			// String.valueOf(null) gives "null", so this comparison is the success test for a null
			// result.
			if(String.valueOf(result).equalsIgnoreCase("null")){

				// The date recorded is the one GetMajJSONTask parsed from the update response.
				parametreManager.createTable();
				parametreManager.addDate(latestDate);

				// commit writes synchronously, so the three values are on disk before the restart
				// dialog appears.
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putString(DateMaj, latestDate);
				editor.putString(NoMaj,"No");
				editor.putString(DateNowSpPlus10,"No10");
				editor.commit();
				successDialog =new AlertDialog.Builder(Parametre.this);
				successDialog.setMessage("Succesfull download."+"\n"+"Please restart the application to apply the change.").setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent i = new Intent(Parametre.this,MainActivity.class);
						// NEW_TASK with CLEAR_TASK removes the current task's activities, so
						// MainActivity starts as the new root.
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(i);
					}
				});
				successDialog.show();
			}else{
				Toast.makeText(Parametre.this, "Unsuccessful download", Toast.LENGTH_SHORT).show();
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Not cancelable, so back cannot close it while the download runs.
			downloadProgressDialog.show();
			downloadProgressDialog.setCancelable(false);
		}
	}

	/**
	 * Downloads the image archive in params[0] into PFX.zip in the OBB directory; on success it
	 * chains the database download of fileLink.
	 */
	private class DownloadImgJSONTask extends AsyncTask<String, Void,String> {


		protected String doInBackground(String... params) {
			HttpURLConnection urlConnection = null;
			String obbDir = getObbDir().getPath();
			File dossier=new File(obbDir);
			if(!dossier.exists()){
				dossier.mkdir();
			}
			File outputFile = new File(dossier+"/"+"PFX.zip");
			try {

				if (!params[0].contains("https")) {
					params[0] = params[0].replace("http", "https");
				}
				URL url = new URL(params[0]);
				urlConnection = (HttpURLConnection) url.openConnection();
				

				

				urlConnection.setInstanceFollowRedirects(false);
				urlConnection.connect();

				if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
					Log.d("TSY MANDeha","TSIA");
					int length = urlConnection.getContentLength();
					Log.d("Downsize ", "Size"+String.valueOf(length));
					DataInputStream dis = new DataInputStream(url.openStream());
					// Same rule as the database download: the whole archive is held in memory,
					// sized by Content-Length.
					byte[] buffer = new byte[length];
					dis.readFully(buffer);
					dis.close();
					DataOutputStream fos = new DataOutputStream(new FileOutputStream(outputFile, false));
					fos.write(buffer);
					fos.flush();
					fos.close();
				} else {
					// A non-200 status returns an error text tagged " 1" before the URL.
					return "Server returned HTTP " + urlConnection.getResponseCode()
							+ " " + urlConnection.getResponseMessage() + " 1" + params[0];
				}
			} catch (FileNotFoundException e) {
				return e.toString();
			} catch (IOException e) {
				return e.toString();
			}
			catch(Exception e){
				Log.d("Hello guys", e.toString());
				return e.toString();
			}
			finally {
				if (urlConnection != null)
					urlConnection.disconnect();
			}
			// Reached only after a successful write, once finally has disconnected; null signals
			// success.
			return null;
		}
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			downloadProgressDialog.dismiss();
			Log.d("APRESTSIA","APREs"+ result);
			// fileLink gets the same https rewrite here on the UI thread before it is handed on.
			if (!fileLink.contains("https")) {
				fileLink = fileLink.replace("http", "https");
			}
			Log.d("APRESTSIA2 ", fileLink);
			// The database is fetched only after the archive is saved; a failed archive download
			// skips the database and just shows a toast.
			if(String.valueOf(result).equalsIgnoreCase("null")){
				new DownloadJSONTask().execute(fileLink);
				
}


else{
	
	Toast.makeText(Parametre.this, "Unsuccessful download", Toast.LENGTH_SHORT).show();

}
	

		}
		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			downloadProgressDialog.show();
			downloadProgressDialog.setCancelable(false);
		}
	}

	/**
	 * Asks the update endpoint whether a catalogue newer than the date in params[0] exists; the
	 * body is returned and its last line is kept in responseLine.
	 */
	private class GetMajJSONTask extends AsyncTask<String, Void, String>{

		@Override
		protected String doInBackground(String... params) {
			String date = params[0];
			String response=null;

			String catalogueChoisi = "PFX";
			String langue = session.getlangue();

			HttpsURLConnection connection=null;
			// Reset so a value left from an earlier run cannot be read when this request fails.
			responseLine = null;

			try {

	        	String urlConnect = "https://www.updates.example/BI/BO/scripts_cron/webservice_maj_catalogue.php?"
						+"date=" + date
						+ "&catalogue=" + catalogueChoisi;

				URL url = new URL(urlConnect);

				connection = (HttpsURLConnection) url.openConnection();

				connection.setRequestMethod("GET");
				connection.setRequestProperty("Content-length", "0");
				connection.setUseCaches(false);
				connection.setAllowUserInteraction(true);
				connection.connect();

				int status = connection.getResponseCode();

				// Only statuses 200 and 201 read the body; any other status leaves response and
				// responseLine null, and onPostExecute reports a connection failure.
				switch (status) {
					case 200:
					case 201:
						BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
						StringBuilder sb = new StringBuilder();
						String line;
						while ((line = br.readLine()) != null) {
							sb.append(line + "\n");
							// Only the last line survives here: for the body "a\nb", responseLine
							// ends as "b".
							responseLine=line;
						}
						br.close();
						response=sb.toString();

				}

			} catch (MalformedURLException ex) {
				// Exceptions are only logged; the result stays null.
				Log.e("old request", "MalformedURLException: " + ex.getMessage(), ex);
			} catch (IOException ex) {
				Log.e("old request", "IOException: " + ex.getMessage(), ex);
			} finally {
				try {
					if (connection != null) {
						connection.disconnect();
					}
				} catch (Exception ex) {

				}
			}



			return response;
		}

			protected void onPostExecute(String result) {
			progressDialog.dismiss();

			Log.d("INFO1:", "MISY1 " + responseLine);
			// null, turned into "null" by String.valueOf, means nothing was read.
			if (String.valueOf(responseLine).equalsIgnoreCase("null")) {
				Toast.makeText(Parametre.this, "Connection failed", Toast.LENGTH_SHORT).show();
			} else {
				// Both checks are substring tests on the last line: "jour non" means no update,
				// "PFX.db" leads to parsing, and any other line only dismisses the dialog.
				if (responseLine.contains("jour non")) {
					Toast.makeText(Parametre.this, "No update available", Toast.LENGTH_SHORT).show();
				} else if (responseLine.contains("PFX.db")) {
					JSONObject resultObject ;
					try {

						// The reply is nested: field "errors" holds JSON whose field "result"
						// holds JSON with "fichier", "images" and "date". getString returns the
						// text of a string or of a nested object, and each text is parsed again.
						JSONObject responseObj = new JSONObject(result);
						String errors = responseObj.getString("errors");
						String resultApi = new JSONObject(errors).getString("result");
						resultObject  = new JSONObject(resultApi);

						fileLink = resultObject.getString("fichier");
						final String imageFiles = resultObject.getString("images");
						String date=  resultObject.getString("date");

						// latestDate waits for DownloadJSONTask, and fileLink waits for
						// DownloadImgJSONTask's chain.
						latestDate=  resultObject.getString("date");

						String langue= session.getlangue();
						downloadDialog =new AlertDialog.Builder(Parametre.this);
						// The message joins texts 1001 and 65; the positive button is labelled
						// "No" and the negative one "Yes".
						downloadDialog.setMessage(langageManager.insererTexte(1001,langue,langue).toString()+".\n"+langageManager.insererTexte(65,langue,langue).toString()).setCancelable(false)
						.setPositiveButton("No", new DialogInterface.OnClickListener()  {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// "No" only measures the external storage volume and logs it:
								// block size times total block count, divided by 1048576
								// (1024×1024). For 4096-byte blocks and 262144 blocks that is
								// 1073741824 bytes, logged as 1024.
								StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
								long bytesAvailable = stat.getBlockSizeLong() *stat.getBlockCountLong();
								long megAvailable = bytesAvailable / 1048576;
								Log.d("Megs: ", String.valueOf(megAvailable));
							}
						}).setNegativeButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// "Yes" starts the archive download with the images URL; the
								// database download follows from that task's onPostExecute.
								new DownloadImgJSONTask().execute(imageFiles);
							}
						});
						downloadDialog.show();
						Log.d("ATO1", fileLink+"__"+date);
					} catch (JSONException e1) {
						e1.printStackTrace();
						Log.d("ATO2", e1.toString());
					}
				}
			}

		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}

	}

	/**
	 * Queries the same update endpoint for the date in params[0] and returns the body with its
	 * lines joined without separators, or "Error: <status>" or "Exception: <message>";
	 * onPostExecute only logs the result.
	 */
	public class NetworkTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			String date = params[0];
			String urlString = "https://www.updates.example/BI/BO/scripts_cron/webservice_maj_catalogue.php?" +
					"date=" + date +
					"&catalogue=PFX";
			URL url = null;
			HttpsURLConnection urlConnection = null;
			try {
				url = new URL(urlString);
				urlConnection = (HttpsURLConnection) url.openConnection();
				// getResponseCode connects implicitly, using the default GET method.
				int responseCode = urlConnection.getResponseCode();
				if (responseCode == HttpsURLConnection.HTTP_OK) {
					BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
					StringBuilder result = new StringBuilder();
					String line;
					while ((line = reader.readLine()) != null) {
						result.append(line);
					}
					reader.close();
					return result.toString();
				} else {
					return "Error: " + responseCode;
				}
			} catch (Exception e) {
				Log.e("NetworkTask", "Exception: " + e.getMessage(), e);
				return "Exception: " + e.getMessage();
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			Log.d("NetworkTask", "Response: " + result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}
	}
	/**
	 * Applies the current language's texts to this screen's labels and to the shared bottom bar;
	 * it runs in onCreate and after each language choice.
	 */
	public void traduction() {
		String langue = session.getlangue();
		majButton = findViewById(R.id.download);
		TextView labelText = findViewById(R.id.textView6);
		TextView langagetxt = findViewById(R.id.titrlangage);
		TextView titrePar = findViewById(R.id.titreblocRC);
		// Each view gets insererTexte(id, language, language); for example, the section title and
		// the settings tab both use text 1000.
		titrePar.setText(langageManager.insererTexte(1000, langue, langue).toString());
		// Assigns the inherited homeIcon field from the shared layout.
		homeIcon = super.findViewById(R.id.homeF);

		TextView hometxt = super.findViewById(R.id.hometxt);
		
		TextView contacttxt = super.findViewById(R.id.contacttxt);
		TextView infoText = super.findViewById(R.id.informationtxt);
		TextView parametretxt = super.findViewById(R.id.parametretxt);
		labelText.setText(langageManager.insererTexte(114, langue, langue).toString());
		langagetxt.setText(langageManager.insererTexte(1002, langue, langue).toString());
		hometxt.setText(langageManager.insererTexte(115, langue, langue).toString());
		contacttxt.setText(langageManager.insererTexte(110, langue, langue).toString());
		infoText.setText(langageManager.insererTexte(45, langue, langue).toString());
		parametretxt.setText(langageManager.insererTexte(1000, langue, langue).toString());

	}
	/**
	 * Maps the chosen spinner label back to a language code by comparing it with each language's
	 * label in the current language, then reopens MainActivity.
	 */
	public class selectLangage implements AdapterView.OnItemSelectedListener{

		
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			
			// The label comes from the adapter built in addItemsOnSpinnerLangue, so both must use
			// the same text ids.
			String text = parent.getItemAtPosition(pos).toString();

			String langue = session.getlangue();
			Intent i = null;


			// Example: entry 2 of the list is text 84, so choosing it sets GB, marks the page as
			// "Parametre" and retranslates before the activity starts.
			if (text.equals(langageManager.insererTexte(84 ,langue,langue).toString())){
				session.setlangue("GB");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else if (text.equals(langageManager.insererTexte(83 ,langue,langue).toString())){
				session.setlangue("FR");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else if (text.equals(langageManager.insererTexte(207 ,langue,langue).toString())){
				session.setlangue("CR");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else if (text.equals(langageManager.insererTexte(86 ,langue,langue).toString())){
				session.setlangue("SP");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else if (text.equals(langageManager.insererTexte(208 ,langue,langue).toString())){
				session.setlangue("GR");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else if (text.equals(langageManager.insererTexte(88 ,langue,langue).toString())){
				session.setlangue("NL");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else if (text.equals(langageManager.insererTexte(246 ,langue,langue).toString())){
				session.setlangue("HO");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else if (text.equals(langageManager.insererTexte(89 ,langue,langue).toString())){
				session.setlangue("IT");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else if (text.equals(langageManager.insererTexte(204 ,langue,langue).toString())){
				session.setlangue("PL");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else if (text.equals(langageManager.insererTexte(87 ,langue,langue).toString())){
				session.setlangue("PO");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else if (text.equals(langageManager.insererTexte(205 ,langue,langue).toString())){
				session.setlangue("RU");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else if (text.equals(langageManager.insererTexte(206 ,langue,langue).toString())){
				session.setlangue("SL");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else if (text.equals(langageManager.insererTexte(85 ,langue,langue).toString())){
				session.setlangue("DE");
				session.setPage("Parametre");
				traduction();
				i = new Intent(Parametre.this,MainActivity.class);
			}else {
				return ;
			}
			// Reached only after a match, so i is never null here.
			startActivity(i);

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}
	/**
	 * Fills the language spinner with a title entry and one label per language, each in the
	 * current language, then selects the title.
	 */
	private void addItemsOnSpinnerLangue() {
		languageSpinner = findViewById(R.id.spinner1);
		List<String> list = new ArrayList<String>();
		String langue = session.getlangue();
		String titreListe = langageManager.insererTexte(62,langue,langue).toString();
		String francais = langageManager.insererTexte(83,langue,langue).toString();
		String anglais = langageManager.insererTexte(84,langue,langue).toString();
		String allemand = langageManager.insererTexte(85,langue,langue).toString();
		String espagnol = langageManager.insererTexte(86,langue,langue).toString();
		String portugais = langageManager.insererTexte(87,langue,langue).toString();
		String hollandais = langageManager.insererTexte(88,langue,langue).toString();
		String italien = langageManager.insererTexte(89,langue,langue).toString();
		String polonais = langageManager.insererTexte(204,langue,langue).toString();
		String russe = langageManager.insererTexte(205,langue,langue).toString();
		String slovene = langageManager.insererTexte(206,langue,langue).toString();
		String croate = langageManager.insererTexte(207,langue,langue).toString();
		String grec = langageManager.insererTexte(208,langue,langue).toString();
		String hongrois = langageManager.insererTexte(246,langue,langue).toString();


		// Order matters for the example in selectLangage: index 0 is the title (62), then 83, 84,
		// 85, 86, 87, 88, 89, 204, 205, 206, 207, 208, 246, for 14 entries in all.
		list.add(titreListe);
		list.add(francais);
		list.add(anglais);
		list.add(allemand);
		list.add(espagnol);
		list.add(portugais);
		list.add(hollandais);
		list.add(italien);
		list.add(polonais);
		list.add(russe);
		list.add(slovene);
		list.add(croate);
		list.add(grec);
		list.add(hongrois);


		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		languageSpinner.setAdapter(dataAdapter);

		// A null language becomes "null" here and, like any code outside the thirteen listed,
		// returns before the selection is set.
		String myString=String.valueOf(session.getlangue()).toString(); //the value you want the position for

		ArrayAdapter<String> myAdap = (ArrayAdapter<String>) languageSpinner.getAdapter(); //cast to an ArrayAdapter

		int spinnerPosition = 0;
		if (myString.equals("FR")) {
			spinnerPosition = myAdap.getPosition("Francais");
		}else if(myString.equals("GB")){
			spinnerPosition = myAdap.getPosition("Anglais");
		}else if(myString.equals("SP")){
			spinnerPosition = myAdap.getPosition("Espagnol");
		}else if(myString.equals("CR")){
			spinnerPosition = myAdap.getPosition("Croate");
		}else if(myString.equals("GR")){
			spinnerPosition = myAdap.getPosition("Grec");
		}else if(myString.equals("NL")){
			spinnerPosition = myAdap.getPosition("Hollandais");
		}else if(myString.equals("HO")){
			spinnerPosition = myAdap.getPosition("Hongrois");
		}else if(myString.equals("IT")){
			spinnerPosition = myAdap.getPosition("Italien");
		}else if(myString.equals("PL")){
			spinnerPosition = myAdap.getPosition("Polonais");
		}else if(myString.equals("PO")){
			spinnerPosition = myAdap.getPosition("Portugais");
		}else if(myString.equals("RU")){
			spinnerPosition = myAdap.getPosition("Russe");
		}else if(myString.equals("SL")){
			spinnerPosition = myAdap.getPosition("Slovene");
		}else if(myString.equals("DE")){
			spinnerPosition = myAdap.getPosition("Allemand");
		}else{
			return;
		}

		// When reached, the selection is always index 0, the title entry.
		languageSpinner.setSelection(0);

	}
	
	/**
	 * Downloads one table's rows from the URL in params[0] and inserts them into the table
	 * captured at creation, then compares the row count with the number of items received.
	 */
	private class GetCorrespondanceJSONTask extends AsyncTask<String, Void, String> {
		// The table this task fills, as set when the task was made.
		final String table = tableName;
		
		@Override
		protected String doInBackground(String... params) {
		    HttpURLConnection connection = null;
		    String response =null;
		    try {
		    	
		    	String urlConnect = params[0];
		    	if (urlConnect != null && urlConnect.startsWith("http://")) {
		    		urlConnect = "https://" + urlConnect.substring("http://".length());
		    	}
		        //ouverture de la connexion
		    	URL url = new  URL(urlConnect);
		        connection = (HttpURLConnection) url.openConnection();

		        //Parametre de la requête
		        connection.setRequestMethod("GET");
		        connection.setRequestProperty("Content-length", "0");
		        connection.setUseCaches(false);
		        connection.setAllowUserInteraction(false);
		        connection.connect();

		        //On recupere le texte de la reponse
		        int status = connection.getResponseCode();

		        // Statuses other than 200 and 201 leave response null, which onPostExecute reports
		        // as an error.
		        switch (status) {
		            case 200:
		            case 201:
		                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		                StringBuilder sb = new StringBuilder();
		                String line;
		                while ((line = br.readLine()) != null) {
		                    sb.append(line+"\n");
		                    responseCorrespondance=line;
		                }
		                br.close();
		                response=sb.toString();

		        }

		    }  catch (MalformedURLException ex) {
		        Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, null, ex);
		    } catch (IOException ex) {
		        Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, null, ex);
		    } finally {
		        if (connection != null) {
		            try {
		                connection.disconnect();
		            } catch (Exception ex) {
		                Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, null, ex);
		            }
		        }
		    }
		    return response;
		}

		
		
		protected void onPostExecute(String result) {
			
			Gson g = new Gson();
			// A null result becomes the text "null", which Gson parses to null, so failed requests
			// end in the error toast below.
			CorrespondanceMAJ[] CorrespondanceMAJItems = g.fromJson( String.valueOf(result), CorrespondanceMAJ[].class);
			if (CorrespondanceMAJItems == null) {
				Toast.makeText(Parametre.this, "Une erreur est survenue, veuillez recommencer la mise a jour", Toast.LENGTH_SHORT).show();
				return;
			}
			correspondanceCount=parametreManager.countDataCorrespondance();
			// One insert per item; fields that are null become the text "null" through
			// String.valueOf.
			for(int z=0;z<CorrespondanceMAJItems.length;z++){
				String correspondance_catalogue = String.valueOf(CorrespondanceMAJItems[z].getCatalogue());
				String correspondance_marque = String.valueOf(CorrespondanceMAJItems[z].getMarque());
				String correspondance_refmarque = String.valueOf(CorrespondanceMAJItems[z].getRefmarque());
				String correspondance_ref = String.valueOf(CorrespondanceMAJItems[z].getRef());
				String correspondance_comment = String.valueOf(CorrespondanceMAJItems[z].getComment());
				
				parametreManager.insertDataCorrespondance(table, correspondance_catalogue, correspondance_marque, correspondance_refmarque,correspondance_ref,correspondance_comment);	
			}
			
			correspondanceCount=parametreManager.countDataCorrespondance();
			// Success only when the count equals the array length: 120 items and a count of 120
			// give the success message, a count of 119 the error message.
			Toast.makeText(Parametre.this, correspondanceCount==CorrespondanceMAJItems.length?"Mise a jour reussie":"Une erreur est survenue, veuillez recommencer la mise a jour", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Fetches the list of tables to rebuild for the PFX brand, then for each listed table drops it
	 * and starts a download of its rows.
	 */
	private class RecupererFichierAModifier extends AsyncTask<String, Void, String> {
		
		@Override
		protected String doInBackground(String... params) {
		    HttpURLConnection connection = null;
		    String response =null;
		    try {
		    	
		    	String urlConnect = "https://www.updates.example/BI/BO/scripts_cron/webservice_recuperation_maj.php?marque=" + "PFX";
		        //ouverture de la connexion
		    	URL url = new  URL(urlConnect);
		        connection = (HttpURLConnection) url.openConnection();

		        //Parametre de la requête
		        connection.setRequestMethod("GET");
		        connection.setRequestProperty("Content-length", "0");
		        connection.setUseCaches(false);
		        connection.setAllowUserInteraction(false);
		        connection.connect();

		        //On recupere le texte de la reponse
		        int status = connection.getResponseCode();

		        switch (status) {
		            case 200:
		            case 201:
		                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		                StringBuilder sb = new StringBuilder();
		                String line;
		                while ((line = br.readLine()) != null) {
		                    sb.append(line+"\n");
		                    responseRecuperation=line;
		                }
		                br.close();
		                response=sb.toString();

		        }

		    }  catch (MalformedURLException ex) {
		        Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, null, ex);
		    } catch (IOException ex) {
		        Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, null, ex);
		    } finally {
		        if (connection != null) {
		            try {
		                connection.disconnect();
		            } catch (Exception ex) {
		                Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, null, ex);
		            }
		        }
		    }
		    return response;
		}

		
		
		protected void onPostExecute(String result) {
			
			Gson g = new Gson();
			// As in GetCorrespondanceJSONTask, a null or "null" body parses to null and ends with
			// the error toast.
			TableMAJ[] tableItems = g.fromJson( String.valueOf(result), TableMAJ[].class);
			if (tableItems == null) {
				Toast.makeText(Parametre.this, "Une erreur est survenue, veuillez recommencer la mise a jour", Toast.LENGTH_SHORT).show();
				return;
			}
			tableCount=tableItems.length;
			for(int i=0;i<tableItems.length;i++){
				String table = String.valueOf(tableItems[i].getFichier());
				// tableName is set immediately before the task is built; the task's field
				// initializer copies it, so later iterations cannot change the table an earlier
				// task fills.
				tableName = "sogefi_" + table;
				tableUrl = String.valueOf(tableItems[i].getUrl());
				// The table is dropped synchronously on the UI thread before its download is
				// queued.
				parametreManager.deleteTable("sogefi_" + table);
				
				// With plain execute, AsyncTask runs these tasks one after another, in list order.
				new GetCorrespondanceJSONTask().execute(String.valueOf(tableItems[i].getUrl()));
			}
		}
	}

}
