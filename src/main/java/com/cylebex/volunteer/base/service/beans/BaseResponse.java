/*
 * Response envelope with public code, errorList, message and success fields, plus a toString that
 * prints them as JSON-like text. String fields are wrapped in quotes even when null, so a missing
 * code prints as "code":"null", and errorList is rendered through Arrays.toString.
 */
package com.cylebex.volunteer.base.service.beans;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class BaseResponse{
        public String code;

        public ErrorDetail[] errorList;



        public String message;

        public String success;

    @Override
    public String toString() {
        return "{" +
                "\"code\":\"" + code + '\"' +
                ",\"errorList\":" + Arrays.toString(errorList) +
                ",\"message\":\"" + message + '\"' +
                ",\"success\":\"" + success + '\"' +
                '}';
    }




    public static class ErrorDetail{



        /**
         * Maps the JSON keys "100" through "104" onto these five fields; Gson skips any other key
         * in an error entry.
         */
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
