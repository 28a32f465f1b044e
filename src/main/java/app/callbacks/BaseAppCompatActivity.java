package app.callbacks;

/**
 * Declares no members, so subclasses get only what the parent class provides.
 */
public abstract class BaseAppCompatActivity extends androidx.appcompat.app.a_2 {
}
