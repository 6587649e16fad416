/*
 * Plain data holder for one row built by FiltreManager.recupMoteur: power, engine, date,
 * displacement, model, notice, the comment abbreviation, the full fixed comment and an id. Fields
 * are package-private and are set through setters or the eight-argument constructor.
 */
package com.brileren.model;

public class Moteur {

    String puissance ;
    String moteur ;
    String date ;
    String cylindre;
    String modele;
    String notice;
    String commentaire;
     /**
      * Set only through setCommentVrai; the eight-argument constructor leaves it null.
      */
     String commentVrai;
    int id;

    public Moteur(){

    }

    /**
     * Arguments come in the order puissance, moteur, date, cylindre, modele, commentaire, notice,
     * id, which differs from the field order, so positional calls must follow this list.
     */
    public Moteur(String puissance, String moteur, String date, String cylindre, String modele, String commentaire, String notice, int id){
        this.puissance = puissance;
        this.moteur = moteur;
        this.date = date;
        this.cylindre = cylindre;
        this.modele = modele;
        this.notice = notice;
        this.commentaire = commentaire;
        this.id = id;

    }

    public String getCommentVrai() {
        return commentVrai;
    }

    public String getCommentaire() {
        return commentaire;
    }

    public String getCylindre() {
        return cylindre;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getModele() {
        return modele;
    }

    public String getMoteur() {
        return moteur;
    }

    public String getNotice() {
        return notice;
    }

    public String getPuissance() {
        return puissance;
    }

    public void setCommentVrai(String commentVrai) {
        this.commentVrai = commentVrai;
    }

    public void setCommentaire(String commentaire) {
        this.commentaire = commentaire;
    }

    public void setCylindre(String cylindre) {
        this.cylindre = cylindre;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModele(String modele) {
        this.modele = modele;
    }

    public void setMoteur(String moteur) {
        this.moteur = moteur;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPuissance(String puissance) {
        this.puissance = puissance;
    }
}
