/*
 * Holds four float paddings as an immutable value with field-by-field equality, a hash code built
 * with a multiplier of 31, and a readable string form.
 */
package sh.calvin.reorderable;

import app.compose.MiscHelpers;

public final class AbsolutePixelPadding {
    public final float start;
    public final float end;
    public final float top;
    public final float bottom;

    public AbsolutePixelPadding(float start, float end, float top, float bottom) {
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public int hashCode() {
        // The hash starts from start times 31, then end and top are folded in through
        // MiscHelpers.hashFloat with 31, and bottom's hash is added last without a multiplier.
        int hash = Float.hashCode(this.start) * 31;
        hash = MiscHelpers.hashFloat(this.end, hash, 31);
        hash = MiscHelpers.hashFloat(this.top, hash, 31);
        return Float.hashCode(this.bottom) + hash;
    }

    @Override
    public String toString() {
        // For example, start 1, end 2, top 0 and bottom 4 print starting with
        // AbsolutePixelPadding(start=1.0, end=2.0, top=0.0, bottom= before the closing append.
        StringBuilder sb = new StringBuilder("AbsolutePixelPadding(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        // The bottom value and the closing parenthesis are appended through
        // MiscHelpers.appendFloatChar.
        return MiscHelpers.appendFloatChar(sb, this.bottom, ')');
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AbsolutePixelPadding)) {
            return false;
        }
        AbsolutePixelPadding other = (AbsolutePixelPadding) object;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which keeps equals
        // consistent with Float.hashCode.
        if (Float.compare(this.start, other.start) != 0) {
            return false;
        }
        if (Float.compare(this.end, other.end) != 0) {
            return false;
        }
        if (Float.compare(this.top, other.top) != 0) {
            return false;
        }
        return Float.compare(this.bottom, other.bottom) == 0;
    }
}
