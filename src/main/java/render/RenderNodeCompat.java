/*
 * Groups static helpers that each forward one call to a platform RenderNode setter or build a
 * BlendModeColorFilter, so each helper changes exactly one property of the node it is given.
 */
package render;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Outline;
import android.graphics.RenderNode;

public abstract class RenderNodeCompat {
    /**
     * The filter draws the given ARGB color over its input using the supplied blend mode.
     */
    public static BlendModeColorFilter createBlendModeFilter(final int color, final BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    /**
     * Alpha is expected to be in the range 0 to 1.
     */
    public static void applyAlpha(final RenderNode renderNode, final float alpha) {
        renderNode.setAlpha(alpha);
    }

    /**
     * Clipping takes effect only once an outline is set, for example with applyOutline.
     */
    public static void applyClipToOutline(final RenderNode renderNode, final boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    public static void applyElevation(final RenderNode renderNode, final float elevation) {
        renderNode.setElevation(elevation);
    }

    /**
     * The outline also shapes the shadow cast when elevation is nonzero.
     */
    public static void applyOutline(final RenderNode renderNode, final Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void applyScaleX(final RenderNode renderNode, final float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static void applyScaleY(final RenderNode renderNode, final float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    /**
     * Passing null gives the layer no Paint of its own.
     */
    public static void disableCompositingLayer(final RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    /**
     * False declares that the content does not overlap, which lets alpha be applied without
     * drawing to an offscreen buffer first.
     */
    public static void disableOverlappingRendering(final RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void enableCompositingLayer(final RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void enableOverlappingRendering(final RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    /**
     * Has an empty body and never touches any node.
     */
    public static void noOp() {
    }
}
