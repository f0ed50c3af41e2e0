/*
 * Holds the default scroll threshold, 48, as a shared float constant.
 */
package sh.calvin.reorderable;

public abstract class ReorderableLazyCollectionDefaults {
    public static final float ScrollThreshold = 48;
}
