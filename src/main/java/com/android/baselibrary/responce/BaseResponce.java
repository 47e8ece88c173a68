package com.android.baselibrary.responce;

/**
 * The envelope of every answer: {code, msg, message, data}.
 */
public class BaseResponce<T> {
    public int code;
    public String msg;
    public String message;
    public T data;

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
