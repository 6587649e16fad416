/*
 * Scans a barcode with the camera and turns it into a filter reference. onResume makes this
 * activity the scanner view's result handler and starts the camera, onPause stops the camera, and
 * each decoded result reaches handleResult. There the scanned text is looked up through
 * FiltreManager: a match opens ficheTechnique with the reference in the REF_FILTRE extra and
 * closes this screen, while the "NoRef" answer only shows a toast. The search zone and action
 * button of the layout are hidden, and the scanner view is added to content_frame at runtime.
 */
package com.brileren;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.brileren.model.FiltreManager;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class CodeBarScanner extends BaseActivity implements ZXingScannerView.ResultHandler {

    /**
     * Champ de recherche de filtre(non affiché dans l'interface)
     */
    LinearLayout rechercheZone;
    /**
     * Background de l'activité
     */
    LinearLayout backgroundLayout;
    /**
     * Gestionnaire de filtres
     */
    FiltreManager filtreManager;
    /**
     * Bouton (non affiché dans l'interface)
     */
    Button actionButton;
    /**
     * Titre principal de la page
     */
    TextView titleView;
    /**
     * Element de scan de gencod
     */
    private ZXingScannerView zXingScannerView;

    /**
     * Résultat du scan de gencod
     */
    @Override
    public void handleResult(Result rslt) {
        if (rslt != null) {
            // This is scheduled before the lookup, so it is queued whether or not the code
            // matches; two seconds later the preview resumes with this activity as handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    zXingScannerView.resumeCameraPreview(CodeBarScanner.this);
                }
            }, 2000);
            String idFiltreScan = rslt.getText().toString();
            filtreManager.close();
            String idFiltre = filtreManager.getRefbyGencode(idFiltreScan);
            // getRefbyGencode reports an unknown barcode with the string "NoRef", compared without
            // regard to case. Any other value is used as the filter reference.
            if (idFiltre.equalsIgnoreCase("NoRef")) {
                Toast.makeText(this, "No reference data received!", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getApplicationContext(), ficheTechnique.class);
                intent.putExtra("REF_FILTRE", idFiltre);
                startActivity(intent);
                // Finishing removes the scanner from the back stack, so leaving the data sheet
                // does not return here.
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_bar_scanner);

        filtreManager = new FiltreManager(this);
        rechercheZone = findViewById(R.id.zoneRecherche);
        rechercheZone.setVisibility(View.GONE);
        backgroundLayout = findViewById(R.id.fond_back);

        actionButton = findViewById(R.id.button);
        actionButton.setVisibility(View.GONE);

        titleView = findViewById(R.id.textGrandTitre);
        titleView.setText("SCAN GENCODE");

        titleView.setGravity(0x00000004);

        ViewGroup contentFrame = findViewById(R.id.content_frame);
        zXingScannerView = new ZXingScannerView(this);
        // The scanner view is built in code rather than declared in the layout, and is added as a
        // child of content_frame.
        contentFrame.addView(zXingScannerView);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        zXingScannerView.stopCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set before the camera starts, so the first decode after startup already
        // has a receiver.
        zXingScannerView.setResultHandler(this);
        zXingScannerView.startCamera();
    }
}
