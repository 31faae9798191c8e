package app.card.template;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import app.binder.BinderInterface;
import app.binder.BinderStub;
import reference.Reference2;
import model.CardElement;
import text.TextLabel;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import holder.Holder;
import math.MathUtil;

public abstract class TemplateHelpers {
    public static double cosineOffset(double theta, double scale, double base) {
        return base + (scale * Math.cos(theta));
    }

    /**
     * Returns the x it drew to so callers can reuse it for the next segment.
     */
    public static float lineToScaledReturn(float scale, float factor, float offset, Path path, float y) {
        float x = (scale * factor) + offset;
        path.lineTo(x, y);
        return x;
    }

    /**
     * Multiplies before dividing and truncates toward zero, so (3, 3, 2, h) gives 4 + h, not 4.5 +
     * h.
     */
    public static int scaleThenOffset(int multiplier, int scaleFactor, int divisor, int offset) {
        return ((multiplier * scaleFactor) / divisor) + offset;
    }

    public static int sumThenOffset(int a, int b, int c, int divisor, int offset) {
        return MathUtil.combine(a + b + c, divisor) + offset;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    /**
     * The parcel is recycled here, so callers must not read it again after this returns.
     */
    public static BinderInterface readBinderInterface(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        BinderInterface binderInterface = BinderStub.asInterface(binder);
        parcel.recycle();
        return binderInterface;
    }

    /**
     * Only the label built from b is returned.
     */
    public static TextLabel createPair(String a, String b) {
        new TextLabel(a);
        return new TextLabel(b);
    }

    public static TextLabel createTriple(String a, String b, String c) {
        new TextLabel(a);
        new TextLabel(b);
        return new TextLabel(c);
    }

    public static ASN1ObjectIdentifier createAndResolve(String s) {
        return new ASN1ObjectIdentifier(s).intern();
    }

    public static ASN1ObjectIdentifier createNested(ASN1ObjectIdentifier node, String s, ASN1ObjectIdentifier p1, String s2) {
        node.branch(s);
        return p1.branch(s2);
    }

    public static void lineToScaled(float scale, float factor, float offset, Path path, float y) {
        path.lineTo((scale * factor) + offset, y);
    }

    public static void setCornerRadius(float radius, Paint paint) {
        paint.setPathEffect(new CornerPathEffect(radius));
    }

    public static void applyBoundsAndSize(int a, int b, int c, CardElement cardElement, int size) {
        cardElement.width = a - b + c;
        cardElement.height = size;
    }

    /**
     * Resetting the path drops any earlier contours before the new start point.
     */
    public static void startShaderPath(Paint paint, LinearGradient linearGradient, Path path, float x, float y) {
        paint.setShader(linearGradient);
        path.reset();
        path.moveTo(x, y);
    }

    /**
     * Passes only for null; any non-null reference throws ClassCastException.
     */
    public static void assertNull(Reference2 reference) {
        if (reference != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Always throws, whatever the argument.
     */
    public static void throwClassCast(Holder holder) {
        throw new ClassCastException();
    }

    /**
     * 1 maps to EXPONENTIAL and 2 to LINEAR. Any other value returns the four-letter string
     * "null", not a null reference.
     */
    public static String backoffPolicyName(int backoff) {
        if (backoff == 1) {
            return "EXPONENTIAL";
        } else if (backoff != 2) {
            return "null";
        } else {
            return "LINEAR";
        }
    }

    /**
     * 1 and 2 map to names; other values return the string "null".
     */
    public static String expeditedPolicyName(int number) {
        if (number == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        } else if (number != 2) {
            return "null";
        } else {
            return "DROP_WORK_REQUEST";
        }
    }

    public static String concatBuilder(String a, String b) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        return builder.toString();
    }

    public static void lineToReversed(float scale, float factor, float from, Path path, float y) {
        path.lineTo(from - (scale * factor), y);
    }

    /**
     * divisor of zero gives an infinite or NaN y rather than an exception.
     */
    public static void lineToVertical(float numerator, float divisor, float offset, Path path, float x) {
        path.lineTo(x, (numerator / divisor) + offset);
    }

    public static void lineToVerticalReversed(float numerator, float divisor, float from, Path path, float x) {
        path.lineTo(x, from - (numerator / divisor));
    }

    /**
     * Float division, so divisor of zero yields an infinite or NaN coordinate rather than an exception.
     */
    public static void lineToDivided(float length, float numerator, float divisor, Path path, float y) {
        path.lineTo((length * numerator) / divisor, y);
    }

    public static void moveToDivided(float length, float numerator, float divisor, Path path, float y) {
        path.moveTo((length * numerator) / divisor, y);
    }

    /**
     * Accepts 1 to 9. Any other value reaches throw null, which raises NullPointerException.
     */
    public static String alignmentName(int alignment) {
        switch (alignment) {
            case 1: return "NONE";
            case 2: return "LEFT";
            case 3: return "TOP";
            case 4: return "RIGHT";
            case 5: return "BOTTOM";
            case 6: return "BASELINE";
            case 7: return "CENTER";
            case 8: return "CENTER_X";
            case 9: return "CENTER_Y";
            default: throw null;
        }
    }

    /**
     * Unknown types return the string "null" instead of throwing.
     */
    public static String constraintTypeName(int type) {
        switch (type) {
            case 1: return "UNKNOWN";
            case 2: return "HORIZONTAL_DIMENSION";
            case 3: return "VERTICAL_DIMENSION";
            case 4: return "LEFT";
            case 5: return "RIGHT";
            case 6: return "TOP";
            case 7: return "BOTTOM";
            case 8: return "BASELINE";
            default: return "null";
        }
    }

    public static Path newPath() {
        return new Path();
    }

    /** Draws two more edges to the given points and closes the shape. */
    public static void finishShape(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    /** Reached only for an operation type that nothing queues; it always throws. */
    public static void throwUnexpected(Object shape) {
        throw new IllegalStateException("Unexpected drawing operation: " + shape);
    }

    /** Adds a height and a gap of spacing / divisor (integer division) to a total: (3, 3, 10, 36) gives 47. */
    public static int addDividedGap(int spacing, int divisor, int height, int total) {
        return spacing / divisor + height + total;
    }

    /** Logs the elapsed milliseconds followed by suffix under the given tag. */
    public static void logElapsed(StringBuilder sb, long elapsed, String suffix, String tag) {
        sb.append(elapsed);
        sb.append(suffix);
        Log.d(tag, sb.toString());
    }

    /** A quadratic curve through the control point (cx, cy) to (x, y), then closes the shape. */
    public static void quadToAndClose(Path path, float cx, float cy, float x, float y) {
        path.quadTo(cx, cy, x, y);
        path.close();
    }

    /** Two more edges to the given points; the contour stays open. */
    public static void lineToTwice(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
    }

    /** Draws the path, then starts it afresh at (x, y). */
    public static void drawAndMoveTo(Canvas canvas, Path path, Paint paint, float x, float y) {
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x, y);
    }

    /** Like startShaderPath, with a plain colour instead of a shader. */
    public static void startColorPath(Paint paint, int color, Path path, float x, float y) {
        paint.setColor(color);
        path.reset();
        path.moveTo(x, y);
    }

    /** A horizontal edge at y from x to x + numerator / denominator. */
    public static void lineToOffsetRatio(float numerator, float denominator, float y, Path path, float x) {
        path.lineTo(x + numerator / denominator, y);
    }

    /** Two more edges, to (x1, y1) and (x2, y2); returns base + offset, where the outline goes on. */
    public static float zigzagTo(Path path, float x1, float y1, float x2, float y2, float base, float offset) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        return base + offset;
    }

    /** Sets the paint's style and hands back a new empty rectangle. */
    public static android.graphics.RectF styledRect(Paint paint, Paint.Style style) {
        paint.setStyle(style);
        return new android.graphics.RectF();
    }

    /** Angle in degrees. */
    public static double cosineOffsetDegrees(double degrees, double radius, double center) {
        return center + (radius * Math.cos(Math.toRadians(degrees)));
    }

    /** Angle in degrees. */
    public static double sineOffsetDegrees(double degrees, double radius, double center) {
        return center + (radius * Math.sin(Math.toRadians(degrees)));
    }

    public static double sineOffset(double theta, double scale, double base) {
        return base + (scale * Math.sin(theta));
    }

    public static void quadTo(Path path, float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1, x2, y2);
    }

