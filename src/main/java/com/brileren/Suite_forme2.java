package com.brileren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brileren.model.ClassForme;
import com.brileren.model.FiltreManager;
import com.brileren.model.FormeManager;
import com.brileren.model.LangageManager;
import com.brileren.model.Session;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

public class Suite_forme2 extends BaseActivity {

    public static final String EXTRAS_FIG_BASE = "fig_base";
    public static final String EXTRAS_REPER = "repere";
    public static final String EXTRAS_FIGURE = "figure";

    /**
     * Recepteur du message envoyé par le picto
     */
    private String mFigBase;
    private String mRepere;
    //réception du filtre
    private String mFigure;

    /** TextView du titre */
    TextView grandTitre;

    /** Variables BDD */
    FormeManager formeManager;
    FiltreManager filtreManager;
    LangageManager langageManager;
    Session session;
    String sortField;

    /** Variable pour afficher */
    View rowView;

    Spinner spinner;

    /** Recupère l'image dans l'expension */
    public static Bitmap getBitmapExt(Context context, String file)
    {

        // Bitmap de sortie
        Bitmap bmp = null;

        try
        {
            // Chargement de l'expension
            ZipResourceFile expansionFile = APKExpansionSupport.getAPKExpansionZipFile(context, 1, 0);

            // verification de la récupération
            Log.d("expFile", String.valueOf(expansionFile));

            // récupération de l'image dans le dossier image_brileren/forme

            InputStream fileStream = expansionFile.getInputStream("image_brileren/forme/" + file + ".jpg");
            Log.d("leo", String.valueOf(fileStream));
            // création du bitmap a partir du stream d'entrée
            bmp = BitmapFactory.decodeStream(fileStream);
            fileStream.close();

        } catch (Exception e)
        {
            // Si ont attrape une exception on l'affiche
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Builds the sort choices shown in the spinner. The first two entries are always added; the
     * rest depend on the pair (mRepere, mFigBase) and mirror the dimensions printed for that pair
     * in affichageDonnees. A pair not listed here gets only the first two entries. Both extras
     * must be non-null, since equals is called on them.
     */
    public void RemplirSpinnerTri(){
        List<String> categories = new ArrayList<String>();

        String langue = session.getlangue();

        // Entry 129 has no branch in selectLangage, so choosing it leaves sortField unchanged
        // before the list is reloaded.
        categories.add(langageManager.insererTexte(129, langue, langue).toString());

        categories.add(langageManager.insererTexte(188, langue, langue).toString());

        if (mRepere.equals("L") && mFigBase.equals("V")) {

        //affiche H, D, d

            categories.add(langageManager.insererTexte(120, langue, langue).toString());
            categories.add(langageManager.insererTexte(122, langue, langue).toString());
            categories.add(langageManager.insererTexte(123, langue, langue).toString());
        }

        else if (mRepere.equals("A") && mFigBase.equals("AP")) {

        //affiche H, L, l

            categories.add(langageManager.insererTexte(120, langue, langue).toString());
            categories.add(langageManager.insererTexte(121, langue, langue).toString());
            categories.add(langageManager.insererTexte(125, langue, langue).toString());

        }

        else if (mRepere.equals("G") && mFigBase.equals("V")) {

        //affiche H, D, d

            categories.add(langageManager.insererTexte(120, langue, langue).toString());
            categories.add(langageManager.insererTexte(122, langue, langue).toString());
            categories.add(langageManager.insererTexte(123, langue, langue).toString());
        }

        else if (mRepere.equals("P") && mFigBase.equals("P")) {

        //affiche H, D, e, s

            categories.add(langageManager.insererTexte(120, langue, langue).toString());
            categories.add(langageManager.insererTexte(122, langue, langue).toString());
            categories.add(langageManager.insererTexte(126, langue, langue).toString());
            categories.add(langageManager.insererTexte(127, langue, langue).toString());
        }

        else if (mRepere.equals("C") && mFigBase.equals("C")) {

        //affiche H, L, l

            categories.add(langageManager.insererTexte(120, langue, langue).toString());
            categories.add(langageManager.insererTexte(121, langue, langue).toString());
            categories.add(langageManager.insererTexte(125, langue, langue).toString());

        }

        else if (mRepere.equals("L") && mFigBase.equals("E")) {

            // affiche H, D, i

            categories.add(langageManager.insererTexte(120, langue, langue).toString());
            categories.add(langageManager.insererTexte(122, langue, langue).toString());
            categories.add(langageManager.insererTexte(124, langue, langue).toString());
        }
        else if (mRepere.equals("A") && mFigBase.equals("AR")) {

            // affiche H, D, i

            categories.add(langageManager.insererTexte(120, langue, langue).toString());
            categories.add(langageManager.insererTexte(122, langue, langue).toString());
            categories.add(langageManager.insererTexte(124, langue, langue).toString());
        }
        else if (mRepere.equals("G") && mFigBase.equals("E")) {

            // affiche H, D, i

            categories.add(langageManager.insererTexte(120, langue, langue).toString());
            categories.add(langageManager.insererTexte(122, langue, langue).toString());
            categories.add(langageManager.insererTexte(124, langue, langue).toString());
        }


        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner, categories);
        // The closed spinner uses R.layout.spinner, while the open list uses the platform
        // drop-down row.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);

    }


    /** Gére l'affichage des données sous forme de ligne */
    public void affichageDonnees() {
        // The manager is closed before recupFiltre is called, so recupFiltre has to work from a
        // closed state.
        formeManager.close();

        // A null sortField is passed through on the first display and after the entry 129 is
        // chosen; the order used in that case depends on recupFiltre.
        final List<ClassForme> listeForme = formeManager.recupFiltre(mRepere, mFigBase, mFigure, sortField);

        /* Gestion Layout */
        LinearLayout listHorizontal = findViewById(R.id.lvRepere);
        // Old rows are removed first, because this method runs again on every sort change and
        // would otherwise stack a second copy of the list.
        listHorizontal.removeAllViews();

        String langue = session.getlangue();

        for (int i = 0; i < listeForme.size(); i++) {

            // The final copy of the index lets the click listener open the reference of the row it
            // belongs to.
            final int position = i;

            rowView = getLayoutInflater().inflate(R.layout.row_item_forme, null);
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The page name is saved to the session before leaving, so the technical sheet
                    // knows which screen opened it.
                    session.setPage("Suite_forme2");
                    Intent intentFiltre = new Intent(getApplicationContext(),ficheTechnique.class);
                    intentFiltre.putExtra("REF_FILTRE", listeForme.get(position).getRef());
                    startActivity(intentFiltre);
                }
            });

