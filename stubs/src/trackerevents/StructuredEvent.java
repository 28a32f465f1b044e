// Stand-in for the Snowplow analytics tracker built into the card-payment SDK (seen under this renamed
// name): the served Snowplow tracker has another API and analytics are not part of the app's work, so
// it records nothing.
package trackerevents;

public final class StructuredEvent {
    public final String category;
    public final String action;
    public final String label;

    public StructuredEvent(EventBuilder builder) {
        category = builder.category;
        action = builder.action;
        label = builder.label;
    }
}
