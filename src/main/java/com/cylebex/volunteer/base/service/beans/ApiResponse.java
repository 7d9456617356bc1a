package com.cylebex.volunteer.base.service.beans;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * Response envelope: code 1 success, 0 failure; on failure errorList holds the details.
 */
public class ApiResponse<T> {
    public int code;

    public String message;

    public T data;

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
     * Each error entry maps JSON keys "100" to "104" onto fields. The field names only count from
     * zero.
     */
    public static class ErrorDetail {
        @SerializedName("100")
        public String zero;
        @SerializedName("101")
        public String one;
        @SerializedName("102")
        public String two;
        @SerializedName("103")
        public String three;
        @SerializedName("104")
        public String four;

        @Override
        public String toString() {
            return "ErrorDetail{" +
                    "zero='" + zero + '\'' +
                    ", one='" + one + '\'' +
                    ", two='" + two + '\'' +
                    ", three='" + three + '\'' +
                    ", four='" + four + '\'' +
                    '}';
        }
    }
}