            // Reference
            TextView textReference = rowView.findViewById(R.id.textReference);
            textReference.setText(String.valueOf(listeForme.get(i).getRef()));

            // The shared filtreManager is loaded with this reference before getValnStatut is read,
            // so the status always belongs to the current row.
            filtreManager.recupDonnee(listeForme.get(i).getRef());

            // Status "NC" adds an alert icon to the right of the reference; any other status shows
            // no icon.
            if (filtreManager.getValnStatut().equals("NC"))
            {
                textReference.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_alert, 0);
            }

            // Hauteur
            TextView hauteur = rowView.findViewById(R.id.hauteur);



            // The dimension labels and getters per pair must stay in step with RemplirSpinnerTri,
            // so each sort choice matches a value shown on the row. Each value is HTML-unescaped
            // and followed by " | ", for example "H (mm) : 120 | D (mm) : 76 | d (mm) : 3/4 | ". A
            // pair not listed leaves the height text as set in the layout.
            if (mRepere.equals("L") && mFigBase.equals("V")) {

                //affiche H, D, d
                hauteur.setText((langageManager.insererTexte(120, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getHauteur())) + " | " +
                        langageManager.insererTexte(122, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getexterieur())) + " | " +
                        langageManager.insererTexte(123, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getTaraudage())) + " | "));
            }

            else if (mRepere.equals("A") && mFigBase.equals("AP")) {

                //affiche H, L, l
                hauteur.setText((langageManager.insererTexte(120, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getHauteur())) + " | " +
                        langageManager.insererTexte(121, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getLongueur())) + " | " +
                        langageManager.insererTexte(125, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getLargeur())) + " | "));

            }

            else if (mRepere.equals("G") && mFigBase.equals("V")) {

                // affiche H, D, d
                hauteur.setText((langageManager.insererTexte(120, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getHauteur())) + " | " +
                        langageManager.insererTexte(122, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getexterieur())) + " | " +
                        langageManager.insererTexte(123, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getTaraudage())) + " | "));
            }

            else if (mRepere.equals("P") && mFigBase.equals("P")) {

                // affiche H, D, e, s
                hauteur.setText((langageManager.insererTexte(120, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getHauteur())) + " | " +
                        langageManager.insererTexte(122, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getexterieur())) + " | " +
                        langageManager.insererTexte(126, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getEntree())) + " | " +
                        langageManager.insererTexte(127, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getSortie())) + " | "));
            }
            else if (mRepere.equals("C") && mFigBase.equals("C")) {

                //affiche H, L, l
                hauteur.setText((langageManager.insererTexte(120, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getHauteur())) + " | " +
                        langageManager.insererTexte(121, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getLongueur())) + " | " +
                        langageManager.insererTexte(125, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getLargeur())) + " | "));

            }

            else if (mRepere.equals("L") && mFigBase.equals("E")) {

                //affiche H, D, i
                hauteur.setText((langageManager.insererTexte(120, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getHauteur())) + " | " +
                        langageManager.insererTexte(122, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getexterieur())) + " | " +
                        langageManager.insererTexte(124, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getinterieur())) + " | "));
            }
            else if (mRepere.equals("A") && mFigBase.equals("AR")) {

                //affiche H, D, i
                hauteur.setText((langageManager.insererTexte(120, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getHauteur())) + " | " +
                        langageManager.insererTexte(122, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getexterieur())) + " | " +
                        langageManager.insererTexte(124, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getinterieur())) + " | "));
            }

            else if (mRepere.equals("G") && mFigBase.equals("E")) {

                //affiche H, D, i
                hauteur.setText((langageManager.insererTexte(120, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getHauteur())) + " | " +
                        langageManager.insererTexte(122, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getexterieur())) + " | " +
                        langageManager.insererTexte(124, langue, langue).toString() + " (mm) : " + StringEscapeUtils.unescapeHtml4(String.valueOf(listeForme.get(i).getinterieur())) + " | "));
            }

            // The insert index i equals the number of rows already added, so rows appear in the
            // order returned by recupFiltre.
            listHorizontal.addView(rowView, i);
        }
    }

    /** Fonction appelé a l'ouverture de l'activité */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView must run before any findViewById below.
        super.onCreate(savedInstanceState);

        // On charge le layout associé : activity_suite_forme2.xml
        setContentView(R.layout.activity_suite_forme2);

        /* Force le mode portrait sur les écrans de taille petite ou normale. */
        if( ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) || ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)) {
            // Large and extra-large screens keep free rotation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        /** Cache les boutons et le titre de la barre de nav */
        backButton = super.findViewById(R.id.retourbtn);
        grandTitre = super.findViewById(R.id.textGrandTitre);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                finish();
            }
        });
        grandTitre.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                finish();
            }
        });
        // The listeners stay attached but the views are invisible, so in practice they cannot be
        // tapped.
        backButton.setVisibility(View.INVISIBLE);
        grandTitre.setVisibility(View.INVISIBLE);

        /** Traduction*/

        //Langue
        langageManager = new LangageManager(this);
        session = new Session(getApplicationContext());
        // getlangue() must not return null, or equals throws before "FR" can be set.
        if(session.getlangue().equals(null)){
            session.setlangue("FR");
        }

        // Traduction
        traduction();

        filtreManager = new FiltreManager(this);

        //Supprime la barre de recherche
        LinearLayout zoneRecherche = super.findViewById(R.id.zoneRecherche);
        zoneRecherche.setVisibility(View.GONE);

        /** Recepteur */
        Intent intent = getIntent();
        // mRepere, mFigBase and mFigure must be read before affichageDonnees and
        // RemplirSpinnerTri, which read them.
        mRepere = intent.getStringExtra(EXTRAS_REPER);
        mFigBase = intent.getStringExtra(EXTRAS_FIG_BASE);
        mFigure = intent.getStringExtra(EXTRAS_FIGURE);

        // Ouverture BDD
        formeManager = new FormeManager(this);

        // Récupération image et remplacement des tirets dans le nom
        String figure = String.valueOf(mFigure);
        // This replaces the whole string with its lower-case form. A missing extra becomes "null"
        // through String.valueOf.
        figure = figure.replace(figure, figure.toLowerCase());
        figure = "figure_" + figure;
        // Resource names cannot contain '-', so a figure "AB-12" is looked up as drawable
        // "figure_ab_12".
        figure = figure.replace("-", "_");
        ImageView image = findViewById(R.id.imgForme);
        // getIdentifier returns 0 when no drawable has that name.
        int imageId = getApplicationContext().getResources().getIdentifier(figure,"drawable", getApplicationContext().getPackageName());
        image.setImageResource(imageId);

        /* Affichage données principale */
        affichageDonnees();

        // The spinner must be found before RemplirSpinnerTri, which sets its adapter.
        spinner = findViewById(R.id.spinner4);
        RemplirSpinnerTri();
        spinner.setOnItemSelectedListener(new selectLangage());

    }

    /**
     * Turns the chosen label back into a sort column by comparing it with the translated text for
     * the current language. This only works while labels stay unique within one language.
     */
    public class selectLangage implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            String valeur = parent.getItemAtPosition(pos).toString();
            String langue = session.getlangue();
            if (valeur.equals(langageManager.insererTexte(188, langue, langue).toString()))
                sortField = "ref";

            else if (valeur.equals(langageManager.insererTexte(120, langue, langue).toString()))
                sortField = "hauteur";

            else if (valeur.equals(langageManager.insererTexte(121, langue, langue).toString()))
                sortField = "longueur";

            else if (valeur.equals(langageManager.insererTexte(122, langue, langue).toString()))
                sortField = "diam_ext";

            else if (valeur.equals(langageManager.insererTexte(123, langue, langue).toString()))
                sortField = "taraudage";

            else if (valeur.equals(langageManager.insererTexte(124, langue, langue).toString()))
                sortField = "diam_int";

            else if (valeur.equals(langageManager.insererTexte(125, langue, langue).toString()))
                sortField = "largeur";

            else if (valeur.equals(langageManager.insererTexte(126, langue, langue).toString()))
                sortField = "diam_entree";

            else if (valeur.equals(langageManager.insererTexte(127, langue, langue).toString()))
                sortField = "diam_sortie";

            // The list is reloaded with the new sortField; unmatched labels reuse the previous
            // one.
            affichageDonnees();

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /** Appuie sur Ecran */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        // The keyboard is hidden only when a view has focus. Returning true marks every touch that
        // reaches the activity as consumed.
        if ((getCurrentFocus() != null) && (imm != null)) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return true;
    }


    /** Traduction */
    public void traduction(){

        String langue = session.getlangue();
        TextView titreForme = findViewById(R.id.titre_forme);
        // Text 27 is requested in the session language; langue is passed twice.
        titreForme.setText(langageManager.insererTexte(27, langue, langue).toString());

    }


}
