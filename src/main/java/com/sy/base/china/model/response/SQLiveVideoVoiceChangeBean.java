/*
 * Live video voice answer; its JSON text holds only voiceEnable.
 */
package com.sy.base.china.model.response;

import com.sy.gamesdk.basic.common.model.response.SQResponseBean;

public class SQLiveVideoVoiceChangeBean extends SQResponseBean {
    public boolean voiceEnable;
}
