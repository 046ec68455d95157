/*
 * A plain holder; the public value field can be reassigned after construction.
 */
package app.survey.profile;

/** One choice of a single-choice profile question; {@code value} is what is sent for it. */
public class ProfileAnswer {
    public String value;

    public ProfileAnswer(String value) {
        this.value = value;
    }
}
