package account.network;

import action.PropertyAction;
import property.FloatPropertyTarget;
import target.PropertyTarget;

/**
 * Writes 0.0f under key. The target must be a FloatPropertyTarget, or the cast throws
 * ClassCastException.
 */
public final class FloatPropertyAction extends PropertyAction {
    public final int kind;
    public final String key;

    public FloatPropertyAction(String key, int kind) {
        super();
        this.kind = kind;
        this.key = key;
    }

    @Override // action.PropertyAction
    public final void apply(PropertyTarget propertyTarget) {
        // kind selects the branch, and every branch writes the same value.
        switch (kind) {
            case 0:
                ((FloatPropertyTarget) propertyTarget).putFloat(key, 0.0f);
                return;
            case 1:
                ((FloatPropertyTarget) propertyTarget).putFloat(key, 0.0f);
                return;
            case 2:
                ((FloatPropertyTarget) propertyTarget).putFloat(key, 0.0f);
                return;
            default:
                ((FloatPropertyTarget) propertyTarget).putFloat(key, 0.0f);
                return;
        }
    }
}
