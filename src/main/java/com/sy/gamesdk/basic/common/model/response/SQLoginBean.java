/*
 * Login answer for the game: user id, user name and token.
 */
package com.sy.gamesdk.basic.common.model.response;

public class SQLoginBean extends SQResponseBean {
    public String userId;
    public String userName;
    public String token;
}
