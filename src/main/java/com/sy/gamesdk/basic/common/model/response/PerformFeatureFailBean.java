/*
 * Failed feature answer, giving its type, code and message as JSON.
 */
package com.sy.gamesdk.basic.common.model.response;

public class PerformFeatureFailBean extends SQResponseBean {
    public String type;
    public int code;
    public String msg;
}
