package com.sy.gamesdk.basic;

import com.sy.gamesdk.basic.china.ISQChinaLogic;
import com.sy.gamesdk.basic.china.ISQChinaPluginLogic;
import com.sy.gamesdk.basic.common.IActivityCallback;
import com.sy.gamesdk.basic.common.ISQCommonLogic;
import com.sy.gamesdk.basic.overseas.ISQOverseasLogic;

/**
 * The business SDK that the game activity hands every call and lifecycle event to.
 */
public interface ISQBusinessSDK extends ISQCommonLogic, ISQChinaLogic, ISQOverseasLogic, ISQChinaPluginLogic, IActivityCallback {
}
