/*
 * Ordinals index the answers and the string arrays, so inserting or reordering constants shifts
 * every index that depends on them.
 */
package app.survey.profile;

/**
 * The profile wizard's questions in the order they are asked; the ordinal is the index of the
 * answer sent (answers[0] to answers[7]) and of its texts in the string arrays.
 */
public enum QuestionStep {
    MAIL,
    GENDER,
    POSTAL_CODE,
    BIRTH_DATE,
    EDUCATION,
    EMPLOYMENT,
    INCOME,
    MARITAL_STATUS
}
