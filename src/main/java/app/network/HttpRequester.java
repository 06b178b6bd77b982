/*
 * Contract for sending one HTTP request and returning the response body as bytes, failing with
 * HttpException.
 */
package app.network;

import java.util.Map;

import org.json.JSONObject;

public interface HttpRequester {
    byte[] send(byte method, String url, JSONObject body, Map<String, String> headers, byte bodyType, boolean async, int timeout) throws HttpException;
}
