/*
 * Plain holder for a vehicle line: id, repere, reference, abrev and comfixe, each with a getter
 * and a setter.
 */
package com.brileren.model;

public class Vehicule {
    int id;
    String repere;
    String reference;
    String abrev;
    String comfixe;




    /**
     * Leaves every string null and id at 0 until the setters fill them.
     */
    public Vehicule(){

    }

    /**
     * comfixe is not a parameter here, so it stays null unless setComfixe is called.
     */
    public Vehicule(String repere, String reference, String abrev, int id){
        this.repere= repere;
        this.reference= reference;
        this.abrev= abrev;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRepere() {
        return repere;
    }

    public void setRepere(String repere) {
        this.repere = repere;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getAbrev() {
        return abrev;
    }

    public void setAbrev(String abrev) {
        this.abrev = abrev;
    }

    public String getComfixe() {
        return comfixe;
    }

    public void setComfixe(String comfixe) {
        this.comfixe = comfixe;
    }


}
