/*
 * Generic failure answer, a code and a message serialized as JSON.
 */
package com.sy.gamesdk.basic.common.model.response;

public class SQFailBean extends SQResponseBean {
    public int code;
    public String msg;
}
