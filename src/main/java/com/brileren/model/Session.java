/*
 * Keeps the user's current selections, such as references, repere values, language, figure, page,
 * brand and search text, as strings in the app's default SharedPreferences, so they outlive
 * screens and restarts. Each getter returns "" for a key that was never set. Each setter writes
 * one key with commit(), which saves synchronously before returning.
 */
package com.brileren.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Session {

    /**
     * Every Session built on the same app reads and writes the same default preferences, so a
     * value set through one instance is visible through another.
     */
    private  SharedPreferences prefs;

    public Session(Context context){
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    //Getters
    public String getRefCP(){
        return prefs.getString("refCP", "");
    }
    public String getRef(){
        return prefs.getString("ref", "");
    }
    public String getRefFT(){
        return prefs.getString("refFT", "");
    }
    public String getRepere(){
        return prefs.getString("repere", "");
    }
    public String getRepere2(){
        return prefs.getString("repere2", "");
    }
    public String getlangue(){ return prefs.getString("langue", ""); }
    public String getFigure(){ return prefs.getString("figure", ""); }
    public String getPage(){ return prefs.getString("page", ""); }
    public String getBrand(){ return prefs.getString("brand", ""); }
    public String getFigBase(){ return prefs.getString("figbase", ""); }
    public String getFigBase2(){ return prefs.getString("figbase2", ""); }
    /**
     * The stored key is "recherche", not "rechercheCP"; setRechercheCP writes that same key.
     */
    public String getRechercheCP(){ return prefs.getString("recherche", ""); }

    public void setRef(String refseled){
         // commit() does the disk write on the calling thread and returns a success flag, which
         // none of the setters use.
         prefs.edit().putString("ref", refseled).commit();
    }
    public void setRefFT(String refseled){
        prefs.edit().putString("refFT", refseled).commit();
    }
    public void setRefCP(String refseled){
        prefs.edit().putString("refCP", refseled).commit();
    }
    public void setRepere(String reperseled){ prefs.edit().putString("repere", reperseled).commit();
    }
    public void setRepere2(String reperseled){ prefs.edit().putString("repere2", reperseled).commit();
    }
    public void setlangue(String langueselected){ prefs.edit().putString("langue", langueselected).commit();
    }
    public void setFigure(String figure){ prefs.edit().putString("figure", figure).commit();
    }
    public void setPage(String page){ prefs.edit().putString("page", page).commit();
    }
    public void setBrand(String brand){ prefs.edit().putString("brand", brand).commit();
    }
    public void setFigBase(String figBase){ prefs.edit().putString("figbase", figBase).commit();
    }
    public void setFigBase2(String figBase){ prefs.edit().putString("figbase2", figBase).commit();
    }
    public void setRechercheCP(String recherche){ prefs.edit().putString("recherche", recherche).commit();
    }
}
