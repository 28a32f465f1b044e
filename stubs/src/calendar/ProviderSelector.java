package calendar;

/**
 * Stand-in for a library's provider selector (no served library has it): its info, whose key picks
 * the registered provider.
 */
public class ProviderSelector {
    public final Info info;

    public ProviderSelector(Object key) {
        this.info = new Info(key);
    }

    public Info getInfo() {
        return this.info;
    }

    /** The selector's info. */
    public static final class Info {
        public final Object key;

        public Info(Object key) {
            this.key = key;
        }
    }
}
