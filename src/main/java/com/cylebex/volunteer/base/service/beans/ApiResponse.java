/*
 * Gson fills the public fields straight from each reply, and T fixes the type that data is read
 * into.
 */
package com.cylebex.volunteer.base.service.beans;

import java.util.Arrays;

/**
 * Response envelope: code 1 success, 0 failure; on failure errorList holds the details.
 */
public class ApiResponse<T> {
    public int code;

    public String message;

    public T data;

    /**
     * Null when the reply carries no errorList. Arrays.toString then prints null instead of
     * throwing, so toString also works on success replies.
     */
    public ErrorDetail[] errorList;

    @Override
    public String toString() {
        return "{" +
                "\"code\":" + code +
                ",\"message\":\"" + message + '\"' +
                ",\"data\":" + data +
                ",\"errorList\":" + Arrays.toString(errorList) +
                '}';
    }

    /**
     * The error entry of BaseResponse: JSON keys "100" to "104" onto the fields zero to four.
     */
    public static class ErrorDetail extends BaseResponse.ErrorDetail {
    }
}
