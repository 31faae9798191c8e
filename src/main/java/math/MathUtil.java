package math;

public final class MathUtil {
    private MathUtil() {
    }

    /** The total divided by the divisor, truncated toward zero. */
    public static int combine(int total, int divisor) {
        return total / divisor;
    }
}
