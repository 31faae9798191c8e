// Stand-in for the ads SDK (an ad service: not rebuilt, not served here). Why a load failed.
package aderrors;

public class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
