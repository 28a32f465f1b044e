// Stand-in for the Snowplow analytics tracker built into the card-payment SDK (seen under this renamed
// name; the app keeps copies of its event classes in app/tracking and analytics/screenview): the served
// Snowplow tracker has another API, so this holds only what those copies use. An event payload.
package ha;

public interface a_2 {
}
