/*
 * Age-appropriate icon answer; its JSON holds only the icon URL.
 */
package com.sy.gamesdk.basic.common.model.response;

public class SQAgeAppropriateBean extends SQResponseBean {
    public String iconUrl;
}
