/*
 * Checked exception that pairs an HTTP response code with a message or a wrapped cause;
 * getResponseCode returns the stored code.
 */
package app.network;

public class HttpException extends Exception {
    public int mResponseCode;

    public HttpException(int responseCode, String message) {
        super(message);
        this.mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return this.mResponseCode;
    }

    public HttpException(int responseCode, Throwable cause) {
        super(cause);
        this.mResponseCode = responseCode;
    }
}
