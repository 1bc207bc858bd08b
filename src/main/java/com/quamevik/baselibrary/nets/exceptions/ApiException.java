package com.quamevik.baselibrary.nets.exceptions;

/**
 * A failed request: the envelope's code and msg, and its data as raw JSON text (or null).
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String displayMessage;
    private final String data;

    public ApiException(int code, String displayMessage, String data) {
        super(code + " " + displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public String getData() {
        return data;
    }
}
