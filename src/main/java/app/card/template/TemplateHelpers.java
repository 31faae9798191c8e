package app.card.template;

import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.IBinder;
import android.os.Parcel;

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
    public static float lineToScaledReturn(float f, float f2, float f3, Path path, float y) {
        float x = (f * f2) + f3;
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
        IBinder readStrongBinder = parcel.readStrongBinder();
        BinderInterface binderInterface = BinderStub.asInterface(readStrongBinder);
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

    public static void lineToScaled(float f, float f2, float f3, Path path, float y) {
        path.lineTo((f * f2) + f3, y);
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
    public static void assertNull(Reference2 pReference2) {
        if (pReference2 != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Always throws, whatever the argument.
     */
    public static void throwClassCast(Holder pHolder) {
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

    public static void lineToReversed(float f, float f2, float f3, Path path, float y) {
        path.lineTo(f3 - (f * f2), y);
    }

    /**
     * f2 of zero gives an infinite or NaN y rather than an exception.
     */
    public static void lineToVertical(float f, float f2, float f3, Path path, float x) {
        path.lineTo(x, (f / f2) + f3);
    }

    public static void lineToVerticalReversed(float f, float f2, float f3, Path path, float x) {
        path.lineTo(x, f3 - (f / f2));
    }

    /**
     * Float division, so f3 of zero yields an infinite or NaN coordinate rather than an exception.
     */
    public static void lineToDivided(float f, float f2, float f3, Path path, float y) {
        path.lineTo((f * f2) / f3, y);
    }

    public static void moveToDivided(float f, float f2, float f3, Path path, float y) {
        path.moveTo((f * f2) / f3, y);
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

    // ---- part 3: card model and renderer helpers ----

    // ---- part 4: HorizontalCardLayout, HorizontalTemplate2 ----

    // ---- part 5: app/card/template CardTemplate* ----

    // ---- part 6: app/card/template BusinessCardTemplate*, *Renderer ----

    // ---- part 7: other app/card/template designs ----

    // ---- part 8: BadgeTemplate, BusinessCardDrawer, Vertical* ----

    // ---- part 9: app/template BusinessCardTemplate*, CardTemplate* ----

    /** Logs the elapsed milliseconds under the tag, after the prefix. */
    public static void logElapsed(StringBuilder sb, long elapsedMillis, String prefix, String tag) {
        sb.append(prefix);
        sb.append(elapsedMillis);
        android.util.Log.d(tag, sb.toString());
    }

    /** x of the point at angleDegrees on a circle of the radius around centerX. */
    public static double polarXDegrees(double angleDegrees, double radius, double centerX) {
        return centerX + radius * Math.cos(Math.toRadians(angleDegrees));
    }

    /** y of the point at angleDegrees on a circle of the radius around centerY. */
    public static double polarYDegrees(double angleDegrees, double radius, double centerY) {
        return centerY + radius * Math.sin(Math.toRadians(angleDegrees));
    }

    /** Starts a contour at f * f2 + f3, y: the moveTo that lineToScaled draws on from. */
    public static void moveToScaled(float f, float f2, float f3, Path path, float y) {
        path.moveTo((f * f2) + f3, y);
    }
}
