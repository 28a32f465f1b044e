/*
 * Finite field of size elements, size a power of two, with elements as ints 0 to size - 1. The
 * constructor builds exponent and logarithm tables by repeated doubling reduced by the primitive
 * polynomial, so multiply and inverse become table lookups; the static instances are built once
 * when the class loads.
 */
package telsaro;

public final class TelsaRo {
    public static final TelsaRo AZTEC_FIELD_256;
    public static final TelsaRo AZTEC_PARAM_FIELD;
    public static final TelsaRo FIELD_16;
    public static final TelsaRo FIELD_1024;
    public static final TelsaRo FIELD_4096;
    public static final TelsaRo FIELD_64;
    public static final TelsaRo MAXICODE_FIELD;
    public static final TelsaRo QR_CODE_FIELD_256;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial one;
    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final GaloisPolynomial zero;

    static {
        TelsaRo field4096 = new TelsaRo(4201, 4096, 1);
        FIELD_4096 = field4096;
        FIELD_1024 = new TelsaRo(1033, 1024, 1);
        FIELD_64 = new TelsaRo(67, 64, 1);
        FIELD_16 = new TelsaRo(19, 16, 1);
        QR_CODE_FIELD_256 = new TelsaRo(285, 256, 0);
        TelsaRo field256 = new TelsaRo(301, 256, 1);
        AZTEC_FIELD_256 = field256;
        AZTEC_PARAM_FIELD = FIELD_16;
        MAXICODE_FIELD = FIELD_64;
    }

    public TelsaRo(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        this.expTable = new int[size];
        this.logTable = new int[size];
        this.zero = new GaloisPolynomial(this, new int[]{0});
        this.one = new GaloisPolynomial(this, new int[]{1});

        // Build the exponent and logarithm tables of the field
        int x = 1;
        // Doubling is multiplication by the generator 2; on reaching size it XORs primitive and
        // masks. For FIELD_16 (primitive 19) x runs 1, 2, 4, 8, then (16 ^ 19) & 15 = 3, 6, 12,
        // then (24 ^ 19) & 15 = 11.
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stops before size - 1 because expTable[size - 1] comes back to 1 in these fields, which
        // would overwrite logTable[1] = 0; zero gets no logarithm, and multiply and inverse handle
        // zero before any lookup.
        for (int i2 = 0; i2 < size - 1; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
    }

    public final GaloisPolynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.zero;
        } else {
            int[] coefficients = new int[(degree + 1)];
            coefficients[0] = coefficient;
            return new GaloisPolynomial(this, coefficients);
        }
    }

    public final int inverse(int a) {
        if (a != 0) {
            // The inverse of a is the generator to the power size - 1 - log a; in GF(16), a = 2
            // has log 1 and inverse expTable[14].
            return this.expTable[(this.size - this.logTable[a]) - 1];
        }
        throw new ArithmeticException();
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo size - 1: in GF(16), 2 times 8 has logs 1 + 3 = 4, giving
        // expTable[4] = 3.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
