package app.features;

/** Told whether a feature is enabled. */
public interface FeatureCallback {
    void onChecked(boolean enabled);
}
