/*
 * Builds a form-encoded string from a map, joining each URL-encoded key and value with '=' and
 * ending every pair with '&', in the map's iteration order.
 */
package app.net.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class QueryStringEncoder {

    /**
     * Converts a Map of parameters into a URL-encoded form body.
     *
     * @param params A Map of parameters.
     * @param paramsEncoding the encoding used when converting parameters into a query string
     * @return A URL-encoded form body.
     */
    public final String encode(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null key or value aborts the whole encoding with IllegalArgumentException; the
                // message has no format specifiers, so it never names the offending entry.
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new IllegalArgumentException(
                            String.format("All keys and values must be non-null.", entry.getKey(), entry.getValue())
                    );
                }

                String.format("%s : %s", entry.getKey(), entry.getValue());

                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                // The separator follows every pair, so the output always ends in '&' unless the
                // map is empty, which yields an empty string; with UTF-8, {"a b":"x&y"} gives
                // "a+b=x%26y&".
                encodedParams.append('&');
            }

            return encodedParams.toString();

        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }
}
