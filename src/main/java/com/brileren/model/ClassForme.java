/*
 * Carries one shape record: an int id plus text values figure, ref, hauteur, taraudage, longueur,
 * largeur, entree, sortie, interieur and exterieur. The fields are public and are also reachable
 * through getters and setters, so both kinds of access read the same values.
 */
package com.brileren.model;

public class ClassForme {
    public int id;
    public String figure, hauteur, taraudage, longueur, largeur, ref, entree, sortie, interieur, exterieur;

    /**
     * Leaves every text field null and id at 0.
     */
    public ClassForme(){

    }

    /**
     * Argument order is figure, ref, hauteur, longueur, largeur, id, which is not the field order;
     * taraudage, entree, sortie, interieur and exterieur stay null until their setters are called.
     */
    public ClassForme(String figure, String ref, String hauteur, String longueur, String largeur, int id){
        this.figure = figure;
        this.hauteur = hauteur;
        this.ref = ref;
        this.longueur = longueur;
        this.largeur = largeur;
        this.id = id;
    }

    public String getEntree() {
        return entree;
    }

    public String getFigure() {
        return figure;
    }

    public int getId() {
        return id;
    }

    public String getLargeur() {
        return largeur;
    }

    public String getHauteur() {
        return hauteur;
    }

    public String getLongueur() {
        return longueur;
    }

    public String getRef() {
        return ref;
    }

    public String getSortie() {
        return sortie;
    }

    public String getTaraudage() {
        return taraudage;
    }

    public String getinterieur() {
        return interieur;
    }

    public String getexterieur() {
        return exterieur;
    }

    public void setEntree(String entree) {
        this.entree = entree;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLargeur(String largeur) {
        this.largeur = largeur;
    }

    public void setHauteur(String hauteur) {
        this.hauteur = hauteur;
    }

    public void setLongueur(String longueur) {
        this.longueur = longueur;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setSortie(String sortie) {
        this.sortie = sortie;
    }

    public void setTaraudage(String taraudage) {
        this.taraudage = taraudage;
    }

    public void setinterieur(String interieur) {
        this.interieur = interieur;
    }

    public void setexterieur(String exterieur) {
        this.exterieur = exterieur;
    }

}
