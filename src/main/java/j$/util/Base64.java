/*
 * Decodes Base64 text into bytes through one shared Decoder. decode turns the string into bytes
 * with c.a and estimates the output size from the length and any trailing '='. It decodes whole
 * units on a fast path, then one character at a time into a 24-bit buffer, and leftover bits
 * become one or two final bytes.
 */
package j$.util;

import j$.sun.nio.cs.c;

import java.util.Arrays;

public class Base64 {
    public static Decoder getDecoder() {
        // Returns the same instance on every call; decode keeps its state in locals and only reads
        // the static tables.
        return Decoder.c_2;
    }

    public static class Decoder {
        // Maps a character to its 6-bit value; -1 marks an invalid character, -2 the padding '='.
        private static final int[] a;
        private static final int[] b;
        static final Decoder c_2;

        static {
            a = new int[256];
            Arrays.fill(a, -1);
            for (int i = 0; i < 64; i++) {
                a[a_2.a()[i]] = i;
            }
            a[61] = -2;
            b = new int[256];
            Arrays.fill(b, -1);
            for (int i = 0; i < 64; i++) {
                b[a_2.b()[i]] = i;
            }
            b[61] = -2;
            c_2 = new Decoder();
        }

        public byte[] decode(String src) {
            int outLength;
            byte[] bytes = src.getBytes(c.a);
            int length = bytes.length;
            int[] table = a;
            if (length == 0) {
                outLength = 0;
            } else if (length < 2) {
                throw new IllegalArgumentException("Input byte[] should at least have 2 bytes for base64 bytes");
            } else {
                int padding;
                if (bytes[length - 1] == 61) {
                    if (bytes[length - 2] == 61) {
                        padding = 2;
                    } else {
                        padding = 1;
                    }
                } else {
                    padding = 0;
                }
                // Unpadded input: count the characters missing from the last unit
                if (padding == 0 && (length & 3) != 0) {
                    padding = 4 - (length & 3);
                }
                // Example: 8 characters ending in '==' give (11/4)*3 - 2 = 4; 6 unpadded
                // characters get padding 4 - 2 = 2 and give (9/4)*3 - 2 = 4.
                outLength = ((length + 3) / 4) * 3 - padding;
            }
            byte[] out = new byte[outLength];
            int srcLength = bytes.length;
            int srcPos = 0;
            int outPos = 0;
            // shift 18 means no character of the current unit is pending; it drops by 6 per
            // character read, to 12, 6 and then 0.
            int shift = 18;
            int bits = 0;
            while (srcPos < srcLength) {
                // Fast path: decode whole 4-character units until an invalid or padding character shows up
                if (shift == 18 && srcPos + 4 < srcLength) {
                    // & -4 rounds the remaining count down to a multiple of four; for example, 10
                    // left gives 8.
                    int unitsEnd = ((srcLength - srcPos) & -4) + srcPos;
                    while (srcPos < unitsEnd) {
                        int first = table[bytes[srcPos] & 255];
                        int second = table[bytes[srcPos + 1] & 255];
                        int third = table[bytes[srcPos + 2] & 255];
                        int fourth = table[bytes[srcPos + 3] & 255];
                        // Invalid (-1) and padding (-2) entries are negative, so one sign check on
                        // the OR catches any of the four.
                        if ((first | second | third | fourth) < 0) {
                            break;
                        }
                        int unit = (first << 18) | (second << 12) | (third << 6) | fourth;
                        out[outPos] = (byte) (unit >> 16);
                        out[outPos + 1] = (byte) (unit >> 8);
                        out[outPos + 2] = (byte) unit;
                        outPos += 3;
                        srcPos += 4;
                    }
                    if (srcPos >= srcLength) {
                        break;
                    }
                }
                int next = srcPos + 1;
                int value = table[bytes[srcPos] & 255];
                if (value >= 0) {
                    bits |= value << shift;
                    shift -= 6;
                    if (shift < 0) {
                        out[outPos] = (byte) (bits >> 16);
                        out[outPos + 1] = (byte) (bits >> 8);
                        out[outPos + 2] = (byte) bits;
                        outPos += 3;
                        shift = 18;
                        bits = 0;
                    }
                } else if (value != -2) {
                    // The byte is signed, so values above 127 print as negative hex; for example,
                    // byte 0xC3 shows as -3d.
                    throw new IllegalArgumentException("Illegal base64 character " + Integer.toString(bytes[srcPos], 16));
                } else {
                    // Padding ends the input; it is only valid after two or three characters of a unit
                    if (shift == 6) {
                        // shift 6 means two characters were read, and they must be followed by a
                        // second '='.
                        if (next == srcLength || bytes[next] != 61) {
                            throw new IllegalArgumentException("Input byte array has wrong 4-byte ending unit");
                        }
                        srcPos += 2;
                    } else {
                        srcPos = next;
                        // shift 18 means '=' began a unit, which is rejected; at shift 0, after
                        // three characters, a single '=' is accepted.
                        if (shift == 18) {
                            throw new IllegalArgumentException("Input byte array has wrong 4-byte ending unit");
                        }
                    }
                    break;
                }
                srcPos = next;
            }
            // Two pending characters (shift 6) carry 12 bits, enough for one byte; three (shift 0)
            // carry 18 bits, two bytes; one (shift 12) has only 6 bits, too few.
            if (shift == 6) {
                out[outPos] = (byte) (bits >> 16);
                outPos++;
            } else if (shift == 0) {
                out[outPos] = (byte) (bits >> 16);
                out[outPos + 1] = (byte) (bits >> 8);
                outPos += 2;
            } else if (shift == 12) {
                throw new IllegalArgumentException("Last unit does not have enough valid bits");
            }
            // Any input left after the '=' stop point fails; otherwise the array is trimmed only
            // when fewer bytes were written than estimated.
            if (srcPos >= srcLength) {
                return outPos != outLength ? Arrays.copyOf(out, outPos) : out;
            }
            throw new IllegalArgumentException("Input byte array has incorrect ending byte at " + srcPos);
        }
    }
}
