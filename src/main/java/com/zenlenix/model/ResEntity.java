package com.zenlenix.model;

/**
 * The envelope of every backend answer: code "200" for success, message, and the body.
 */
public class ResEntity<T> {
    public String code;
    public String message;
    public T body;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }
}
