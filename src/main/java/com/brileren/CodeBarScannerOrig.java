/*
 * Full-screen barcode scanner with a translated header and footer. onCreate opens the filter and
 * language stores, picks the session language, fills the labels, wires the footer zones and back
 * button, and then adds a ZXingScannerView to content_frame. The camera runs between onResume and
 * onPause, and each decoded barcode reaches handleResult, which looks the text up through
 * FiltreManager. A known code opens ficheTechnique with the reference in the REF_FILTRE extra and
 * finishes this screen. An unknown code sounds a short alarm tone and shows a modal dialog, and a
 * null result shows a toast.
 */
package com.brileren;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.brileren.model.FiltreManager;
import com.brileren.model.LangageManager;
import com.brileren.model.Session;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class CodeBarScannerOrig extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    TextView titleView;
    /**
     * Footer labels, filled with translated strings in onCreate.
     */
    TextView homeText, contactText, informationText, parametreText, searchGeneralText;
    /**
     * Footer icons; each switches to its highlighted drawable when tapped and back to its normal
     * drawable one second later.
     */
    ImageView homeIcon, msgIcon, informIcon, paramIcon;
    /**
     * Button de retour
     */
    Button retourButton;
    /**
     * Gestion des langues
     */
    private LangageManager langageManager;
    /**
     * Gestionnaire de session
     */
    private Session session;
    /**
     * Created in onCreate, which runs before onResume and onPause use it.
     */
    private ZXingScannerView mScannerView;
    /**
     * Gestionnaire de filtres
     */
    FiltreManager filtreManager;
    /**
     * Intitulé du message
     */
    AlertDialog.Builder alertBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_bar_scanner_orig);
        // The filter store is opened before any scan can arrive, because handleResult queries it
        // without opening it again.
        filtreManager = new FiltreManager(this);
        // Both managers are opened here and closed in onDestroy.
        filtreManager.open();
        langageManager = new LangageManager(getApplicationContext());
        langageManager.open();
        session = new Session(getApplicationContext());
        titleView = findViewById(R.id.textGrandTitre);
        homeText = findViewById(R.id.hometxt);
        contactText = findViewById(R.id.contacttxt);
        informationText = findViewById(R.id.informationtxt);
        parametreText = findViewById(R.id.parametretxt);
        searchGeneralText = findViewById(R.id.searchGeneral);
        titleView = findViewById(R.id.textGrandTitre);
        // An empty stored language is replaced by "GB" before it is read back for the label
        // lookups below.
        if (session.getlangue().equals("")) {
            session.setlangue("GB");
        }
        String langue = session.getlangue();
        // Every label is fetched with its own text id, and the session language is passed as both
        // language arguments.
        titleView.setText(langageManager.insererTexte(1028, langue, langue).toString());
        homeText.setText(langageManager.insererTexte(115, langue, langue).toString());
        contactText.setText(langageManager.insererTexte(110, langue, langue).toString());
        informationText.setText(langageManager.insererTexte(45, langue, langue).toString());
        parametreText.setText(langageManager.insererTexte(1000, langue, langue).toString());

        LinearLayout homeZone = findViewById(R.id.zone_home);
        LinearLayout contactZone = findViewById(R.id.zone_contact);
        LinearLayout informationZone = findViewById(R.id.zone_information);
        LinearLayout parametreZone = findViewById(R.id.zone_parametre);
        homeIcon = findViewById(R.id.homeF);
        // Every footer zone follows the same pattern. It shows the highlighted icon, schedules the
        // normal icon to return after 1000 ms, and starts the target activity without finishing
        // this one, so Back comes back to the scanner.
        homeZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeIcon.setImageResource(R.drawable.home_otl);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeIcon.setImageResource(R.drawable.home_footer);
                    }
                }, 1000);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });

        msgIcon = findViewById(R.id.msgF);
        contactZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The restore is posted before the icon swap here. Both run on the main thread, so
                // the swap happens first and the highlighted icon stays until the delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        msgIcon.setImageResource(R.drawable.msg_footer);
                    }
                }, 1000);
                msgIcon.setImageResource(R.drawable.message_otl);
                Intent intent = new Intent(getApplicationContext(), Contact.class);
                startActivity(intent);
            }
        });

        informIcon = findViewById(R.id.informF);
        informationZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        informIcon.setImageResource(R.drawable.icone_info);
                    }
                }, 1000);
                informIcon.setImageResource(R.drawable.info_otl);
                Intent intent = new Intent(getApplicationContext(), Information.class);
                startActivity(intent);
            }
        });

        paramIcon = findViewById(R.id.paramF);
        parametreZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        paramIcon.setImageResource(R.drawable.footer_parametre);
                    }
                }, 1000);
                paramIcon.setImageResource(R.drawable.parametre_otl);
                Intent intent = new Intent(getApplicationContext(), Parametre.class);
                startActivity(intent);
            }
        });

        retourButton = findViewById(R.id.retourbtn);
        // Back closes only this activity; the stores are closed later, in onDestroy.
        retourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
        contentFrame.addView(mScannerView);                // Add the scanner view to the content frame
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    protected void onDestroy() {
        // The stores are closed here rather than in onPause. They therefore stay open while the
        // activity is paused behind the screens it starts.
        super.onDestroy();
        filtreManager.close();
        langageManager.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void handleResult(Result rslt) {
        if (rslt != null) {
            // This is scheduled for every non-null result before the lookup. The preview resumes
            // two seconds later with this activity as handler, which gives the dialog or the
            // launch time to act before another code is decoded.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScannerView.resumeCameraPreview(CodeBarScannerOrig.this);
                }
            }, 2000);
            String idFiltreScan = rslt.getText().toString();
            // The lookup returns the filter reference, or "NoRef" (compared without regard to
            // case) when the barcode is not known.
            String idFiltre = filtreManager.getRefbyGencode(idFiltreScan);
            if (idFiltre.equalsIgnoreCase("NoRef")) {
                // Alarm stream at full volume; a new ToneGenerator is made on every unknown
                // code and released once its tone has played.
                final ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
                // The tone plays for 200 ms.
                toneG.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 200);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toneG.release();
                    }
                }, 200);
                // A new builder is made for each unknown code. The dialog cannot be dismissed with
                // Back or an outside tap, and its Ok button does nothing but close it.
                alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setMessage("Unknown gencod.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertBuilder.show();
            } else {
                Intent intent = new Intent(getApplicationContext(), ficheTechnique.class);
                intent.putExtra("REF_FILTRE", idFiltre);
                startActivity(intent);
                // Finishing drops the scanner from the back stack once a reference has been found.
                finish();
            }
        } else
            Toast.makeText(this, "No scan data received!", Toast.LENGTH_SHORT).show();
    }

}
