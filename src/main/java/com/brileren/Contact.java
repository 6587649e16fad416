/*
 * Shows a contact form that first loads a list of countries from a server into a spinner, then
 * posts the filled-in form to a mail script and reports the outcome in a dialog. onCreate wires
 * the views, sets translated labels through traduction, and starts Listcountry only when a network
 * connection is detected. Listcountry's onPostExecute fills countrySpinner, and the spinner's
 * listener stores the chosen name in selectedCountry. The send button checks connectivity, the
 * five text fields and selectedCountry before running PostJSONTask. Its background step returns
 * the server text or a "failed"/"exception" marker, which onPostExecute turns into a success or
 * failure dialog, while the shared progressDialog covers the wait.
 */
package com.brileren;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

import com.brileren.model.Detecteurdeconnection;
import com.brileren.model.LangageManager;
import com.brileren.model.Session;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Contact extends BaseActivity {
    private Session session;
    private LangageManager langageManager;
    EditText firstNameInput, lastNameInput, companyInput, emailInput, messageInput;
    Button sendButton;
    TextView grandTitle;
    Button searchButton;
    String sendUrl;
    /**
     * Created in onCreate. PostJSONTask shows it before the request and dismisses it once the
     * result arrives, so it must exist before any send.
     */
    ProgressDialog progressDialog;
    /**
     * Overlay made visible whenever one of the five inputs gains focus. Only a click on the
     * container hides it again.
     */
    LinearLayout screenPanel;
    /**
     * Stays null until the user picks a real spinner entry. The send check relies on that, and
     * PostJSONTask sends it as the country parameter.
     */
    String selectedCountry;
    /**
     * Spinner position of the chosen country. Position 0 is the placeholder, so stored values
     * start at 1.
     */
    int selectedCountryIndex;
    Spinner countrySpinner;
    /**
     * Backing list for the spinner: the server's country names, with the placeholder inserted at
     * index 0.
     */
    private List<String> lRegion;

    /**
     * Runs Listcountry off the UI thread. Its result is handled later on the UI thread in
     * onPostExecute, so the spinner is empty until then.
     */
    private void listCountry() {
        new Listcountry().execute();
    }

    /**
     * Posts the five form fields URL-encoded to urlString and returns the reply body with its
     * lines joined without separators. On an I/O error it shows a dialog leading to MainActivity
     * and returns what was read so far, which may be empty.
     */
    private StringBuffer request(String urlString) {
        StringBuffer chaine = new StringBuffer("");
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("firstname", "Jordan");
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            // The builder is used only to produce an encoded body such as
            // firstname=Ann&lastname=Lee, with each value percent-encoded.
            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("firstname", String.valueOf(firstNameInput.getText()))
                    .appendQueryParameter("lastname", String.valueOf(lastNameInput.getText()))
                    .appendQueryParameter("company", String.valueOf(companyInput.getText()))
                    .appendQueryParameter("email", String.valueOf(emailInput.getText()))
                    .appendQueryParameter("message", String.valueOf(messageInput.getText()));
            String query = builder.build().getEncodedQuery();
            OutputStream os = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(query);
            writer.flush();
            writer.close();
            os.close();
            connection.connect();
            InputStream flux = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(flux));
            String line = null;
            while ((line = reader.readLine()) != null) chaine.append(line);
        } catch (IOException e) {
            e.printStackTrace();
            // The error dialog can only be dismissed through Ok, which records "Contact" as the
            // session page and then opens MainActivity.
            final String langueFinal = session.getlangue();

            AlertDialog.Builder alertDialogBuilder;
            alertDialogBuilder = new AlertDialog.Builder(this);

            alertDialogBuilder.setMessage(langageManager.insererTexte(1013, langueFinal, langueFinal).toString()).setTitle("")
                    .setCancelable(false)
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    session.setPage("Contact");
                                    Intent intent = new Intent(Contact.this, MainActivity.class);
                                    startActivity(intent);
                                }

                            });
            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return chaine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Only small and normal screen layouts are locked to portrait. The mask keeps just the
        // size bits of screenLayout, so large and xlarge screens keep free rotation.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL || (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The language manager must be opened before traduction or any insererTexte call below
        // reads texts from it.
        langageManager = new LangageManager(getApplicationContext());
        langageManager.open();
        session = new Session(getApplicationContext());
        String langue1 = session.getlangue();
        if (langue1.equals(null)) {
            session.setlangue("FR");
        }

        // traduction reads both session and langageManager, so it can only run after both are
        // assigned.
        traduction();
        /** ZONE RECHERCHE A CACHER / ENLEVER AUTOCOMPLETE------------------------------------------------------ */
        LinearLayout zonerecherchetitre = super.findViewById(R.id.zoneRecherche);
        // The search area, its button and its field belong to the shared layout and are hidden on
        // this screen.
        zonerecherchetitre.setVisibility(View.GONE);
        searchButton = super.findViewById(R.id.btsearchgeneral);
        searchButton.setVisibility(View.GONE);
        searchGeneralField = super.findViewById(R.id.searchGeneral);
        searchGeneralField.setVisibility(View.GONE);
        /** BOUTON RETOUR*/
        backButton = super.findViewById(R.id.retourbtn);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**GIANTTITRE*/
        grandTitle = super.findViewById(R.id.textGrandTitre);
        grandTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Invisible views receive no clicks, so the finish handlers above stay inactive while
        // these stay hidden.
        backButton.setVisibility(View.INVISIBLE);
        grandTitle.setVisibility(View.INVISIBLE);

        firstNameInput = findViewById(R.id.nom);
        lastNameInput = findViewById(R.id.lastNameText);
        companyInput = findViewById(R.id.companyText);
        emailInput = findViewById(R.id.emailText);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher is attached only to messageInput, so s is that field's own Editable
                // and the hashes match. The branch therefore runs after every edit and keeps the
                // message wrapping over several lines.
                int id = messageInput.getText().hashCode();
                if (id == s.hashCode()) {
                    // message box
                    messageInput.setHorizontallyScrolling(false);
                    messageInput.setSingleLine(false);
                }
            }
        };
        messageInput = findViewById(R.id.msgText);
        messageInput.addTextChangedListener(textWatcher);
        sendButton = findViewById(R.id.envoi);
        // overlay panel shown while a field has focus
        screenPanel = super.findViewById(R.id.ecran);
        // make the return key works on <EditText> field
        messageInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The Done action combined with the raw text class gives the keyboard a Done key instead
        // of a newline key. The watcher above still keeps long text wrapped.
        messageInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // a click on the container hides the keyboard and the overlay
        LinearLayout container = findViewById(R.id.layoutConteneur);
        // Tapping the background container is the only thing that hides the keyboard and the
        // overlay panel.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remove the keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus can be null when no view holds focus, and the window token is
                // needed to close the keyboard.
                if (getCurrentFocus() != null && imm != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                // make the panel invisible when an onClick event happen on LinearLayout
                screenPanel.setVisibility(View.GONE);
                // make the focus to null when an click event occurs on LinearLayout field
                searchGeneralField.clearFocus();
                firstNameInput.clearFocus();
                lastNameInput.clearFocus();
                companyInput.clearFocus();
                emailInput.clearFocus();
                messageInput.clearFocus();
                // Clearing the container's own focus and then requesting it moves focus to the
                // container, so no input keeps it.
                v.clearFocus();
                v.requestFocus();
            }
        });

        // All five inputs share the same rule: gaining focus shows the overlay, and losing focus
        // leaves it as it is.
        firstNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    screenPanel.setVisibility(View.VISIBLE);
                }
            }
        });

        lastNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    screenPanel.setVisibility(View.VISIBLE);
                }
            }
        });

        companyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    screenPanel.setVisibility(View.VISIBLE);
                }
            }
        });

        emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    screenPanel.setVisibility(View.VISIBLE);
                }
            }
        });

        messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    screenPanel.setVisibility(View.VISIBLE);
                }
            }
        });

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in this order: connectivity, then the five text fields, then
                // the country. Only when all pass does the task start.
                final String langueFinal = session.getlangue();
                sendUrl = "https://www.catalog.example/scripts/send_mail.php";
                Detecteurdeconnection detectnet = new Detecteurdeconnection(getApplicationContext());
                // With no connection, a dialog whose buttons both just close it is shown, and
                // nothing is sent.
                if (!detectnet.isConnectingToInternet()){
                    AlertDialog.Builder alertDialogBuilder;
                    alertDialogBuilder = new AlertDialog.Builder(Contact.this);

                    alertDialogBuilder.setMessage(langageManager.insererTexte(1012, langueFinal, langueFinal).toString()).setTitle(langageManager.insererTexte(1007, langueFinal, langueFinal).toString())
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                        }

                                    })
                            .setNegativeButton("Cancel",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                        }
                                    });

                    AlertDialog alert = alertDialogBuilder.create();
                    alert.show();
                }else {
                    // Only exact empty strings are refused. A field holding only spaces passes
                    // this check.
                    if (String.valueOf(firstNameInput.getText()).equals("") || String.valueOf(lastNameInput.getText()).equals("") || String.valueOf(companyInput.getText()).equals("") ||
                            String.valueOf(emailInput.getText()).equals("") || String.valueOf(messageInput.getText()).equals("")) {
                        Toast.makeText(Contact.this, langageManager.insererTexte(1010, langueFinal, langueFinal).toString(), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        try {
                            // If no country was ever picked, selectedCountry is null and calling
                            // toString on it throws. The catch below then shows the same toast as
                            // the empty-field case.
                            if(String.valueOf(selectedCountry.toString()).equals("")){
                                Toast.makeText(Contact.this, langageManager.insererTexte(1010, langueFinal, langueFinal).toString(), Toast.LENGTH_SHORT).show();
                            }else {
                                // Argument order matters: doInBackground reads first name, last
                                // name, company, email, the fixed app name and message from
                                // indexes 0 to 5.
                                new PostJSONTask().execute(String.valueOf(firstNameInput.getText()), String.valueOf(lastNameInput.getText()), String.valueOf(companyInput.getText()), String.valueOf(emailInput.getText()),"CATALOGUE",
                                        String.valueOf(messageInput.getText()));
                            }

                        } catch (Exception e) {
                            Toast.makeText(Contact.this, langageManager.insererTexte(1010, langueFinal, langueFinal).toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        // The progress dialog is built here, after the send listener is attached but before any
        // click can reach it.
        final String langueFinal = session.getlangue();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(langageManager.insererTexte(49, langueFinal, langueFinal).toString());

        ImageView icon = super.findViewById(R.id.msgF);
        icon.setEnabled(false);

        LinearLayout layoutdomaine = super.findViewById(R.id.zone_contact);
        layoutdomaine.setEnabled(false);

        Detecteurdeconnection detectnet = new Detecteurdeconnection(getApplicationContext());
        // Without a connection at startup, the country list is never requested. selectedCountry
        // then stays null, so every send attempt ends at the country check.
        if (!detectnet.isConnectingToInternet()){
            AlertDialog.Builder alertDialogBuilder;
            alertDialogBuilder = new AlertDialog.Builder(this);

            alertDialogBuilder.setMessage(langageManager.insererTexte(1012, langueFinal, langueFinal).toString()).setTitle(langageManager.insererTexte(1011, langueFinal, langueFinal).toString())
                    .setCancelable(false)
                    .setPositiveButton("Ok",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int whichButton) {
                        }
                    });
            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        }else {
            listCountry();
        }
    }

    /**
     * Sets the form labels from numbered texts in the session language. The French labels and the
     * country label are then overwritten with fixed strings chosen by language code.
     */
    public void traduction() {
        final String langueFinal = session.getlangue();
        TextView titreblocPC = findViewById(R.id.textView5);
        TextView titreblocFN = findViewById(R.id.prenom);
        TextView titreblocCOMPANY = findViewById(R.id.company);
        TextView titreblocMAIL = findViewById(R.id.mail);
        TextView titreblocCOUNTRY = findViewById(R.id.country);
        TextView titreblocMSG = findViewById(R.id.message);
        TextView titreblocENVOI = findViewById(R.id.envoi);

        TextView titreblocRC = findViewById(R.id.titreblocRC);
        grandTitle = super.findViewById(R.id.textGrandTitre);

        titreblocRC.setText(langageManager.insererTexte(110, langueFinal, langueFinal).toString());

        /**Formulaire de contact--------------------------------------------------------------------------------------*/
        titreblocPC.setText(langageManager.insererTexte(1003, langueFinal, langueFinal).toString());
        titreblocFN.setText(langageManager.insererTexte(1004, langueFinal, langueFinal).toString());
        titreblocCOMPANY.setText(langageManager.insererTexte(1005, langueFinal, langueFinal).toString());
        titreblocMAIL.setText(langageManager.insererTexte(1006, langueFinal, langueFinal).toString());
        titreblocMSG.setText(langageManager.insererTexte(1007, langueFinal, langueFinal).toString());
        /**Libelles du formulaire en francais------------------------------------------------------------------------*/
        if (langueFinal.equals("FR")){
            titreblocPC.setText("Nom");
            titreblocFN.setText("Prénom");
            titreblocCOMPANY.setText("Société");
            titreblocMAIL.setText(langageManager.insererTexte(1006, langueFinal, langueFinal).toString());
            titreblocMSG.setText(langageManager.insererTexte(1007, langueFinal, langueFinal).toString());
            titreblocENVOI.setText("Envoyer");
        }
        // The country label is chosen by language code, and any code not listed falls through to
        // "Country". This chain is separate from the FR block above, so FR still reaches its own
        // branch here.
        if (langueFinal.equals("DE")){
            titreblocCOUNTRY.setText("Land");
        }
        else if (langueFinal.equals("GB")){
            titreblocCOUNTRY.setText("Country");
        }
        else if (langueFinal.equals("SP")){
            // Each branch lowercases the word, then uppercases the first character: "PAYS" becomes
            // "pays" and then "P" plus "ays", which gives "Pays".
            String StringCOUNTRY = "PAÌS".toLowerCase();
            titreblocCOUNTRY.setText(StringCOUNTRY.substring(0, 1).toUpperCase() + StringCOUNTRY.substring(1));
        }
        else if (langueFinal.equals("GR")){
            String StringCOUNTRY = "ΧΩΡΑ".toLowerCase();
            titreblocCOUNTRY.setText(StringCOUNTRY.substring(0, 1).toUpperCase() + StringCOUNTRY.substring(1));
        }
        else if (langueFinal.equals("HU")){
            String StringCOUNTRY = "ORSZÁG".toLowerCase();
            titreblocCOUNTRY.setText(StringCOUNTRY.substring(0, 1).toUpperCase() + StringCOUNTRY.substring(1));
        }
        else if (langueFinal.equals("IT")){
            String StringCOUNTRY = "NAZIONE".toLowerCase();
            titreblocCOUNTRY.setText(StringCOUNTRY.substring(0, 1).toUpperCase() + StringCOUNTRY.substring(1));
        }
        else if (langueFinal.equals("FR")){
            String StringCOUNTRY = "PAYS".toLowerCase();
            titreblocCOUNTRY.setText(StringCOUNTRY.substring(0, 1).toUpperCase() + StringCOUNTRY.substring(1));
        }
        else if (langueFinal.equals("NL")){
            String StringCOUNTRY = "LAND".toLowerCase();
            titreblocCOUNTRY.setText(StringCOUNTRY.substring(0, 1).toUpperCase() + StringCOUNTRY.substring(1));
        }
        else if (langueFinal.equals("PL")){
            String StringCOUNTRY = "KRAJ".toLowerCase();
            titreblocCOUNTRY.setText(StringCOUNTRY.substring(0, 1).toUpperCase() + StringCOUNTRY.substring(1));
        }
        else if (langueFinal.equals("PO")){
            String StringCOUNTRY = "PAÍS".toLowerCase();
            titreblocCOUNTRY.setText(StringCOUNTRY.substring(0, 1).toUpperCase() + StringCOUNTRY.substring(1));
        }
        else if (langueFinal.equals("RS")){
            String StringCOUNTRY = "ЦОУНТРИ".toLowerCase();
            titreblocCOUNTRY.setText(StringCOUNTRY.substring(0, 1).toUpperCase() + StringCOUNTRY.substring(1));
        }
        else if (langueFinal.equals("RU")){
            String StringCOUNTRY = "СТРАНА".toLowerCase();
            titreblocCOUNTRY.setText(StringCOUNTRY.substring(0, 1).toUpperCase() + StringCOUNTRY.substring(1));
        }
        else if (langueFinal.equals("SI")){
            String StringCOUNTRY = "DRŽAVA".toLowerCase();
            titreblocCOUNTRY.setText(StringCOUNTRY.substring(0, 1).toUpperCase() + StringCOUNTRY.substring(1));
        }
        else {
            titreblocCOUNTRY.setText("Country");
        }
    }//traduction fin

    // ===========================================================
    // Envoi du formulaire --> POST
    // ===========================================================


    private class PostJSONTask extends AsyncTask<String, Void, String> {
        /**
         * Both fields are set inside doInBackground. A fresh task object is needed for each send,
         * because an AsyncTask can run only once.
         */
        URL endpointUrl = null;
        HttpURLConnection connection;

        /**
         * Runs on the UI thread before the background step, so the progress dialog is already
         * showing while the request is made.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... parameters) {
            try {

                endpointUrl = new URL("https://www.catalog.example/scripts/send_mail.php");

            } catch (MalformedURLException e) {

                e.printStackTrace();
                return "exception";

            }

            try {
                connection = (HttpURLConnection) endpointUrl.openConnection();
                // The read timeout is 15 seconds and the connect timeout is 10 seconds. A stalled
                // server raises an IOException, which ends as "exception".
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);

                // The country is read from the activity field on the background thread. It holds
                // whatever the spinner last stored before the click.
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("firstname", parameters[0])
                        .appendQueryParameter("lastname", parameters[1])
                        .appendQueryParameter("company", parameters[2])
                        .appendQueryParameter("country", String.valueOf(selectedCountry))
                        .appendQueryParameter("email", parameters[3])
                        .appendQueryParameter("app_name", parameters[4])
                        .appendQueryParameter("message", parameters[5]);
                String query = builder.build().getEncodedQuery();
                // get the output stream of url and open data
                OutputStream os = connection.getOutputStream();
                // open writer again with output stream
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                // write the data and flush the buffer
                writer.write(query);
                writer.flush();
                // close everything when we have done our work
                writer.close();
                os.close();
                //connect method of HTTPUrlConnection open data
                connection.connect();
            } catch (IOException e) {

                e.printStackTrace();
                // connection stays null if openConnection itself failed, so the check avoids
                // disconnecting a connection that was never created.
                if (connection != null) {
                    connection.disconnect();
                }
                return "exception";

            }

            try {
                // Only status 200 returns the server text. Any other status returns
                // "failed", and I/O failures return "exception", so onPostExecute always
                // receives a non-null string.
                int response_code = connection.getResponseCode();

                // If response is positive
                if (response_code == HttpURLConnection.HTTP_OK) {
                    // Lines are appended without separators, so a reply of "ok" and "success" on
                    // two lines becomes "oksuccess", which still matches the substring test.
                    InputStream input = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    StringBuilder result = new StringBuilder();
                    String line;

                    while ((line = reader.readLine()) != null) {

                        result.append(line);

                    } // fin   while

                    return result.toString();

                } else { // si la connection n'etait pas OK

                    return "failed";

                }   // fin if response_code


            } catch (IOException e) {

                e.printStackTrace();
                return "exception";

            } finally {

                // Runs after the return value has been computed on every path of this block,
                // including the "failed" branch.
                connection.disconnect();

            }

        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed before the result is inspected, so the dialog closes whether sending
            // succeeded or not.
            progressDialog.dismiss();
            final String langueFinal = session.getlangue();
            Log.d("Email", String.valueOf(result));
            AlertDialog.Builder alertDialogBuilder;
            // Success is judged by a substring match on the raw reply, so any reply containing
            // "success" counts; the task's own failure markers don't contain it.
            if (result.contains("success")) {
                // On success, Ok records "VehiculeContaintActivity" as the session page and then
                // opens MainActivity.
                alertDialogBuilder = new AlertDialog.Builder(Contact.this);

                alertDialogBuilder.setMessage(langageManager.insererTexte(1014, langueFinal, langueFinal).toString()).setTitle(langageManager.insererTexte(1007, langueFinal, langueFinal).toString())
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {

                                        session.setPage("VehiculeContaintActivity");
                                        Intent intent = new Intent(Contact.this, MainActivity.class);
                                        startActivity(intent);
                                    }

                                });
            } else {
                alertDialogBuilder = new AlertDialog.Builder(Contact.this);
                // On failure the title is a fixed English string, and the message is text 1013.
                alertDialogBuilder.setMessage(langageManager.insererTexte(1013, langueFinal, langueFinal).toString()).setTitle("Email not sent. Please try later")
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    // The failure dialog only closes, so the user stays on the
                                    // form with all typed text still in place and can send again.
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                    }
                                });
            }
            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        }
    }// fin PostJSONTask

    /**
     * Fetches the country list with a POST and returns the raw body, "failed" or "exception".
     * onPostExecute parses the body as a JSON array and builds the spinner from it.
     */
    private class Listcountry extends AsyncTask<String, Void, String> {
        URL endpointUrl = null;
        HttpURLConnection connection;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... parameters) {
            try {

                // No form data is written for this request, so the server receives a POST with no
                // parameters.
                endpointUrl = new URL("https://www.catalog.example/scripts/get_list_pays.php");

            } catch (MalformedURLException e) {

                e.printStackTrace();
                return "exception";

            }

            try {
                connection = (HttpURLConnection) endpointUrl.openConnection();
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                //connect method of HTTPUrlConnection open data
                connection.connect();
            } catch (IOException e) {

                e.printStackTrace();
                return "exception";

            }

            try {
                // Reading the response code is what sends the request and waits for the reply. The
                // reply is read only when the status is 200.
                int response_code = connection.getResponseCode();

                // If response is positive
                if (response_code == HttpURLConnection.HTTP_OK) {
                    InputStream input = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    StringBuilder result = new StringBuilder();
                    String line;

                    while ((line = reader.readLine()) != null) {

                        result.append(line);

                    } // fin   while

                    return result.toString();

                } else {

                    return "failed";

                }   // fin if response_code


            } catch (IOException e) {

                e.printStackTrace();

                return "exception";

            } finally {

                connection.disconnect();

            }

        }

        @Override
        protected void onPostExecute(String result) {
            Log.d("Ville: ", String.valueOf(result));
            // A reply without "[" covers the "failed" and "exception" markers. In that case
            // the spinner keeps no adapter and no country can be selected, which blocks sending.
            if(result.contains("[")) {
                // The spinner is looked up only when a list arrived, so countrySpinner stays null
                // after a failed load.
                countrySpinner = findViewById(R.id.spinnerCountry);
                lRegion = new ArrayList<>();
                JSONArray ja = null;
                try {
                    // The reply must be a JSON array of strings, because each element is cast to
                    // String before it is added to lRegion.
                    ja = new JSONArray(result);
                    int len = ja.length();
                    for (int i = 0; i < len; i++) {
                        ja.get(i);
                        lRegion.add(((String) ja.get(i)));
                        Log.d("Tab_isa", "ISA_" + i + "--" + ja.get(i));
                    }

                    // The placeholder is inserted after the loop, which shifts the server entries
                    // by one. For example, ["France","Italy"] becomes placeholder, France, Italy,
                    // with France at position 1.
                    lRegion.add(0, "Choose your country...");
                    // creating adapter for spinner
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Contact.this, R.layout.spinner_item, lRegion) {
                        @Override
                        public boolean isEnabled(int position) {
                            if (position == 0) {
                                return false;
                            } else {
                                return true;
                            }
                        }

                        @Override
                        public View getDropDownView(int position, View convertView,
                                                    ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position != 0) {
                                // Ville est detecte et ecriture est en  black
                                tv.setTextColor(Color.BLACK);
                            }
                            return view;
                        }
                    };

                    // Drop down layout style - list view with radio button
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                    // attaching data adapter to spinner
                    countrySpinner.setAdapter(dataAdapter);
                    // A spinner reports its initial position 0 once the adapter is attached, and
                    // the position check ignores it. selectedCountry therefore stays null until a
                    // real choice is made.
                    countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                            String item = (String) parent.getItemAtPosition(position);

                            if (position > 0) {
                                // Once set, the value can only change to another country, because
                                // the placeholder row cannot be selected again.
                                selectedCountry = item;
                                selectedCountryIndex = position;
                            } // fin if (position>0)
                        } // fin public void onItemSelected

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } catch (JSONException e) {
                    // A reply that contains "[" but does not parse, such as "[abc", ends here
                    // before setAdapter. The spinner then stays empty and sending stays blocked.
                    e.printStackTrace();
                }
            }
        }
    }// fin Listcountry
}//activity fin
