/*
 * Holds one cross-reference row made of catalogue, marque, refmarque, ref, comment and type, all
 * as text and read back through getters.
 */
package com.brileren.model;

public class CorrespondanceMAJ {
    /**
     * Fields are package-private, so other classes in com.brileren.model can also read them
     * directly.
     */
    String marque;
    String refmarque;
    String comment;
    String catalogue;
    String ref;
    String type;

    /**
     * Leaves all six fields null.
     */
    public CorrespondanceMAJ(){

    }

    /**
     * Argument order is catalogue, marque, refmarque, ref, comment, type, which differs from the
     * field order, so callers must match it by position.
     */
    public CorrespondanceMAJ(String catalogue, String marque, String refmarque, String ref, String comment, String type){
        this.catalogue = catalogue;
        this.marque = marque;
        this.refmarque = refmarque;
        this.ref = ref;
        this.comment = comment;
        this.type = type;
    }

    public String getCatalogue() {
        return catalogue;
    }

    public String getMarque(){
        return this.marque;
    }

    public String getType() {
        return type;
    }

    public String getRef(){
        return this.ref;
    }

    public String getComment(){
        return this.comment;
    }

    public String getRefmarque(){
        return this.refmarque;
    }

    public void setCatalogue(String catalogue) {}

    public void setMarque(String marque){
        this.marque = marque;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRef(String ref){
        this.ref = ref;
    }

    public void setComment(String comment){
        this.comment = comment;
    }

    public void setRefmarque(String refmarque) {}


}
