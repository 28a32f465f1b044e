/*
 * Arithmetic on polynomials whose coefficients are elements of a TelsaRo field. Addition and
 * subtraction are one XOR of degree-aligned coefficients, multiplication convolves coefficients
 * using the field's table-based multiply, and evaluation uses Horner's rule. Newly built results
 * pass through the constructor, which keeps the form isZero depends on, and zero results come back
 * as the field's shared zero instance.
 */
package telsaro;

/**
 * Polynomial over a TelsaRo, with coefficients stored highest degree first. It is always
 * normalized: no leading zeros, and zero is exactly {0}. isZero relies on this.
 */
public final class GaloisPolynomial {
    public final int[] coefficients;
    public final TelsaRo field;

    public GaloisPolynomial(TelsaRo field, int[] coefficients) {
        // An empty array is rejected with IllegalArgumentException, since getCoefficient and
        // isZero index into it.
        if (coefficients.length != 0) {
            this.field = field;
            int coefficientsLength = coefficients.length;
            // Leading zeros are trimmed: {0, 0, 3, 1} gives firstNonZero = 2 and keeps {3, 1},
            // while {0, 0} becomes {0}.
            if (coefficientsLength > 1 && coefficients[0] == 0) {
                int firstNonZero = 1;
                while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                    firstNonZero++;
                }
                if (firstNonZero == coefficientsLength) {
                    this.coefficients = new int[]{0};
                    return;
                }
                this.coefficients = new int[(coefficientsLength - firstNonZero)];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                return;
            }
            // The caller's array is kept without a copy, so later writes to it change this
            // polynomial.
            this.coefficients = coefficients;
            return;
        }
        throw new IllegalArgumentException();
    }

    public final int getCoefficient(int degree) {
        // Degree counts from the end: for {3, 1}, meaning 3x + 1, getCoefficient(0) reads index 1
        // and returns 1; a degree above the highest one indexes out of bounds.
        return this.coefficients[(this.coefficients.length - 1) - degree];
    }

    public final GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        // TelsaRo does not override equals, so this compares instances.
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            // Returns the operand itself, so a result can share its coefficient array with an
            // input.
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] smallerCoefficients = this.coefficients;
            int[] largerCoefficients = other.coefficients;
            if (smallerCoefficients.length > largerCoefficients.length) {
                int[] temp = smallerCoefficients;
                smallerCoefficients = largerCoefficients;
                largerCoefficients = temp;
            }
            int[] sumDiff = new int[largerCoefficients.length];
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            // Unpartnered high-degree terms are copied unchanged and the aligned tail is XORed:
            // {1, 2, 3} + {5, 6} gives lengthDiff 1 and {1, 2^5, 3^6} = {1, 7, 5}. Equal leading
            // terms cancel and the constructor trims them.
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < largerCoefficients.length; i++) {
                sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
            }
            return new GaloisPolynomial(this.field, sumDiff);
        }
    }

    public final int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        int size = this.coefficients.length;
        if (a == 1) {
            // Sum of all coefficients; addition in the field is XOR
            int result = 0;
            for (int coefficient : this.coefficients) {
                result ^= coefficient;
            }
            return result;
        }
        // Horner's rule: start from the leading coefficient, then multiply by a and XOR in the
        // next one, so {2, 3} at a gives multiply(a, 2) ^ 3.
        int result2 = this.coefficients[0];
        for (int i = 1; i < size; i++) {
            result2 = this.field.multiply(a, result2) ^ this.coefficients[i];
        }
        return result2;
    }

    public final GaloisPolynomial scale(int scalar) {
        // Zero and one are short-cut: zero gives the field's shared zero polynomial, one returns
        // this with no new array.
        if (scalar == 0) {
            return this.field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int size = this.coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = this.field.multiply(this.coefficients[i], scalar);
        }
        return new GaloisPolynomial(this.field, product);
    }

    public final GaloisPolynomial multiply(GaloisPolynomial other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return this.field.zero;
        } else {
            if (other.isZero()) {
                return this.field.zero;
            }
            int[] aCoefficients = this.coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = bCoefficients.length;
            // Degrees m and n give degree m + n, hence aLength + bLength - 1 slots, each pair
            // XORed into slot i + j: {1, 1} times {1, 1} gives {1, 1^1, 1} = {1, 0, 1}, that is
            // x^2 + 1.
            int[] product = new int[((aLength + bLength) - 1)];
            for (int i = 0; i < aLength; i++) {
                int aCoeff = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    product[i + j] = product[i + j] ^ this.field.multiply(aCoeff, bCoefficients[j]);
                }
            }
            return new GaloisPolynomial(this.field, product);
        }
    }

    public final GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.zero;
        } else {
            int size = this.coefficients.length;
            // Multiplies by coefficient times x^degree: each coefficient is scaled and the extra
            // slots at the end stay 0 from array initialization, so {1, 1} with degree 2 and
            // coefficient 1 gives {1, 1, 0, 0}.
            int[] product = new int[(degree + size)];
            for (int i = 0; i < size; i++) {
                product[i] = this.field.multiply(this.coefficients[i], coefficient);
            }
            return new GaloisPolynomial(this.field, product);
        }
    }

    public final String toString() {
        if (isZero()) {
            return "0";
        }
        // Terms are written from the highest degree down, each coefficient named by its power of
        // the generator from the field's log table; where logTable[2] = 1, {1, 0, 2} prints "x^2 +
        // a", the leading 1 printing no number and the zero term skipped.
        StringBuilder result = new StringBuilder((this.coefficients.length - 1) * 8);
        for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == this.coefficients.length - 1) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    TelsaRo telsaRo = this.field;
                    if (coefficient == 0) {
                        telsaRo.getClass();
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = telsaRo.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }
}
