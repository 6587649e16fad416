/*
 * Holds one comment with its langue and comAbrev; with no constructor, all three fields stay null
 * until their setters run.
 */
package com.brileren.model;

public class Commentaire {
    String comment;
    String langue;
    String comAbrev;

    public String getComAbrev() { return comAbrev; }

    public String getLangue() {
        return langue;
    }

    public String getcomment() {
        return comment;
    }

    public void setComAbrev(String abr) { this.comAbrev = abr; }

    public void setLangue(String langue) {
        this.langue = langue;
    }

    public void setcomment(String comment) {
        this.comment = comment;
    }


}
