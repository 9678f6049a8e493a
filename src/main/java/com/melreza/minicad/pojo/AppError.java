/*
 * Carries only a message text for a failed backend call; ApiCallback builds it from JSON or from
 * the HTTP or exception message.
 */
package com.melreza.minicad.pojo;

/**
 * A failed backend call: the backend's error message, or the exception's message when the call
 * itself failed.
 */
public class AppError {

    private String message;

    public AppError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
