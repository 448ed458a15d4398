/*
 * Live radio voice answer; its JSON text holds only voiceEnable.
 */
package com.sy.base.china.model.response;

import com.sy.gamesdk.basic.common.model.response.SQResponseBean;

public class SQLiveRadioVoiceChangeBean extends SQResponseBean {
    public boolean voiceEnable;
}
