package constants;

/** Request codes for the location permission and settings requests. */
public final class AppConstants {
    public static final int LOCATION_REQUEST_CODE = 45;

    private AppConstants() {
    }
}
