package com.cc.aiways.model;

/**
 * Envelope of the login service answers: {"code": int, "message": String, "data": T}.
 */
public class ResultT<T> {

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
