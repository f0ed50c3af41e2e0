package app.graphics;

import android.graphics.RenderNode;
import android.view.View;

/**
 * Static pass-throughs to RenderNode and View calls that exist only from API 29, so callers must
 * check the SDK level first.
 */
public abstract class RenderNodeCompat {

    public static void applyTranslationX(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }

    public static void applyOffsetX(RenderNode renderNode, int i) {
        renderNode.offsetLeftAndRight(i);
    }

    public static void applyRotationZ(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }

    public static void applyTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }

    public static RenderNode createGraphicsLayer() {
        // The string is only a debug name for the node.
        return new RenderNode("graphicsLayer");
    }

    public static void resetRotationX(RenderNode renderNode) {
        renderNode.setRotationX(0.0f);
    }

    public static void applyPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void applyAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    /**
     * Arguments are left, top, right, bottom, so (10, 0, 110, 50) gives a 100 by 50 node.
     */
    public static void applyPosition(RenderNode renderNode, int i, int i2, int i3, int i4) {
        renderNode.setPosition(i, i2, i3, i4);
    }

    public static void applyClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    public static void disallowForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Returns true only if the value actually changed.
     */
    public static boolean enableOverlappingRendering(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }

    public static RenderNode createComposeRenderNode() {
        return new RenderNode("Compose");
    }

    /**
     * Clears any explicitly set pivot so the default pivot at the node's centre applies again.
     */
    public static void resetPivot(RenderNode renderNode) {
        renderNode.resetPivot();
    }

    public static void applyPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static void applySpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static void disableClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }

    public static void applyCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    public static void applyOffsetY(RenderNode renderNode, int i) {
        renderNode.offsetTopAndBottom(i);
    }

    public static void resetRotationY(RenderNode renderNode) {
        renderNode.setRotationY(0.0f);
    }
}
