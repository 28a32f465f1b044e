package app.model;

/** A task that a model serves: its name, version and where its rules come from. */
public final class ModelTask {
    public final String name;
    public final int versionId;
    public final String ruleSource;

    public ModelTask(String name, int versionId, String ruleSource) {
        this.name = name;
        this.versionId = versionId;
        this.ruleSource = ruleSource;
    }
}
