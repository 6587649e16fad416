/*
 * Plain data holder for a text entry (an integer code, a language and the text itself), filled
 * either by the three-argument constructor or through setters after the no-argument one.
 */
package com.brileren.model;

public class Langage {
    private int id_code;
    private String langue;
    private String texte;

    public Langage(){

    }

    public Langage(int id_code, String langue, String texte) {
        this.id_code = id_code;
        this.langue  = langue;
        this.texte = texte;

    }


    public int getId_code() {
        return id_code;
    }

    public String getLangue() {
        return langue;
    }

    public String getTexte() {
        return texte;
    }

    public void setId_code(int id_code) {
        this.id_code = id_code;
    }

    public void setLangue(String langue) {
        this.langue = langue;
    }

    public void setTexte(String texte) {
        this.texte = texte;
    }

}
