/*
 * Holds one vehicle and engine version as built by the vehicle searches: brand, model, engine,
 * displacement, power, start, end, model number, date and an id. Every field is a String except
 * id. The searches fill only some fields through setters, so fin, date and nModele can remain null
 * on search results.
 */
package com.brileren.model;

public class VehiculeMoteur {
    String nModele;
    String modele;
    String puissance;
    String marque;
    String moteur;
    String cylindree;
    String debut;
    String fin;
    /**
     * The searches set this to a 1-based position within one result list, not a database key.
     */
    int id;
    String date;


    public VehiculeMoteur(){

    }

    /**
     * The parameter order differs from the field order: puissance comes first and modele and id
     * come last. Positional calls must follow this signature, or strings end up in the wrong
     * fields.
     */
    public VehiculeMoteur(String puissance, String marque, String moteur, String cylindree, String debut, String fin, String nModele, String date, String modele, int id){
       this.puissance = puissance;
       this.marque = marque;
       this.moteur = moteur;
       this.cylindree = cylindree;
       this.debut = debut;
       this.fin = fin;
       this.nModele = nModele;
       this.id = id;
       this.date = date;
       this.modele = modele;
    }

    public String getDebut() {
        return debut;
    }

    public void setDebut(String debut) {
        this.debut = debut;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getnModele() {
        return nModele;
    }

    public void setnModele(String nModele) {
        this.nModele = nModele;
    }

    public String getModele() {
        return modele;
    }

    public void setModele(String modele) {
        this.modele = modele;
    }

    public String getPuissance() {
        return puissance;
    }

    public void setPuissance(String puissance) {
        this.puissance = puissance;
    }

    public String getMarque() {
        return marque;
    }

    public void setMarque(String marque) {
        this.marque = marque;
    }

    public String getMoteur() {
        return moteur;
    }

    public void setMoteur(String moteur) {
        this.moteur = moteur;
    }

    public String getCylindree() {
        return cylindree;
    }

    public void setCylindree(String cylindree) {
        this.cylindree = cylindree;
    }

    public String getFin() {
        return fin;
    }

    public void setFin(String fin) {
        this.fin = fin;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


}
