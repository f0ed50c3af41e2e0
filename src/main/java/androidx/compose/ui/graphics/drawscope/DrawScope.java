/*
 * Declares drawing calls that take each point or size as a long packing two floats, with x in the
 * high 32 bits and y in the low 32. The static helpers test bits of an int mask. A set bit swaps
 * the matching argument for a fixed default, and a clear bit passes the caller's value on. Default
 * sizes come from f(), which reads the context returned by T().
 */
package androidx.compose.ui.graphics.drawscope;

import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

public interface DrawScope extends Density {

    // The static helpers below fill in defaults for the arguments whose bits are set in the mask.
    static void A0(DrawScope scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
        // Only bit 0x10 is tested, and it forces cap 0; every other argument is forwarded
        // unchanged.
        scope.o0(color, start, end, strokeWidth, (mask & 0x10) != 0 ? 0 : cap);
    }

    // Draws straight onto the node's canvas, with the bounds built from the packed offset and size.
    static void M(LayoutNodeDrawScope scope, SolidColor color, long topLeft, long size, long cornerRadius,
            DrawStyle style, int mask) {
        // A packed 0L is (0.0, 0.0), so bit 2 anchors the rectangle at the origin.
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            // Bit 4 stretches the rectangle to the far corner of the canvas: for a canvas of (100,
            // 50) and topLeft (10, 5), size becomes (90, 45).
            size = P0(scope.b.f(), topLeft);
        }
        DrawStyle drawStyle = (mask & 0x20) != 0 ? Fill.INSTANCE : style;
        CanvasDrawScope canvasScope = scope.b;
        Canvas canvas = canvasScope.b.c;
        // Right and bottom are computed as left plus width and top plus height, reusing the x and
        // y bits unpacked here.
        int xBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(yBits);
        float x = Float.intBitsToFloat(xBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + x;
        float y = Float.intBitsToFloat(yBits);
        // The paint is built with alpha 1.0 and no color filter, so only color and style vary per
        // call; cornerRadius is split into its two floats.
        canvas.u(left, top, right, Float.intBitsToFloat((int) (size & 0xffffffffL)) + y,
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 0xffffffffL)),
                canvasScope.b(color, drawStyle, 1.0F, null, 3, 1));
    }

    // Subtracts the second packed pair of floats from the first, component by component.
    static long P0(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
        // The low half is masked so that a negative y, whose bits sign-extend to 64, cannot
        // overwrite x in the high half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    static void S(DrawScope scope, ImageBitmap image, long srcSize, long dstSize, float alpha, ColorFilter colorFilter,
            int filterQuality, int mask) {
        // The source offset is always 0L. Bit 0x10 copies srcSize into dstSize, bit 0x20 sets
        // alpha to 1.0 and bit 0x200 sets filterQuality to 1.
        scope.X(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha,
                colorFilter, (mask & 0x200) != 0 ? 1 : filterQuality);
    }

    static void l0(DrawScope scope, long color, long size, float alpha, int mask) {
        // topLeft is always 0L and style is always Fill. Bit 4 gives the full scope size, since
        // subtracting 0L leaves f() unchanged. Mode is 3 only when bit 0x40 is set, otherwise 0.
        scope.u(color, 0L, (mask & 4) != 0 ? P0(scope.f(), 0L) : size, (mask & 8) != 0 ? 1.0F : alpha,
                Fill.INSTANCE, (mask & 0x40) != 0 ? 3 : 0);
    }

    static void m0(DrawScope scope, Path path, Brush brush, float alpha, Stroke stroke, int mask) {
        // Bits 4 and 8 select alpha 1.0 and Fill; mode is 3 when bit 0x20 is set and 0 when it is
        // clear.
        scope.h0(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? Fill.INSTANCE : stroke,
                (mask & 0x20) != 0 ? 3 : 0);
    }

    static void o(DrawScope scope, AndroidPath path, long color, Stroke stroke, int mask) {
        // Only bit 8 is tested; it replaces the stroke with Fill.
        scope.W(path, color, (mask & 8) != 0 ? Fill.INSTANCE : stroke);
    }

    static void p(DrawScope scope, long color, float radius, long center, DrawStyle style, int mask) {
        // Bit 4 centers on s0(), and bit 0x10 swaps the style for Fill.
        scope.p0(color, radius, (mask & 4) != 0 ? scope.s0() : center, (mask & 0x10) != 0 ? Fill.INSTANCE : style);
    }

    static void v0(DrawScope scope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        scope.Z(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius, style);
    }

    default long f() {
        return T().d();
    }

    default long s0() {
        // The context's packed size is passed through SizeKt.b; p uses the result as its default
        // center.
        return SizeKt.b(T().d());
    }

    void B0(long color, float start, float sweep, long topLeft, long size, DrawStyle style);

    CanvasDrawScope$drawContext$1 T();

    void W(AndroidPath path, long color, DrawStyle style);

    void X(ImageBitmap image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter colorFilter,
            int filterQuality);

    void Z(long color, long topLeft, long size, long cornerRadius, DrawStyle style);

    LayoutDirection getLayoutDirection();

    void h0(Path path, Brush brush, float alpha, DrawStyle style, int mode);

    void i0(ArrayList points, long color, float strokeWidth);

    void o0(long color, long start, long end, float strokeWidth, int cap);

    void p0(long color, float radius, long center, DrawStyle style);

    void u(long color, long topLeft, long size, float alpha, DrawStyle style, int mode);
}
