/*
 * Wraps each subclass screen in a shared shell: a drawer layout with a toolbar, a top search bar
 * with a dimming overlay, a right-hand navigation drawer whose header holds a second search field
 * and section links, and a row of footer zones. A subclass calls setContentView with its own
 * layout. The override inflates activity_base, puts the subclass layout inside its content frame,
 * installs the shell as the real content, runs setupNavigation and then wires every listener.
 * Visible texts come from LangageManager.insererTexte, keyed by a number and the language code
 * kept in Session, which falls back to "GB" when empty. Every search ends in RechercheActivity
 * with the upper-cased term in the extra "word". Header links either start in-app activities or
 * open a language-specific web page, and the scan entry first goes through the camera permission
 * flow in launchActivity and onRequestPermissionsResult.
 */
package com.brileren;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.brileren.model.LangageManager;
import com.brileren.model.Session;

public abstract class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final int RESULT_SETTINGS = 1;

    /**
     * Root DrawerLayout inflated from activity_base in setContentView. It becomes the activity's
     * real content, and every shell view is looked up in it. It stays null until setContentView
     * runs, so onNavigationItemSelected and traduire must not be reached before then.
     */
    private DrawerLayout fullLayout;
    /**
     * Frame inside the shell that receives the subclass layout; filled by the inflate call in
     * setContentView.
     */
    FrameLayout contentFrame;
    /**
     * menuButton opens and closes the right-hand drawer, and searchGeneralButton runs the top-bar
     * search; both are looked up in fullLayout.
     */
    Button backButton,searchGeneralButton,menuButton;
    /**
     * Drawer panel. Its menu items get their titles in setContentView and are routed through
     * onNavigationItemSelected, and its first header view holds the drawer search field and the
     * section links.
     */
    NavigationView navigationView;
    Toolbar toolbar;
    /**
     * First header of navigationView (index 0). The section TextViews and searchNavField are
     * looked up in this view, not in fullLayout, so those ids must live in the header layout.
     */
    View headerView;
    /**
     * searchGeneralField sits in the top bar and searchNavField in the drawer header. Both send
     * their upper-cased text to RechercheActivity, but the top-bar keyboard action alone also
     * rejects single-character terms.
     */
    EditText searchGeneralField,searchNavField;

    /**
     * Footer icons. Each is switched to an outlined drawable when its zone is tapped and switched
     * back one second later.
     */
    ImageView homeIcon;
    ImageView messageIcon;
    ImageView infoIcon;
    ImageView settingsIcon;
    /**
     * Dimming layer shown when the top search field gains focus. Only a tap on the layer itself
     * hides it again.
     */
    LinearLayout screenOverlay;


    String navWord;

    /**
     * Header title; its text is looked up with id 113 in setContentView.
     */
    TextView grandTitleText;
    /**
     * Section entries of the drawer header. Every click handler, and scan, paints its own entry
     * blue on white and resets each other entry to white on the (0,122,195) blue, so at most one
     * entry looks selected.
     */
    TextView vehicleNavText;
    TextView correspondenceNavText;
    TextView formeNavText;
    TextView referenceNavText;
    TextView newsNavText;
    TextView videoNavText;
    TextView filterNavText;
    TextView newAvailableNavText;
    TextView scanNavText;
    TextView cabinNavText;
    /**
     * Item id of the drawer menu entry last picked; recorded in onNavigationItemSelected before
     * the item is routed.
     */
    private int selectedNavItemId;

    /**
     * Text lookup used for every visible label. It is created and opened at the top of
     * setContentView, before the first insererTexte call.
     */
    private LangageManager langageManager;
    /**
     * Holds the language code. Handlers read it again on each event, so a language change takes
     * effect at the next lookup without rebuilding this object.
     */
    private Session session;

    /**
     * Request code that pairs the permission request in launchActivity with the check in
     * onRequestPermissionsResult.
     */
    private static final int ZXING_CAMERA_PERMISSION = 1;
    /**
     * Activity class waiting for camera permission. It is set only when launchActivity finds the
     * permission missing.
     */
    private Class<?> mClss;

    /**
     * Created only when isDrawerEnabled returns true; otherwise it stays null.
     */
    private ActionBarDrawerToggle drawerToggle;

    private static String TAG= "BaseActivity";

    /**
     * Drawer state read by menuButton. It starts false and is updated only through onDrawerOpened
     * and onDrawerClosed.
     */
    Boolean drawerOpen=false;

    /**
     * Public listener that maps four header view ids to activities. The switch needs the R.id
     * values to be compile-time constants.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.nhForme:
                    intent = new Intent(getApplicationContext(), Forme.class);
                    break;
                case R.id.nhReference:
                    intent = new Intent(getApplicationContext(), ficheTechnique.class);
                    break;
                case R.id.nhVehicule:
                    intent = new Intent(getApplicationContext(), VehiculeContaintActivity.class);
                    break;
                case R.id.nhtCorrespondance:
                    intent = new Intent(getApplicationContext(), CorrespondanceActivity.class);
                    break;
                // Any other view id returns here, so nothing is started and the uninitialised
                // intent is never used.
                default:
                    return;
            }
            startActivity(intent);
        }
    };

    /**
     * If camera permission is missing, the target class is stored in mClss and permission is
     * requested; the activity starts once it is granted (onRequestPermissionsResult). If permission
     * is granted already, the activity starts at once.
     */
    public void launchActivity(Class<?> mClss) {
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
            this.mClss = mClss;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, ZXING_CAMERA_PERMISSION);
        } else {
            Intent intent = new Intent(this, mClss);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All four checks must pass: the matching request code, a pending class, a non-empty
        // result array (an interrupted request can deliver an empty one), and a grant in the first
        // slot. On a denial nothing starts and the user stays on this screen.
        if (requestCode == ZXING_CAMERA_PERMISSION && mClss != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, mClss));
        }
    }

    /**
     * Called through the drawer listener registered in setContentView. A subclass that overrides
     * this or onDrawerOpened without calling super stops drawerOpen from tracking the drawer, and
     * the menu button toggle then goes wrong.
     */
    public void onDrawerClosed(View drawerView){
        drawerOpen=false;
    }


    public void onDrawerOpened(View drawerView){
        drawerOpen=true;
    }



    /**
     * Drawer menu picks and options menu picks share one routing table. The drawer is closed
     * first, the id is stored, and the item goes to onOptionsItemSelected, whose return value
     * tells NavigationView whether the pick was handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        fullLayout.closeDrawer(Gravity.END);
        selectedNavItemId = item.getItemId();
        return onOptionsItemSelected(item);
    }

    /**
     * Four item ids map to activities. Any other id, including the toolbar up arrow, falls through
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.itm_contact:
                intent = new Intent(this, Contact.class);
                break;
            case R.id.itm_parametre:
                intent = new Intent(this, Parametre.class);
                break;
            case R.id.itm_info:
                intent = new Intent(this, Information.class);
                break;
            case R.id.itm_home:
                intent = new Intent(this, MainActivity.class);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // setFlags replaces any flags on the intent. With CLEAR_TOP, when the target activity is
        // already in the task, the activities above it are finished rather than another copy being
        // stacked on top.
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return true;
    }

    /**
     * Receives only touches that no view consumed. It hides the soft keyboard for whichever view
     * has focus, then returns true so the event counts as handled; focus itself is left unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        return true;
    }


    /**
     * Runs from setContentView after the shell is installed and the toolbar has been found. The
     * two hooks below choose between a hamburger toggle and an up arrow; with the defaults, only
     * the up arrow path runs.
     */
    protected void setupNavigation() {
        navigationView.setNavigationItemSelectedListener(this);


        if (isDrawerEnabled()) {
            drawerToggle = new ActionBarDrawerToggle(
                    this, fullLayout, toolbar,
                    R.string.openDrawer, R.string.closeDrawer);
            // setDrawerListener replaces only a listener set through that same method. The
            // listener added earlier with addDrawerListener stays registered, so drawerOpen keeps
            // updating while the toggle is active.
            fullLayout.setDrawerListener(drawerToggle);
            // Sets the toggle icon to match the drawer's current open or closed state.
            drawerToggle.syncState();
        } else if (shouldShowUpButton()) {
            // The support action bar can be null here. In that case no up arrow is shown and
            // nothing fails.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

    }

    /**
     * Subclasses override this to get the hamburger toggle; setupNavigation reads it once per
     * setContentView.
     */
    protected boolean isDrawerEnabled() {
        return false; // par défaut sans hamburger
    }

    /**
     * Read only when isDrawerEnabled returns false. A subclass can return false to show neither
     * control.
     */
    protected boolean shouldShowUpButton() {
        return true; // le bouton "<-" s’affiche seulement si le menu est désactivé
    }

    /**
     * Takes a View, so it can be bound as a layout click handler. It highlights the scan entry the
     * same way the other header handlers do, then goes through launchActivity, so the scanner
     * opens at once or only after the camera is granted.
     */
    public void scan(View view) {
        scanNavText.setTextColor(Color.rgb(0,0,255));
        scanNavText.setBackgroundColor(Color.rgb(255,255,255));
        vehicleNavText.setTextColor(Color.rgb(255,255,255));
        vehicleNavText.setBackgroundColor(Color.rgb(0,122,195));
        correspondenceNavText.setTextColor(Color.rgb(255,255,255));
        correspondenceNavText.setBackgroundColor(Color.rgb(0,122,195));
        formeNavText.setTextColor(Color.rgb(255,255,255));
        formeNavText.setBackgroundColor(Color.rgb(0,122,195));
        referenceNavText.setTextColor(Color.rgb(255,255,255));
        referenceNavText.setBackgroundColor(Color.rgb(0,122,195));
        newsNavText.setTextColor(Color.rgb(255,255,255));
        newsNavText.setBackgroundColor(Color.rgb(0,122,195));
        filterNavText.setTextColor(Color.rgb(255,255,255));
        filterNavText.setBackgroundColor(Color.rgb(0,122,195));
        newAvailableNavText.setTextColor(Color.rgb(255,255,255));
        newAvailableNavText.setBackgroundColor(Color.rgb(0,122,195));
        videoNavText.setTextColor(Color.rgb(255,255,255));
        videoNavText.setBackgroundColor(Color.rgb(0,122,195));
        cabinNavText.setTextColor(Color.rgb(255,255,255));
        cabinNavText.setBackgroundColor(Color.rgb(0,122,195));
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);

        // The highlight has already been applied, so it stays even when the permission is refused.
        launchActivity(CodeBarScannerOrig.class);
    }

    /**
     * Only this int overload is overridden; setContentView(View) still bypasses the shell. Order
     * matters here. The text lookup and session must exist before traduire, the subclass layout is
     * inflated into contentFrame before the shell is installed, and setupNavigation and the header
     * lookups come after. Subclasses should look up their own views only after this returns.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflated without a parent because the layout becomes the window content through
        // super.setContentView further down.
        fullLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        navigationView=fullLayout.findViewById(R.id.navigationView);

        langageManager = new LangageManager(getApplicationContext());

        // open must run before any insererTexte call below, including the ones inside traduire.
        langageManager.open();

        session= new Session(getApplicationContext());

        // Récupérer la langue stockée
        String langueIntent = session.getlangue();

        // Si la langue est vide, définir "GB" comme langue par défaut
        if(langueIntent.equals("")) {
            // The local langueIntent keeps the empty value. That is why later code reads the
            // language from session again instead of reusing it.
            session.setlangue("GB");
        }

        // Sets the footer labels and the top search hint. It runs only now because it needs
        // fullLayout, langageManager and session, all assigned just above.
        traduire();

        backButton=fullLayout.findViewById(R.id.retourbtn);
        searchGeneralField = fullLayout.findViewById(R.id.searchGeneral);

        // Starts MainActivity with no flags, unlike the drawer and options route, which adds
        // CLEAR_TOP.
        Button btn_home = fullLayout.findViewById(R.id.btn_home);
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });

        screenOverlay = fullLayout.findViewById(R.id.ecran);


        // Se déclenche quand le focus change (clic ou perte de focus)
        searchGeneralField.setOnFocusChangeListener((v, hasFocus) -> {
            // Read on each focus change so the restored hint follows the current session language.
            String langueFocus = session.getlangue();

            // On focus loss the hint comes back from text 256. On focus gain the overlay is shown
            // and the hint is cleared. Losing focus does not hide the overlay.
            if(!hasFocus)
            {
                searchGeneralField.setHint(langageManager.insererTexte(256,langueFocus,langueFocus).toString()); // Réafficher le hint
            }
            else
            {
                if(hasFocus)
                {
                    screenOverlay.setVisibility(View.VISIBLE);
                    searchGeneralField.setHint("");  // Masquer le hint
                }
            }
        });

        // Tapping the dimmed layer hides the keyboard and the overlay, then clears focus from the
        // search field. Clearing focus fires the focus listener above, which puts the hint back.
        screenOverlay.setOnClickListener((v) -> {
            // Masquer le clavier virtuel
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            // Retirer le focus du champ
            screenOverlay.setVisibility(View.GONE); // Supprimer l'opacité
            searchGeneralField.clearFocus();
            v.clearFocus();
            v.requestFocus();
        });


        // Runs for every editor action without checking actionId. The term is upper-cased and then
        // checked: "a" becomes "A", length 1, which gives the toast for text 1015, while "ab"
        // opens RechercheActivity with word "AB". Returning false leaves the action unconsumed.
        searchGeneralField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String langueIntent = session.getlangue();

                String word = String.valueOf(searchGeneralField.getText());
                word = word.toUpperCase();
                if(word.equals("") || word.length() <= 1){
                    Toast.makeText(getApplicationContext(),langageManager.insererTexte(1015,langueIntent,langueIntent).toString(),Toast.LENGTH_SHORT).show();
                }
                else{
                    Intent intent = new Intent(getApplicationContext(),RechercheActivity.class);
                    intent.putExtra("word",word);
                    startActivity(intent);
                }
                return false;
            }});



        searchGeneralButton = fullLayout.findViewById(R.id.btsearchgeneral);
        // The button rejects only an empty field. A single character such as "a" is searched as
        // "A", unlike the keyboard action above.
        searchGeneralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = String.valueOf(searchGeneralField.getText());
                word = word.toUpperCase();
                if(word.equals("")){
                    String langueIntent = session.getlangue();
                    Toast.makeText(getApplicationContext(),langageManager.insererTexte(1015,langueIntent,langueIntent).toString(),Toast.LENGTH_SHORT).show();
                }
                else{
                    Intent intent = new Intent(getApplicationContext(),RechercheActivity.class);
                    intent.putExtra("word",word);
                    startActivity(intent);
                }
            }
        });



        grandTitleText=fullLayout.findViewById(R.id.textGrandTitre);

        String langueIntentGrandTitre = session.getlangue();
        // Title text 113 in the current language.
        grandTitleText.setText(langageManager.insererTexte(113, langueIntentGrandTitre,langueIntentGrandTitre).toString());

        toolbar = fullLayout.findViewById(R.id.toolbar);
        // initialize menu items
        toolbar.inflateMenu(R.menu.menu_main);

        menuButton=fullLayout.findViewById(R.id.button);
        // Forwards drawer events to the two public hooks, so subclasses that override them still
        // receive the events.
        fullLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                BaseActivity.this.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                BaseActivity.this.onDrawerClosed(drawerView);
            }
        });

        // The toggle relies on drawerOpen, which onDrawerOpened and onDrawerClosed change through
        // the drawer listener above.
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (drawerOpen)
                {
                    // openDrawer and closeDrawer with RIGHT need a drawer child with right or end
                    // gravity in activity_base; DrawerLayout throws IllegalArgumentException when
                    // none exists.
                    fullLayout.closeDrawer(Gravity.RIGHT);
                }
                else
                {
                    fullLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });

        // attach listener on menu item clicks
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            // Returns false for every item, so this listener handles none of the toolbar's menu
            // clicks itself.
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return false;
            }
        });


        contentFrame = fullLayout.findViewById(R.id.activity_content);

        // activity_base must give navigationView a header, since every header lookup below goes
        // through this view.
        headerView = navigationView.getHeaderView(0);

        // attachToRoot is true, so the subclass views become children of contentFrame and take
        // their layout params from it. The returned view is not needed.
        getLayoutInflater().inflate(layoutResID, contentFrame, true);
        // Installs the whole shell, with the subclass content inside it, as the activity's view.
        super.setContentView(fullLayout);

        // Needs toolbar, fullLayout and navigationView, all assigned above.
        setupNavigation();


        // Each id must exist in the header layout, or the setText and setOnClickListener calls
        // below throw NullPointerException.
        searchNavField = headerView.findViewById(R.id.searchView);



        Button searchNavButton = headerView.findViewById(R.id.btn_searchNav);
        vehicleNavText = headerView.findViewById(R.id.nhVehicule);
        correspondenceNavText = headerView.findViewById(R.id.nhtCorrespondance);
        formeNavText = headerView.findViewById(R.id.nhForme);
        referenceNavText = headerView.findViewById(R.id.nhReference);
        newsNavText = headerView.findViewById(R.id.nhNEWS);
        filterNavText = headerView.findViewById(R.id.nhFILTRE);
        newAvailableNavText = headerView.findViewById(R.id.nhNEWAvailable);
        videoNavText = headerView.findViewById(R.id.nhVideo);

        scanNavText = headerView.findViewById(R.id.nhSCAN);
        cabinNavText = headerView.findViewById(R.id.nhCABIN);

        // Get screen metrics
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Raw pixel size of the display, turned into inches below by dividing by the dots per inch
        // on each axis.
        int screenWidthInPixels = metrics.widthPixels;
        int screenHeightInPixels = metrics.heightPixels;
        // Calculate screen dimensions in inches
        double screenWidthInInches = screenWidthInPixels / metrics.xdpi;
        // Example: a height of 2340 px at ydpi 420 gives about 5.57 in, and a width of 1080 px at
        // xdpi 420 gives about 2.57 in. The test below uses "or", so the width alone is enough to
        // trigger the extra padding.
        double screenHeightInInches = screenHeightInPixels / metrics.ydpi;



        // Set the text based on the language code
        langueIntent = session.getlangue();


        // Header labels from text ids 184, 185, 186, 188 and 149, upper-cased after lookup.
        vehicleNavText.setText(langageManager.insererTexte(184, langueIntent,langueIntent).toString().toUpperCase());
        correspondenceNavText.setText(langageManager.insererTexte(185, langueIntent,langueIntent).toString().toUpperCase());
        formeNavText.setText(langageManager.insererTexte(186, langueIntent,langueIntent).toString().toUpperCase());
        referenceNavText.setText(langageManager.insererTexte(188, langueIntent,langueIntent).toString().toUpperCase());
        newsNavText.setText(langageManager.insererTexte(149, langueIntent,langueIntent).toString().toUpperCase());
        // The filter label is a fixed string per language, not a lookup. GB gets no padding, FR
        // pads only the filter entry on small screens, and NL, DE, SP, IT and PO pad both the
        // filter and forme entries. Every code without its own branch gets the English label.
        if (langueIntent.equalsIgnoreCase("GB")) {
            filterNavText.setText("TRANSMISSION FILTERS");

        } else if (langueIntent.equalsIgnoreCase("FR")) {
            // Logs the two sizes in inches joined by "==", for example "2.57==5.57".
            Log.d("ScreenWidthHeight: ", screenWidthInInches + "==" + screenHeightInInches);
            if ((screenWidthInInches < 5.4) || (screenHeightInInches < 5.4)) {
                // Converts 14 dp to pixels, rounding to nearest. At density 2.625: 14 × 2.625 =
                // 36.75, plus 0.5 gives 37.25, cast to 37 px. Only the top padding changes; left
                // and right keep their current values.
                int padding = (int) (14 * getResources().getDisplayMetrics().density + 0.5f);
                filterNavText.setPadding(filterNavText.getPaddingLeft(), padding, filterNavText.getPaddingRight(), filterNavText.getTotalPaddingBottom());
            }
            filterNavText.setText("FILTRES DE TRANSMISSION");

        } else if (langueIntent.equalsIgnoreCase("NL")) {
            Log.d("ScreenWidthHeight: ", screenWidthInInches + "==" + screenHeightInInches);
            if ((screenWidthInInches < 5.4) || (screenHeightInInches < 5.4)) {
                int padding = (int) (14 * getResources().getDisplayMetrics().density + 0.5f);
                filterNavText.setPadding(filterNavText.getPaddingLeft(), padding, filterNavText.getPaddingRight(), filterNavText.getTotalPaddingBottom());
                formeNavText.setPadding(filterNavText.getPaddingLeft(), padding, filterNavText.getPaddingRight(), filterNavText.getTotalPaddingBottom());
            }
            filterNavText.setText("TRANSMISSIEFILTER");

        } else if (langueIntent.equalsIgnoreCase("DE")) {
            Log.d("ScreenWidthHeight: ", screenWidthInInches + "==" + screenHeightInInches);
            if ((screenWidthInInches < 5.4) || (screenHeightInInches < 5.4)) {
                int padding = (int) (14 * getResources().getDisplayMetrics().density + 0.5f);
                filterNavText.setPadding(filterNavText.getPaddingLeft(), padding, filterNavText.getPaddingRight(), filterNavText.getTotalPaddingBottom());
                formeNavText.setPadding(filterNavText.getPaddingLeft(), padding, filterNavText.getPaddingRight(), filterNavText.getTotalPaddingBottom());
            }
            filterNavText.setText("GETRIEBEFILTER");

        } else if (langueIntent.equalsIgnoreCase("SP")) {
            Log.d("ScreenWidthHeight: ", screenWidthInInches + "==" + screenHeightInInches);
            if ((screenWidthInInches < 5.4) || (screenHeightInInches < 5.4)) {
                int padding = (int) (14 * getResources().getDisplayMetrics().density + 0.5f);
                filterNavText.setPadding(filterNavText.getPaddingLeft(), padding, filterNavText.getPaddingRight(), filterNavText.getTotalPaddingBottom());
                formeNavText.setPadding(filterNavText.getPaddingLeft(), padding, filterNavText.getPaddingRight(), filterNavText.getTotalPaddingBottom());

            }
            filterNavText.setText("FILTROS DE LA TRANSMISIÓN");

        } else if (langueIntent.equalsIgnoreCase("IT")) {
            Log.d("ScreenWidthHeight: ", screenWidthInInches + "==" + screenHeightInInches);
            if ((screenWidthInInches < 5.4) || (screenHeightInInches < 5.4)) {
                int padding = (int) (14 * getResources().getDisplayMetrics().density + 0.5f);
                filterNavText.setPadding(filterNavText.getPaddingLeft(), padding, filterNavText.getPaddingRight(), filterNavText.getTotalPaddingBottom());
                formeNavText.setPadding(filterNavText.getPaddingLeft(), padding, filterNavText.getPaddingRight(), filterNavText.getTotalPaddingBottom());
            }
            filterNavText.setText("FILTRI DEL CAMBIO");

        } else {
            // PO is the one code in this fallback that gets the small-screen padding. Every code
            // here, PO included, gets the English label.
            if (langueIntent.equalsIgnoreCase("PO") && ((screenWidthInInches < 5.4) || (screenHeightInInches < 5.4))) {
                int padding = (int) (14 * getResources().getDisplayMetrics().density + 0.5f);
                filterNavText.setPadding(filterNavText.getPaddingLeft(), padding, filterNavText.getPaddingRight(), filterNavText.getTotalPaddingBottom());
                formeNavText.setPadding(filterNavText.getPaddingLeft(), padding, filterNavText.getPaddingRight(), filterNavText.getTotalPaddingBottom());

            }
            filterNavText.setText("TRANSMISSION FILTERS");

        }

        // Text 212, upper-cased.
        newAvailableNavText.setText(langageManager.insererTexte(212, langueIntent,langueIntent).toString().toUpperCase());

        // GB uses a fixed English label; every other language looks up text 1008.
        if (langueIntent.equalsIgnoreCase("GB")) {
            videoNavText.setText("VIDEOS & FITTING INSTRUCTIONS");
        }
        else{
            videoNavText.setText(langageManager.insererTexte(1008, langueIntent,langueIntent).toString().toUpperCase());
        }
        scanNavText.setText(langageManager.insererTexte(1028, langueIntent,langueIntent).toString().toUpperCase());

        // Drawer menu titles reuse the ids that traduire uses for the footer (115, 45, 110, 1000),
        // so the drawer and the footer show the same wording.
        Menu navMenu = navigationView.getMenu();

        MenuItem home = navMenu.findItem(R.id.itm_home);
        MenuItem info = navMenu.findItem(R.id.itm_info);
        MenuItem contact = navMenu.findItem(R.id.itm_contact);
        MenuItem parametre = navMenu.findItem(R.id.itm_parametre);


        searchNavField.setHint(langageManager.insererTexte(256, langueIntent,langueIntent).toString());
        home.setTitle(langageManager.insererTexte(115, langueIntent,langueIntent).toString());
        info.setTitle(langageManager.insererTexte(45, langueIntent,langueIntent).toString());
        contact.setTitle(langageManager.insererTexte(110, langueIntent,langueIntent).toString());
        parametre.setTitle(langageManager.insererTexte(1000, langueIntent,langueIntent).toString());


        // The drawer search rejects only an empty field, so a one-letter term is searched, unlike
        // the top-bar keyboard action. It returns false like the top-bar handler.
        searchNavField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String word = String.valueOf(searchNavField.getText());
                word = word.toUpperCase();
                if(word.equals("")){
                    String langueIntent = session.getlangue();
                    Toast.makeText(getApplicationContext(),langageManager.insererTexte(1015,langueIntent,langueIntent).toString(),Toast.LENGTH_SHORT).show();
                }
                else{

                    Intent intent = new Intent(getApplicationContext(),RechercheActivity.class);
                    intent.putExtra("word",word);
                    startActivity(intent);
                }
                return false;
            }});

        // Same rule as the drawer keyboard action: an empty field gives the toast, and anything
        // else is searched upper-cased.
        searchNavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = String.valueOf(searchNavField.getText());
                word = word.toUpperCase();
                if(word.equals("")){
                    String langueIntent = session.getlangue();
                    Toast.makeText(getApplicationContext(),langageManager.insererTexte(1015,langueIntent,langueIntent).toString(),Toast.LENGTH_SHORT).show();
                }
                else{
                    Intent intent = new Intent(getApplicationContext(),RechercheActivity.class);
                    intent.putExtra("word",word);
                    startActivity(intent);
                }
            }
        });

        // Highlights this entry and starts VehiculeContaintActivity. The highlight stays on this
        // activity instance until another entry is clicked.
        vehicleNavText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                vehicleNavText.setTextColor(Color.rgb(0,0,255));
                vehicleNavText.setBackgroundColor(Color.rgb(255,255,255));
                correspondenceNavText.setTextColor(Color.rgb(255,255,255));
                correspondenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                formeNavText.setTextColor(Color.rgb(255,255,255));
                formeNavText.setBackgroundColor(Color.rgb(0,122,195));
                referenceNavText.setTextColor(Color.rgb(255,255,255));
                referenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                newsNavText.setTextColor(Color.rgb(255,255,255));
                newsNavText.setBackgroundColor(Color.rgb(0,122,195));
                filterNavText.setTextColor(Color.rgb(255,255,255));
                filterNavText.setBackgroundColor(Color.rgb(0,122,195));
                newAvailableNavText.setTextColor(Color.rgb(255,255,255));
                newAvailableNavText.setBackgroundColor(Color.rgb(0,122,195));
                videoNavText.setTextColor(Color.rgb(255,255,255));
                videoNavText.setBackgroundColor(Color.rgb(0,122,195));
                cabinNavText.setTextColor(Color.rgb(255,255,255));
                cabinNavText.setBackgroundColor(Color.rgb(0,122,195));
                scanNavText.setTextColor(Color.rgb(255,255,255));
                scanNavText.setBackgroundColor(Color.rgb(0,122,195));
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);

                Intent intent = new Intent(getApplicationContext(), VehiculeContaintActivity.class);
                startActivity(intent);
            }
        });
        // Same highlight pattern as above, then starts CorrespondanceActivity.
        correspondenceNavText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                correspondenceNavText.setTextColor(Color.rgb(0,0,255));
                correspondenceNavText.setBackgroundColor(Color.rgb(255,255,255));
                vehicleNavText.setTextColor(Color.rgb(255,255,255));
                vehicleNavText.setBackgroundColor(Color.rgb(0,122,195));
                formeNavText.setTextColor(Color.rgb(255,255,255));
                formeNavText.setBackgroundColor(Color.rgb(0,122,195));
                referenceNavText.setTextColor(Color.rgb(255,255,255));
                referenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                newsNavText.setTextColor(Color.rgb(255,255,255));
                newsNavText.setBackgroundColor(Color.rgb(0,122,195));
                filterNavText.setTextColor(Color.rgb(255,255,255));
                filterNavText.setBackgroundColor(Color.rgb(0,122,195));
                newAvailableNavText.setTextColor(Color.rgb(255,255,255));
                newAvailableNavText.setBackgroundColor(Color.rgb(0,122,195));
                videoNavText.setTextColor(Color.rgb(255,255,255));
                videoNavText.setBackgroundColor(Color.rgb(0,122,195));
                cabinNavText.setTextColor(Color.rgb(255,255,255));
                cabinNavText.setBackgroundColor(Color.rgb(0,122,195));
                scanNavText.setTextColor(Color.rgb(255,255,255));
                scanNavText.setBackgroundColor(Color.rgb(0,122,195));
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);

                Intent intent = new Intent(getApplicationContext(), CorrespondanceActivity.class);
                startActivity(intent);
            }
        });

        // Same highlight pattern, then starts Forme.
        formeNavText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                formeNavText.setTextColor(Color.rgb(0,0,255));
                formeNavText.setBackgroundColor(Color.rgb(255,255,255));
                vehicleNavText.setTextColor(Color.rgb(255,255,255));
                vehicleNavText.setBackgroundColor(Color.rgb(0,122,195));
                correspondenceNavText.setTextColor(Color.rgb(255,255,255));
                correspondenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                referenceNavText.setTextColor(Color.rgb(255,255,255));
                referenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                newsNavText.setTextColor(Color.rgb(255,255,255));
                newsNavText.setBackgroundColor(Color.rgb(0,122,195));
                filterNavText.setTextColor(Color.rgb(255,255,255));
                filterNavText.setBackgroundColor(Color.rgb(0,122,195));
                newAvailableNavText.setTextColor(Color.rgb(255,255,255));
                newAvailableNavText.setBackgroundColor(Color.rgb(0,122,195));
                videoNavText.setTextColor(Color.rgb(255,255,255));
                videoNavText.setBackgroundColor(Color.rgb(0,122,195));
                cabinNavText.setTextColor(Color.rgb(255,255,255));
                cabinNavText.setBackgroundColor(Color.rgb(0,122,195));
                scanNavText.setTextColor(Color.rgb(255,255,255));
                scanNavText.setBackgroundColor(Color.rgb(0,122,195));
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);

                Intent intent = new Intent(getApplicationContext(), Forme.class);
                startActivity(intent);
            }
        });

        // Same highlight pattern, then starts ficheTechnique with an extra.
        referenceNavText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                referenceNavText.setTextColor(Color.rgb(0,0,255));
                referenceNavText.setBackgroundColor(Color.rgb(255,255,255));
                vehicleNavText.setTextColor(Color.rgb(255,255,255));
                vehicleNavText.setBackgroundColor(Color.rgb(0,122,195));
                correspondenceNavText.setTextColor(Color.rgb(255,255,255));
                correspondenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                formeNavText.setTextColor(Color.rgb(255,255,255));
                formeNavText.setBackgroundColor(Color.rgb(0,122,195));
                newsNavText.setTextColor(Color.rgb(255,255,255));
                newsNavText.setBackgroundColor(Color.rgb(0,122,195));
                filterNavText.setTextColor(Color.rgb(255,255,255));
                filterNavText.setBackgroundColor(Color.rgb(0,122,195));
                newAvailableNavText.setTextColor(Color.rgb(255,255,255));
                newAvailableNavText.setBackgroundColor(Color.rgb(0,122,195));
                videoNavText.setTextColor(Color.rgb(255,255,255));
                videoNavText.setBackgroundColor(Color.rgb(0,122,195));
                cabinNavText.setTextColor(Color.rgb(255,255,255));
                cabinNavText.setBackgroundColor(Color.rgb(0,122,195));
                scanNavText.setTextColor(Color.rgb(255,255,255));
                scanNavText.setBackgroundColor(Color.rgb(0,122,195));
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);

                Intent intent = new Intent(getApplicationContext(), ficheTechnique.class);
                String langueIntent = session.getlangue();
                // REF_FILTRE carries text 33 in the current language, read when the entry is
                // clicked.
                intent.putExtra("REF_FILTRE",langageManager.insererTexte(33, langueIntent,langueIntent).toString());
                startActivity(intent);
            }
        });

        // Highlights the entry, then opens a language-specific web page in an external viewer. DE,
        // GB, SP, FR and IT have their own pages. PO, RU and any unlisted code keep the English
        // default set before the checks, and the comparisons ignore case.
        filterNavText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                filterNavText.setTextColor(Color.rgb(0,0,255));
                filterNavText.setBackgroundColor(Color.rgb(255,255,255));
                newsNavText.setTextColor(Color.rgb(255,255,255));
                newsNavText.setBackgroundColor(Color.rgb(0,122,195));
                vehicleNavText.setTextColor(Color.rgb(255,255,255));
                vehicleNavText.setBackgroundColor(Color.rgb(0,122,195));
                correspondenceNavText.setTextColor(Color.rgb(255,255,255));
                correspondenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                formeNavText.setTextColor(Color.rgb(255,255,255));
                formeNavText.setBackgroundColor(Color.rgb(0,122,195));
                referenceNavText.setTextColor(Color.rgb(255,255,255));
                referenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                newAvailableNavText.setTextColor(Color.rgb(255,255,255));
                newAvailableNavText.setBackgroundColor(Color.rgb(0,122,195));
                videoNavText.setTextColor(Color.rgb(255,255,255));
                videoNavText.setBackgroundColor(Color.rgb(0,122,195));
                cabinNavText.setTextColor(Color.rgb(255,255,255));
                cabinNavText.setBackgroundColor(Color.rgb(0,122,195));
                scanNavText.setTextColor(Color.rgb(255,255,255));
                scanNavText.setBackgroundColor(Color.rgb(0,122,195));
                String url = "https://www.carparts.example/en/transmission-filters.html";
                String langueIntent = session.getlangue();

                if(langueIntent.equalsIgnoreCase("DE")){
                    url = "https://www.carparts.example/de/hydraulikfilter.html";
                }else if(langueIntent.equalsIgnoreCase("GB")){
                    url = "https://www.carparts.example/en/transmission-filters.html";
                }else if(langueIntent.equalsIgnoreCase("SP")){
                    url = "https://www.carparts.example/es/filtros-de-transmision.html";
                }else if(langueIntent.equalsIgnoreCase("FR")){
                    url = "https://www.carparts.example/fr/filtres-de-transmission.html";
                }else if(langueIntent.equalsIgnoreCase("IT")){
                    url = "https://www.carparts.example/it/filtri-di-trasmissione.html";
                }else if(langueIntent.equalsIgnoreCase("PO")){
                    url = "https://www.carparts.example/en/transmission-filters.html";
                }else if(langueIntent.equalsIgnoreCase("RU")){
                    url = "https://www.carparts.example/en/transmission-filters.html";
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // startActivity throws ActivityNotFoundException when no installed app can open
                // the address.
                startActivity(intent);
            }
        });

        // Builds the news address in two steps. First the session code maps to a site language
        // segment, then the screen size class picks the address form.
        newsNavText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                newsNavText.setTextColor(Color.rgb(0,0,255));
                newsNavText.setBackgroundColor(Color.rgb(255,255,255));
                filterNavText.setTextColor(Color.rgb(255,255,255));
                filterNavText.setBackgroundColor(Color.rgb(0,122,195));
                vehicleNavText.setTextColor(Color.rgb(255,255,255));
                vehicleNavText.setBackgroundColor(Color.rgb(0,122,195));
                correspondenceNavText.setTextColor(Color.rgb(255,255,255));
                correspondenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                formeNavText.setTextColor(Color.rgb(255,255,255));
                formeNavText.setBackgroundColor(Color.rgb(0,122,195));
                referenceNavText.setTextColor(Color.rgb(255,255,255));
                referenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                newAvailableNavText.setTextColor(Color.rgb(255,255,255));
                newAvailableNavText.setBackgroundColor(Color.rgb(0,122,195));
                videoNavText.setTextColor(Color.rgb(255,255,255));
                videoNavText.setBackgroundColor(Color.rgb(0,122,195));
                cabinNavText.setTextColor(Color.rgb(255,255,255));
                cabinNavText.setBackgroundColor(Color.rgb(0,122,195));
                scanNavText.setTextColor(Color.rgb(255,255,255));
                scanNavText.setBackgroundColor(Color.rgb(0,122,195));
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
                String url = "en";
                String langueIntent = session.getlangue();

                // These comparisons are case-sensitive, unlike the other handlers, so "fr" in
                // lowercase falls to the last branch. PO maps to "pt", GR, NL, CR, HO and PL map
                // to "en", and any code not listed yields an empty segment.
                if(langueIntent.equals("DE")){
                    url = "de";
                }else if(langueIntent.equals("GB")){
                    url = "en";
                }else if(langueIntent.equals("SP")){
                    url = "es";
                }else if(langueIntent.equals("FR")){
                    url = "fr";
                }else if(langueIntent.equals("IT")){
                    url = "it";
                }else if(langueIntent.equals("RU")){
                    url = "ru";
                }else if(langueIntent.equals("PO")){
                    url = "pt";
                }else if(langueIntent.equals("GR")){
                    url = "en";
                }else if(langueIntent.equals("NL")){
                    url = "en";
                }else if(langueIntent.equals("CR")){
                    url = "en";
                }else if(langueIntent.equals("HO")){
                    url = "en";
                }else if(langueIntent.equals("PL")){
                    url = "en";
                }else if(langueIntent.equals("SL")){
                    url = "en";
                }else{
                    url = "";
                }

                //For Mobile
                if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    // The size class comes from screenLayout masked with SIZE_MASK. Only NORMAL
                    // takes this branch, while SMALL, LARGE and XLARGE take the second one. Only
                    // French differs between the branches, by host; for other languages both
                    // branches build the same address.
                    if(url.equals("fr")){
                        url = "http://m.carparts.example/fr/actualites/index.html";
                    }else{
                        url = "http://www.carparts.example/"+url+"/news/index.html";
                    }
                    //For Tablet
                }else{
                    if(url.equals("fr")){
                        url = "http://www.carparts.example/fr/actualites/index.html";
                    }else{
                        url = "http://www.carparts.example/"+url+"/news/index.html";
                    }
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            }
        });

        // Highlights the entry, then opens a page whose path contains the stored language code
        // exactly as kept, with no mapping and no case change.
        newAvailableNavText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                newAvailableNavText.setTextColor(Color.rgb(0,0,255));
                newAvailableNavText.setBackgroundColor(Color.rgb(255,255,255));
                vehicleNavText.setTextColor(Color.rgb(255,255,255));
                vehicleNavText.setBackgroundColor(Color.rgb(0,122,195));
                correspondenceNavText.setTextColor(Color.rgb(255,255,255));
                correspondenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                formeNavText.setTextColor(Color.rgb(255,255,255));
                formeNavText.setBackgroundColor(Color.rgb(0,122,195));
                referenceNavText.setTextColor(Color.rgb(255,255,255));
                referenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                newsNavText.setTextColor(Color.rgb(255,255,255));
                newsNavText.setBackgroundColor(Color.rgb(0,122,195));
                filterNavText.setTextColor(Color.rgb(255,255,255));
                filterNavText.setBackgroundColor(Color.rgb(0,122,195));
                videoNavText.setTextColor(Color.rgb(255,255,255));
                videoNavText.setBackgroundColor(Color.rgb(0,122,195));
                cabinNavText.setTextColor(Color.rgb(255,255,255));
                cabinNavText.setBackgroundColor(Color.rgb(0,122,195));
                scanNavText.setTextColor(Color.rgb(255,255,255));
                scanNavText.setBackgroundColor(Color.rgb(0,122,195));
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
                String url = "http://www.partsgroup.example/BI/PFX/";
                String langueIntent = session.getlangue();

                // Example: the code "GB" is inserted between the base path and "/liste_BI.html" as
                // a path segment "GB".
                url = url+langueIntent+"/liste_BI.html";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        // Highlights the entry, then opens a language-specific video page. DE, GB, SP, FR, IT and
        // PL have their own addresses, and every other code keeps the default set before the
        // checks.
        videoNavText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                videoNavText.setTextColor(Color.rgb(0,0,255));
                videoNavText.setBackgroundColor(Color.rgb(255,255,255));
                vehicleNavText.setTextColor(Color.rgb(255,255,255));
                vehicleNavText.setBackgroundColor(Color.rgb(0,122,195));
                correspondenceNavText.setTextColor(Color.rgb(255,255,255));
                correspondenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                formeNavText.setTextColor(Color.rgb(255,255,255));
                formeNavText.setBackgroundColor(Color.rgb(0,122,195));
                referenceNavText.setTextColor(Color.rgb(255,255,255));
                referenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                newsNavText.setTextColor(Color.rgb(255,255,255));
                newsNavText.setBackgroundColor(Color.rgb(0,122,195));
                filterNavText.setTextColor(Color.rgb(255,255,255));
                filterNavText.setBackgroundColor(Color.rgb(0,122,195));
                newAvailableNavText.setTextColor(Color.rgb(255,255,255));
                newAvailableNavText.setBackgroundColor(Color.rgb(0,122,195));
                cabinNavText.setTextColor(Color.rgb(255,255,255));
                cabinNavText.setBackgroundColor(Color.rgb(0,122,195));
                scanNavText.setTextColor(Color.rgb(255,255,255));
                scanNavText.setBackgroundColor(Color.rgb(0,122,195));
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);

                String url = "https://www.youtube.com/watch?v=XpwvpqjYJUg&list=PL5VIARSnc4twvTbyxqe9g_dyRD14CU-En&index=30";
                String langueIntent = session.getlangue();

                if(langueIntent.equalsIgnoreCase("DE")){
                    url = "https://www.youtube.com/watch?v=HcIdCxU3FWo&list=PL5VIARSnc4twvTbyxqe9g_dyRD14CU-En&index=60";
                }else if(langueIntent.equalsIgnoreCase("GB")){
                    url = "https://www.youtube.com/watch?v=XpwvpqjYJUg&list=PL5VIARSnc4twvTbyxqe9g_dyRD14CU-En&index=30";
                }else if(langueIntent.equalsIgnoreCase("SP")){
                    url = "https://www.youtube.com/watch?v=z2ocHdUW7LI&list=PL5VIARSnc4twvTbyxqe9g_dyRD14CU-En&index=50";
                }else if(langueIntent.equalsIgnoreCase("FR")){
                    url = "https://www.youtube.com/watch?v=tvSeQVYv1PY&list=PL5VIARSnc4twvTbyxqe9g_dyRD14CU-En&index=20";
                }else if(langueIntent.equalsIgnoreCase("IT")){
                    url = "https://www.youtube.com/watch?v=PkGTtZkORuA&list=PL5VIARSnc4twvTbyxqe9g_dyRD14CU-En&index=40";
                }else if(langueIntent.equalsIgnoreCase("PL")){
                    url = "https://www.youtube.com/watch?v=wrT3-RXLwQk&list=PL5VIARSnc4twvTbyxqe9g_dyRD14CU-En&index=70";
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        // Highlights the entry, then opens a language-specific page. PO, RU and unlisted codes
        // keep the English default, and case is ignored.
        cabinNavText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                cabinNavText.setTextColor(Color.rgb(0,0,255));
                cabinNavText.setBackgroundColor(Color.rgb(255,255,255));
                vehicleNavText.setTextColor(Color.rgb(255,255,255));
                vehicleNavText.setBackgroundColor(Color.rgb(0,122,195));
                correspondenceNavText.setTextColor(Color.rgb(255,255,255));
                correspondenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                formeNavText.setTextColor(Color.rgb(255,255,255));
                formeNavText.setBackgroundColor(Color.rgb(0,122,195));
                referenceNavText.setTextColor(Color.rgb(255,255,255));
                referenceNavText.setBackgroundColor(Color.rgb(0,122,195));
                newsNavText.setTextColor(Color.rgb(255,255,255));
                newsNavText.setBackgroundColor(Color.rgb(0,122,195));
                filterNavText.setTextColor(Color.rgb(255,255,255));
                filterNavText.setBackgroundColor(Color.rgb(0,122,195));
                newAvailableNavText.setTextColor(Color.rgb(255,255,255));
                newAvailableNavText.setBackgroundColor(Color.rgb(0,122,195));
                videoNavText.setTextColor(Color.rgb(255,255,255));
                videoNavText.setBackgroundColor(Color.rgb(0,122,195));
                scanNavText.setTextColor(Color.rgb(255,255,255));
                scanNavText.setBackgroundColor(Color.rgb(0,122,195));
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
                String url = "https://www.carparts.example/cabinhepaplus/en/index.html";
                String langueIntent = session.getlangue();

                if(langueIntent.equalsIgnoreCase("DE")){
                    url = "https://www.carparts.example/cabinhepaplus/de/index.html";
                }else if(langueIntent.equalsIgnoreCase("GB")){
                    url = "https://www.carparts.example/cabinhepaplus/en/index.html";
                }else if(langueIntent.equalsIgnoreCase("SP")){
                    url = "https://www.carparts.example/cabinhepaplus/es/index.html";
                }else if(langueIntent.equalsIgnoreCase("FR")){
                    url = "https://www.carparts.example/cabinhepaplus/fr/index.html";
                }else if(langueIntent.equalsIgnoreCase("IT")){
                    url = "https://www.carparts.example/cabinhepaplus/it/index.html";
                }else if(langueIntent.equalsIgnoreCase("PO")){
                    url = "https://www.carparts.example/cabinhepaplus/en/index.html";
                }else if(langueIntent.equalsIgnoreCase("RU")){
                    url = "https://www.carparts.example/cabinhepaplus/en/index.html";
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        // The footer zones may be missing from a layout, which is why each listener below is
        // attached only after a null check.
        LinearLayout zoneHome = fullLayout.findViewById(R.id.zone_home);
        LinearLayout zoneContact = fullLayout.findViewById((R.id.zone_contact));
        LinearLayout zoneInformation = fullLayout.findViewById(R.id.zone_information);
        LinearLayout zoneParametre = fullLayout.findViewById(R.id.zone_parametre);


        // Home
        homeIcon = fullLayout.findViewById(R.id.homeF);

        if (zoneHome != null) {
            zoneHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The outlined icon shows at once, and a Handler on the current UI thread
                    // swaps the footer icon back after 1000 ms. The restore runs even if
                    // MainActivity has already come to the front.
                    homeIcon.setImageResource(R.drawable.home_otl);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            homeIcon.setImageResource(R.drawable.home_footer);
                        }
                    }, 1000);
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                }
            });
        }


        // Contact
        messageIcon = fullLayout.findViewById(R.id.msgF);

        if (zoneContact != null) {
            zoneContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            messageIcon.setImageResource(R.drawable.msg_footer);
                        }
                    }, 1000);
                    // The order relative to the restore does not matter, because the restore is
                    // queued 1000 ms later and runs after this swap.
                    messageIcon.setImageResource(R.drawable.message_otl);
                    Intent intent = new Intent(getApplicationContext(), Contact.class);
                    startActivity(intent);
                }
            });
        }

        // Information
        infoIcon = fullLayout.findViewById(R.id.informF);

        if (zoneInformation != null) {
            zoneInformation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            infoIcon.setImageResource(R.drawable.icone_info);
                        }
                    }, 1000);
                    // Same pattern as the contact zone: outlined now, icone_info again after one
                    // second, then Information starts.
                    infoIcon.setImageResource(R.drawable.info_otl);
                    Intent intent = new Intent(getApplicationContext(), Information.class);
                    startActivity(intent);
                }
            });
        }

        // Paramètres
        settingsIcon = fullLayout.findViewById(R.id.paramF);

        if (zoneParametre != null) {
            zoneParametre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            settingsIcon.setImageResource(R.drawable.footer_parametre);
                        }
                    }, 1000);
                    // Same pattern: outlined now, footer_parametre again after one second, then
                    // Parametre starts.
                    settingsIcon.setImageResource(R.drawable.parametre_otl);
                    Intent intent = new Intent(getApplicationContext(), Parametre.class);
                    startActivity(intent);
                }
            });
        }
    }
                  /**
                   * Reads the language from session on each call, so it can be called again after
                   * a language change to refresh the footer labels and the top search hint. It
                   * needs fullLayout, langageManager and session, which are set only at the start
                   * of setContentView.
                   */
                  public void traduire(){

                      String langueIntent = session.getlangue();

                      // --- Traduction des TextViews du footer ---
                      TextView hometxt = fullLayout.findViewById(R.id.hometxt);
                      TextView contacttxt = fullLayout.findViewById(R.id.contacttxt);
                      TextView informationtxt = fullLayout.findViewById(R.id.informationtxt);
                      TextView parametretxt = fullLayout.findViewById(R.id.parametretxt);
                      // Same view as searchGeneralField (id searchGeneral). Its hint uses text
                      // 256, the same text the focus listener puts back on focus loss.
                      TextView searchText = fullLayout.findViewById(R.id.searchGeneral);

                      hometxt.setText(langageManager.insererTexte(115, langueIntent,langueIntent).toString());

                      contacttxt.setText(langageManager.insererTexte(110, langueIntent,langueIntent).toString());

                      informationtxt.setText(langageManager.insererTexte(45, langueIntent,langueIntent).toString());

                      parametretxt.setText(langageManager.insererTexte(1000, langueIntent,langueIntent).toString());


                      searchText.setHint(langageManager.insererTexte(256, langueIntent,langueIntent).toString());
                  }
}
