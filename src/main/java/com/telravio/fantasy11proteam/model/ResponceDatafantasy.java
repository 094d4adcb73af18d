package com.telravio.fantasy11proteam.model;

import com.google.gson.annotations.SerializedName;

/**
 * The wrapper of every API reply: success is 1 when data holds the result, msg tells why not.
 */
public class ResponceDatafantasy {

    @SerializedName("success")
    private int success;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private Object data;

    public int getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
