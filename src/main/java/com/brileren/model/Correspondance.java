/*
 * Holds one cross-reference row as a plain bean. It has only a no-argument constructor, so the
 * reader of a row fills it through the setters, and the getters return the make, the make's
 * reference, the replacing reference and the comment.
 */
package com.brileren.model;

/**
 * One cross-reference read from sogefi_correspondances: a make's reference and the catalogue's
 * reference that replaces it.
 */
public class Correspondance {
    int id;
    String marque;
    String refMarque;
    String ref;
    String comment;
    String type;

    /**
     * Any field left unset stays null, or 0 for id.
     */
    public Correspondance(){
    }

    public String getMarque() {
        return marque;
    }

    public String getRefMarque() {
        return refMarque;
    }

    public String getRef() {
        return ref;
    }

    public String getComment() {
        return comment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarque(String marque) {
        this.marque = marque;
    }

    public void setRefMarque(String refMarque) {
        this.refMarque = refMarque;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setType(String type) {
        this.type = type;
    }
}
