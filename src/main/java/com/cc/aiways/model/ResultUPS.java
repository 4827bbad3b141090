package com.cc.aiways.model;

/**
 * Envelope of the repair, public, uua and main service answers: {"code": int, "message": String, "data": T}.
 * code 200, 201 or 1 means success; otherwise message is shown.
 */
public class ResultUPS<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
