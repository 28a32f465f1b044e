package app.model;

import java.util.Collections;
import java.util.Map;

/** A model built from named weights; KEY_ALIASES renames the weights of older files. */
public final class InferenceModel {
    public static final Map<String, String> KEY_ALIASES = Collections.emptyMap();
    public final Map<String, Tensor> weights;

    public InferenceModel(Map weights) {
        for (Object value : weights.values()) {
            if (!(value instanceof Tensor)) {
                throw new IllegalArgumentException("not a tensor: " + value);
            }
        }
        this.weights = weights;
    }
}
