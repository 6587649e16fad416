/*
 * Checks the information screen's texts, the credits and disclaimer links, the disclaimer text for
 * each session language, and the screen's default title when the catalogue database can't be
 * opened.
 */
package com.brileren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brileren.model.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class InformationTest extends AppTestCase {

    @Test
    public void informationShowsItsTextsVersionCreditsAndTheDisclaimer() {
        Information information = Robolectric.setupActivity(Information.class);
        // With a readable catalogue, the title and texts replace the layout defaults that the last
        // test sees.
        assertEquals("Information", text(information, R.id.titreblocRC));
        assertEquals("Catalogue publisher: 3, Allée des Exemples 00000 VILLEEXEMPLE - France", text(information, R.id.textInfo));
        assertEquals("PFX filter catalogue", text(information, R.id.textPFX));
        assertEquals("Version 1.0", text(information, R.id.textVersion));
        tap(information.findViewById(R.id.credits));
        assertEquals("http://www.studio.example", nextStarted(information).getDataString());
        tap(information.findViewById(R.id.disclaimer));
        Intent legal = nextStarted(information);
        assertEquals(DisclaimerActivity.class.getName(), legal.getComponent().getClassName());

        DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class, legal).setup().get();
        String english = text(disclaimer, R.id.text_disclaimer);
        assertTrue(english.contains(" is an online information service provided by "));
        // The close cross finishes the disclaimer activity.
        tap(disclaimer.findViewById(R.id.croix));
        assertTrue(disclaimer.isFinishing());

        new Session(RuntimeEnvironment.getApplication()).setlangue("FR");
        // The disclaimer follows the language stored in Session: FR gives the French text, while
        // HU gives the same text as the default English one.
        assertTrue(text(Robolectric.setupActivity(DisclaimerActivity.class), R.id.text_disclaimer).contains(" constitue un service d’information en ligne offert par "));
        new Session(RuntimeEnvironment.getApplication()).setlangue("HU");
        assertEquals(english, text(Robolectric.setupActivity(DisclaimerActivity.class), R.id.text_disclaimer));
    }

    @Test
    public void aCatalogueThatCannotBeOpenedLeavesTheDefaultTexts() {
        // A fram.db in the OBB folder that SQLite can't open.
        new File(obbDir(), "fram.db").mkdirs();
        // The directory passes an existence check, such as the one in voitureManager.open, yet
        // SQLite can't open it, so the title keeps its default.
        Information information = Robolectric.setupActivity(Information.class);
        assertEquals("GB", text(information, R.id.titreblocRC));
    }
}
