/*
 * Mutable holder pairing a record id with a code string; the empty constructor leaves both fields
 * null until setters or the two-argument constructor fill them.
 */
package com.norronia.earnmoneyapp.model;

public class AmazonModel {
    private String id;
    private String amazonCode;

    public AmazonModel(){

    }

    public String getAmazonCode() {
        return amazonCode;
    }

    public String getId() {
        return id;
    }

    public void setAmazonCode(String amazonCode) {
        this.amazonCode = amazonCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AmazonModel(String id, String amazonCode) {
        this.id = id;
        this.amazonCode = amazonCode;
    }
}
