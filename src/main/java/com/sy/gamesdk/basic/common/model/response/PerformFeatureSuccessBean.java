/*
 * Feature success answer: its type and the result as one string.
 */
package com.sy.gamesdk.basic.common.model.response;

public class PerformFeatureSuccessBean extends SQResponseBean {
    public String type;
    public String data;
}
