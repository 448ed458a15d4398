/*
 * App config answer: game id, partner id and refer, as JSON.
 */
package com.sy.gamesdk.basic.common.model.response;

public class SQAppConfigBean extends SQResponseBean {
    public String gameId;
    public String partnerId;
    public String refer;
}
