/*
 * Mutable holder pairing a record id with a code string; both fields stay null after the empty
 * constructor until they are set.
 */
package com.norronia.earnmoneyapp.model;

public class GoogleModel {
    private String id;
    private String googleCode;

    public GoogleModel(){

    }

    public GoogleModel(String id, String googleCode) {
        this.id = id;
        this.googleCode = googleCode;
    }

    public String getGoogleCode() {
        return googleCode;
    }

    public String getId() {
        return id;
    }

    public void setGoogleCode(String googleCode) {
        this.googleCode = googleCode;
    }

    public void setId(String id) {
        this.id = id;
    }
}
