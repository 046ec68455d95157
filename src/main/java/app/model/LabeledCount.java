/*
 * Plain mutable pair of a text label and an integer count.
 */
package app.model;

public class LabeledCount {
    public String label;
    public int count;
}
