/*
 * Declares six constants naming legal bases, with no fields or methods.
 */
package app.privacy;

public enum LegalBasis {
    CONSENT, CONTRACT, LEGAL_OBLIGATION, VITAL_INTERESTS, PUBLIC_TASK, LEGITIMATE_INTERESTS
}
