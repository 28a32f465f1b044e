// Stand-in for the Snowplow analytics tracker built into the card-payment SDK (seen under this renamed
// name): the served Snowplow tracker has another API and analytics are not part of the app's work, so
// it records nothing.
package tracking;

public interface EventTracker {
}
