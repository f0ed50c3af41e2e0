package sh.calvin.reorderable;

public abstract class ReorderableLazyCollectionDefaults {
    public static final float a;

    static {
        // Constant 48, converted to float once when the class loads.
        float f = 48;
        a = f;
    }
}
