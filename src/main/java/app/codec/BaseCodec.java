/*
 * Encodes bytes, digit strings and text as sequences of code values, each held in one char and
 * appended to a caller's StringBuilder. encodeBytes packs 6-byte groups into 5 base-900 values,
 * and encodeDigits packs up to 44 digits at a time into base 900. encodeText runs characters
 * through four sub-modes into values below 30 and pairs them in base 30. It returns its final
 * sub-mode so the caller can carry it into the next call.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class BaseCodec {
    public static final byte[] alphabetA = {}, alphabetB = {};
    /**
     * Reverse lookups indexed by char value: entry b holds the position of byte b in the matching
     * alphabet, or -1 when b is absent. Only positive bytes are entered, and a char of 128 or more
     * used as an index throws ArrayIndexOutOfBoundsException.
     */
    public static final byte[] indexA = new byte[128], indexB = new byte[128];
    public static final Charset charset = StandardCharsets.ISO_8859_1;

    static {
        Arrays.fill(indexA, (byte) -1);
        for (int i = 0; i < alphabetA.length; i++) {
            byte b = alphabetA[i]; if (b > 0) indexA[b] = (byte) i;
        }
        Arrays.fill(indexB, (byte) -1);
        for (int i = 0; i < alphabetB.length; i++) {
            byte b = alphabetB[i]; if (b > 0) indexB[b] = (byte) i;
        }
    }

    /**
     * Appends one marker char and then count bytes of p. The marker depends on whether count is 1
     * with startMode 0, a multiple of 6 (0 included), or neither. For count 14 the third marker is
     * written, bytes 0-11 become two groups of 5 values, and bytes 12-13 follow as raw values.
     */
    public static void encodeBytes(byte[] p, int count, int startMode, StringBuilder result) {
        // latch code word chosen from the byte count and the current mode
        if (count == 1 && startMode == 0) {
            result.append('\u0391');
        } else if (count % 6 == 0) {
            result.append('\u039c');
        } else {
            result.append('\u0385');
        }
        int pos;
        // A 6-byte group is 48 bits, and 900^5 exceeds 2^48, so 5 base-900 digits always hold it.
        // The digits come out least significant first and are written in reverse.
        if (count >= 6) {
            char[] chunk = new char[5];
            // every 6 bytes become 5 base-900 values
            for (pos = 0; count - pos >= 6; pos += 6) {
                long value = 0L;
                for (int j = 0; j < 6; j++) {
                    value = (value << 8) + (p[pos + j] & 0xFF);
                }
                for (int j = 0; j < 5; j++) {
                    chunk[j] = (char) (value % 900L);
                    value /= 900L;
                }
                for (int j = 4; j >= 0; j--) {
                    result.append(chunk[j]);
                }
            }
        } else {
            pos = 0;
        }
        // Leftover bytes, or all of them when count is below 6, go out one per char, masked to
        // 0-255 to undo sign extension.
        for (; pos < count; pos++) {
            result.append((char) (p[pos] & 255));
        }
    }

    /**
     * Each chunk of up to 44 digits gets a leading 1 so that leading zeros survive. For example,
     * "007" becomes 1007 = 1*900 + 107, appended as 1 then 107. A non-digit makes BigInteger throw
     * NumberFormatException.
     */
    public static void encodeDigits(int start, int subCount, String strA, StringBuilder result) {
        StringBuilder buffer = new StringBuilder(subCount / 3 + 1);
        BigInteger itA = BigInteger.valueOf(900L), zero = BigInteger.valueOf(0L);
        for (int i = 0; i < subCount; i += 44) {
            String tmp;
            buffer.setLength(0);
            int len0 = Math.min(44, subCount - i); tmp = "1" + strA.substring(start + i, start + i + len0);
            BigInteger v = new BigInteger(tmp);
            while (true) {
                buffer.append((char) (v.mod(itA).intValue()));
                v = v.divide(itA);
                if (v.equals(zero)) {
                    break;
                }
            }
            for (int sz = buffer.length(), j = sz; --j >= 0; ) {
                result.append(buffer.charAt(j));
            }
        }
    }

    // sub-modes: 0 upper case, 1 lower case, 2 table A, 3 table B
    public static int encodeText(CharSequence str, int start, int subCount, StringBuilder result, int mode) {
        // Each character adds values 0-29 to buffer. A branch ending in continue switches the
        // sub-mode and reprocesses the same character, because pos is not advanced. Example from
        // mode 0 with "Ab": A gives 0, and b gives 27 and then 1. The buffer [0, 27, 1] becomes 27
        // and 59, and mode 1 is returned.
        StringBuilder buffer = new StringBuilder(subCount);
        int c, k, pos = 0;
        char lastChar = 0; byte code;
        while (true) {
            boolean isLower = isLowerOrSpace((char) (c = str.charAt(start + pos)));
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        if ((code = indexB[c]) != -1) {
                            buffer.append((char) code);
                        } else {
                            buffer.append((char) 29); mode = 0; continue;
                        }
                    } else if ((code = indexA[c]) != -1) {
                        buffer.append((char) code);
                    } else if (isUpperOrSpace((char) c)) {
                        buffer.append((char) 28); mode = 0; continue;
                    } else if (isLower) {
                        buffer.append((char) 27); mode = 1; continue;
                    } else {
                        // Look-ahead: the code latches to table B only when the following
                        // character also has a table-B entry. Otherwise it shifts for this one
                        // character and stays in mode 2.
                        if (start + pos + 1 < subCount && indexB[str.charAt(start + pos + 1)] != -1) {
                            buffer.append((char) 25); mode = 3; continue;
                        }
                        buffer.append((char) 29);
                        buffer.append((char) indexB[c]);
                    }
                } else if (isLower) {
                    if (c == 32) {
                        buffer.append((char) 26);
                    } else {
                        buffer.append((char) (c - 97));
                    }
                } else if (isUpperOrSpace((char) c)) {
                    buffer.append((char) 27);
                    buffer.append((char) (c - 65));
                } else if (indexA[c] != -1) {
                    buffer.append((char) 28);
                    mode = 2;
                    continue;
                } else {
                    buffer.append((char) 29);
                    buffer.append((char) indexB[c]);
                }
            } else if (isUpperOrSpace((char) c)) {
                if (c == 32) {
                    buffer.append((char) 26);
                } else {
                    buffer.append((char) (c - 65));
                }
            } else if (isLower) {
                buffer.append((char) 27); mode = 1; continue;
            } else {
                if (indexA[c] != -1) {
                    buffer.append((char) 28); mode = 2; continue;
                }
                buffer.append((char) 29);
                buffer.append((char) indexB[c]);
            }
            int length = buffer.length();
            // After the last character, values are paired as first*30 + second, and an odd count
            // is padded with 29. So [0, 1, 2] gives 1 and then 89.
            if (++pos >= subCount) {
                // pairs of values are combined into one code word (base 30)
                for (k = 0; k < length; k++) {
                    if ((k & 1) != 0) {
                        lastChar = (char) ((lastChar * 30) + (buffer.charAt(k)));
                        result.append(lastChar);
                    } else {
                        lastChar = buffer.charAt(k);
                    }
                }
                k = length & 1;
                if (k != 0) {
                    result.append((char) ((lastChar * 30) + 29));
                }
                break;
            }
        }
        return mode;
    }

    /**
     * True for space and 'a'-'z'. Space also passes isUpperOrSpace, so modes 0 and 1 both encode
     * it as 26 without switching.
     */
    public static boolean isLowerOrSpace(char ch) {
        if (ch != ' ') {
            if (ch < 97) return false;
            if (ch > 122) return false;
        }
        return true;
    }

    public static boolean isUpperOrSpace(char ch) {
        if (ch != ' ') {
            if (ch < 65) return false;
            if (ch > 90) return false;
        }
        return true;
    }
}
