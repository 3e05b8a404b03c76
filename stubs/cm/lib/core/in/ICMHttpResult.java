// Stand-in for the maker's SDK (cm.lib): answer of ICMHttp.
package cm.lib.core.in;

public interface ICMHttpResult {
    /** HTTP 2xx. */
    boolean isSuccess();

    /** Why no answer came, or null. */
    Exception getException();

    /** HTTP status, 0 when none came. */
    int getResponseCode();

    /** Response body, or null when none came. */
    byte[] getBuffer();
}
