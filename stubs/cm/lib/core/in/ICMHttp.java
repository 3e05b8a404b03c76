// Stand-in for the maker's SDK (cm.lib): HTTP client.
package cm.lib.core.in;

import java.util.Map;

public interface ICMHttp extends ICMObj {
    /** POSTs params form-urlencoded (UTF-8) with the given headers (may be null) and waits for the answer. */
    ICMHttpResult requestToBufferByPostSync(String url, Map<String, String> params, Map<String, String> headers);
}
