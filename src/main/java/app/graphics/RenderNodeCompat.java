/*
 * Provides static wrappers over android.graphics.RenderNode and one View setter, plus factories
 * for nodes named "graphicsLayer" and "Compose". Each wrapper forwards its arguments to a single
 * platform call. These platform APIs exist from Android API level 29, so callers must be on that
 * level or check it first.
 */
package app.graphics;

import android.graphics.RenderNode;
import android.view.View;

public abstract class RenderNodeCompat {

    public static void applyTranslationX(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }

    /**
     * Moves left and right by the same amount, so the width is unchanged. For example, offset 10
     * turns bounds 0..100 into 10..110.
     */
    public static void applyOffsetX(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }

    public static void applyRotationZ(RenderNode renderNode, float rotation) {
        renderNode.setRotationZ(rotation);
    }

    public static void applyTranslationY(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }

    /**
     * The string is only the node's debug name and does not change how the node draws.
     */
    public static RenderNode createGraphicsLayer() {
        return new RenderNode("graphicsLayer");
    }

    public static void resetRotationX(RenderNode renderNode) {
        renderNode.setRotationX(0.0f);
    }

    public static void applyPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }

    public static void applyAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    /**
     * Bounds are in pixels relative to the parent. Width is right minus left and height is bottom
     * minus top.
     */
    public static void applyPosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void applyClipToBounds(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static void disallowForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Returns the boolean that RenderNode gives back, which is true only when the property
     * actually changed.
     */
    public static boolean enableOverlappingRendering(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }

    public static RenderNode createComposeRenderNode() {
        return new RenderNode("Compose");
    }

    /**
     * Clears any explicit pivot, so the node returns to pivoting around its center.
     */
    public static void resetPivot(RenderNode renderNode) {
        renderNode.resetPivot();
    }

    public static void applyPivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    public static void applySpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void disableClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }

    public static void applyCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }

    public static void applyOffsetY(RenderNode renderNode, int offset) {
        renderNode.offsetTopAndBottom(offset);
    }

    public static void resetRotationY(RenderNode renderNode) {
        renderNode.setRotationY(0.0f);
    }
}
