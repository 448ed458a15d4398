/*
 * Pay success answer; its JSON holds only the moid field.
 */
package com.sy.gamesdk.basic.common.model.response;

public class SQPayBean extends SQResponseBean {
    public String moid;
}