    /** y becomes a - b + c (the bottom edge) and width the given size. */
    public static void setBottomAndWidth(int a, int b, int c, CardElement cardElement, int width) {
        cardElement.y = a - b + c;
        cardElement.width = width;
    }

    public static int sumOfFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /** Adds two heights and a gap of spacing times factor: (3, 2, 10, 20) gives 36. */
    public static int addSpacedHeight(int spacing, int factor, int height, int total) {
        return spacing * factor + height + total;
    }

    /** Draws to x at a fraction of a length: (208, 90, 100, path, x) goes to (x, 187.2). */
    public static void lineToScaledY(float length, float numerator, float divisor, Path path, float x) {
        path.lineTo(x, (length * numerator) / divisor);
    }

    /** Moves to x at a fraction of a length, as lineToScaledY draws. */
    public static void moveToScaledY(float length, float numerator, float divisor, Path path, float x) {
        path.moveTo(x, (length * numerator) / divisor);
    }

    /**
     * Draws a straight tip from the current point (a corner size * factor away from x) out to (x,
     * y): size 4.875 and factor 1.2 give a 5.85-long tip.
     */
    public static void tipTo(float size, float factor, float y, Path path, float x) {
        path.lineTo(x, y);
    }

    /** Draws to x at base - step * count (above base): (3, 13.8, 104, path, x) goes to (x, 62.6). */
    public static void lineToAbove(float step, float count, float base, Path path, float x) {
        path.lineTo(x, base - step * count);
    }

    /** Moves to x at base - step * count, as lineToAbove draws. */
    public static void moveToAbove(float step, float count, float base, Path path, float x) {
        path.moveTo(x, base - step * count);
    }

    /** Draws to x at base + step * count (below base). */
    public static void lineToBelow(float step, float count, float base, Path path, float x) {
        path.lineTo(x, base + step * count);
    }

    /** Moves to x at base + step * count, as lineToBelow draws. */
    public static void moveToBelow(float step, float count, float base, Path path, float x) {
        path.moveTo(x, base + step * count);
    }

    /** Sets the paint to stroke in the colour and starts a new contour of the reset path at (x, y). */
    public static void startStrokePath(Paint paint, int color, Path path, float x, float y) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        path.reset();
        path.moveTo(x, y);
    }

    /** Clears the paint and gives it the colour. */
    public static void resetPaint(int color, Paint paint) {
        paint.reset();
        paint.setColor(color);
    }

    /** from minus multiplier * scaleFactor / divisor, the product divided first as ints: (5, 5, 2, 135) gives 123. */
    public static int scaleThenSubtract(int multiplier, int scaleFactor, int divisor, int from) {
        return from - (multiplier * scaleFactor) / divisor;
    }

    /** The sum of four ints. */
    public static int addFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /** Starts a contour at scale * factor + offset, y: the moveTo that lineToScaled draws on from. */
    public static void moveToScaled(float scale, float factor, float offset, Path path, float y) {
        path.moveTo((scale * factor) + offset, y);
    }
}
