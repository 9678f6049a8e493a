package com.melreza.minicad.pojo;

/**
 * A failed backend call: the backend's error code and message, or -1 and the exception's message
 * when the call itself failed.
 */
public class AppError {

    private int code;
    private String message;

    public AppError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
