/*
 * Pairs a file name with its URL as plain mutable strings; both start null until set.
 */
package com.brileren.model;

public class TableMAJ {

    String fichier;
    String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFichier(String fichier) {
        this.fichier = fichier;
    }
    public String getUrl(){
        return url;
    }

    public String getFichier() {
        return fichier;
    }

}
