/*
 * Drives the contact form under Robolectric in two situations. Online, the country list loads in
 * the background and each send posts the form to the web service, whose outbox file the test reads
 * back. Offline, only the no-connection dialog appears. Dialogs are awaited by idling the main
 * looper until their title shows, not by waiting a fixed time.
 */
package com.brileren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ContactTest extends AppTestCase {

    @Test
    public void aFullFormReachesTheMakerAndAFailedSendIsReported() throws Exception {
        try (WebServicesStandIn webServices = new WebServicesStandIn()) {
            Contact contact = Robolectric.setupActivity(Contact.class);
            Spinner countries = contact.findViewById(R.id.spinnerCountry);
            // The country list arrives from background work, so the test polls until the spinner
            // has an adapter before counting its items.
            waitFor(() -> countries.getAdapter() != null);
            // Seven items: a prompt at position 0, then the countries, so France at 4 is the
            // fourth country.
            assertEquals(7, countries.getCount());
            assertEquals("Choose your country...", countries.getItemAtPosition(0));
            assertEquals("France", countries.getItemAtPosition(4));

            ((EditText) contact.findViewById(R.id.nom)).setText("Ann");
            ((EditText) contact.findViewById(R.id.lastNameText)).setText("Lee");
            ((EditText) contact.findViewById(R.id.companyText)).setText("A&B Garage");
            ((EditText) contact.findViewById(R.id.emailText)).setText("ann@garage.example");
            // The message field is still empty, so the send is refused with a toast.
            tap(contact.findViewById(R.id.envoi));
            assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());

            ((EditText) contact.findViewById(R.id.msgText)).setText("Which filter fits my car?");
            countries.setSelection(4);
            tap(contact.findViewById(R.id.envoi));
            waitFor(() -> latestTitle().equals("Message"));
            AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Your message has been sent", latestMessage());
            // The service writes each form it receives into the outbox as one "field: value" line
            // per field, so the whole block, including the fixed app_name, must appear in this
            // order.
            String outbox = new String(Files.readAllBytes(webServices.outbox.toPath()), StandardCharsets.UTF_8);
            assertTrue(outbox, outbox.contains("firstname: Ann\nlastname: Lee\ncompany: A&B Garage\ncountry: France\n"
                    + "email: ann@garage.example\napp_name: CATALOGUE\nmessage: Which filter fits my car?\n"));
            tap(sent.getButton(DialogInterface.BUTTON_POSITIVE));
            // Acknowledging the sent dialog returns to the home screen.
            assertEquals(MainActivity.class.getName(), nextStarted(contact).getComponent().getClassName());

            // The server can't deliver the mail and answers with an error status.
            Files.delete(webServices.outbox.toPath());
            // A directory now sits at the outbox path, so the service can no longer write the
            // message.
            webServices.outbox.mkdir();
            tap(contact.findViewById(R.id.envoi));
            waitFor(() -> latestTitle().equals("Email not sent. Please try later"));
            AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();

            // With the service closed, the send fails before any answer arrives. Comparing against
            // the previous dialog object proves that this failure opened a dialog of its own.
            webServices.close();
            tap(contact.findViewById(R.id.envoi));
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != refused && latestTitle().equals("Email not sent. Please try later"));
        }
    }

    @Test
    public void offlineTheFormOnlyShowsTheOfflineDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info is what the availability check reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Contact contact = Robolectric.setupActivity(Contact.class);
        // The dialog appears during creation, before any tap.
        assertEquals("No connection", latestTitle());
        assertEquals("Check your internet connection", latestMessage());

        // Even offline, a tap opens a dialog titled Message, and the country spinner still has no
        // adapter, since no list was loaded.
        tap(contact.findViewById(R.id.envoi));
        assertEquals("Message", latestTitle());
        assertEquals(null, ((Spinner) contact.findViewById(R.id.spinnerCountry)).getAdapter());
    }
}
