/*
 * Holds one filter entry: ref, repere, statut and date as text, plus an int identifiant.
 */
package com.brileren.model;

public class Filtre {

    String ref;
    String repere;
    String statut;
    String date;
    int identifiant;

    public Filtre(){

    }

    /**
     * Argument order is ref, repere, statut, date, identifiant; the no-argument constructor leaves
     * the text fields null and identifiant at 0.
     */
    public Filtre(String ref, String repere, String statut, String date, int identifiant){
        this.ref = ref;
        this.repere = repere;
        this.statut = statut;
        this.date = date;
        this.identifiant = identifiant;
    }

    /**
     * getiD and setId read and write identifiant, the only int field.
     */
    public int getiD() {
        return this.identifiant;
    }

    public String getRef() {
        return this.ref;
    }

    public String getRepere() {
        return this.repere;
    }

    public String getStatut() {
        return this.statut;
    }

    public String getDate(){
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int identifiant) {
        this.identifiant = identifiant;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setRepere(String repere) {
        this.repere = repere;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

}
