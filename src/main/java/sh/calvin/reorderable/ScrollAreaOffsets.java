/*
 * Holds a start and an end float offset as an immutable value with field-by-field equality, a
 * matching hash code and a readable string form.
 */
package sh.calvin.reorderable;

import app.compose.MiscHelpers;

public final class ScrollAreaOffsets {
    public final float start;
    public final float end;

    public ScrollAreaOffsets(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        // For start 8 and end 16 the text begins ScrollAreaOffsets(start=8.0, end= and
        // MiscHelpers.appendFloatChar adds the end value and the closing parenthesis.
        StringBuilder sb = new StringBuilder("ScrollAreaOffsets(start=");
        sb.append(this.start);
        sb.append(", end=");
        return MiscHelpers.appendFloatChar(sb, this.end, ')');
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScrollAreaOffsets)) {
            return false;
        }
        ScrollAreaOffsets other = (ScrollAreaOffsets) object;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching how
        // Float.hashCode treats them.
        if (Float.compare(this.start, other.start) != 0) {
            return false;
        }
        return Float.compare(this.end, other.end) == 0;
    }

    @Override
    public int hashCode() {
        // Computes 31 times start's hash plus end's hash, wrapping on int overflow; swapping start
        // and end usually changes the result.
        return (Float.hashCode(this.start) * 31) + Float.hashCode(this.end);
    }
}
