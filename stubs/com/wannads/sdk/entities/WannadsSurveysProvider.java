// Stand-in for the survey wall SDK (not served): one survey provider of the wall, read from JSON.
package com.wannads.sdk.entities;

public class WannadsSurveysProvider {
    public String name;
}
