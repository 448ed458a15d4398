package com.sy.sdk.chinese;

import android.graphics.BitmapFactory;

import com.velnorix.share.IShareInfo;
import com.velnorix.share.ShareImageInfo;
import com.velnorix.share.ShareMessage;
import com.velnorix.share.ShareWebInfo;
import com.sqwan.msdk.api.SQAppConfig;
import com.sy.gamesdk.basic.common.model.request.SQRoleInfo;
import com.sy.gamesdk.basic.common.model.request.SQShareInfo;
import com.sy.gamesdk.basic.common.model.response.SQAppConfigBean;

import java.util.HashMap;

/**
 * Converts between this layer's request and response models and the underlying SDK's types;
 * package-private helpers only.
 */
class SQChinaConvert {

	/**
	 * 将{@link SQRoleInfo} 转换为 {@link HashMap}<br/>
	 * map的内容包含如下：
	 * <p style="padding-left:20px;">String	      &nbsp;&nbsp;&nbsp;	serverId  &nbsp;&nbsp;&nbsp;   区服Id
	 * <p style="padding-left:20px;">String	      &nbsp;&nbsp;&nbsp;	serverName   &nbsp;&nbsp;&nbsp;区服名
	 * <p style="padding-left:20px;">String	      &nbsp;&nbsp;&nbsp;	roleId   		&nbsp;&nbsp;&nbsp;角色Id
	 * <p style="padding-left:20px;">String	      &nbsp;&nbsp;&nbsp;	roleName   &nbsp;&nbsp;&nbsp;角色名
	 * <p style="padding-left:20px;">String	      &nbsp;&nbsp;&nbsp;	roleLevel   &nbsp;&nbsp;&nbsp;游戏中角色等级
	 * <p style="padding-left:20px;">String	      &nbsp;&nbsp;&nbsp;	partyName   &nbsp;&nbsp;&nbsp;角色所在公会/国家/帮派
	 * <p style="padding-left:20px;">String	      &nbsp;&nbsp;&nbsp;	vipLevel   &nbsp;&nbsp;&nbsp;VIP等级
	 * <p style="padding-left:20px;">String	      &nbsp;&nbsp;&nbsp;	serverTime   &nbsp;&nbsp;&nbsp;服务器当前时间
	 * <p style="padding-left:20px;">String	                  &nbsp;&nbsp;&nbsp;	roleCTime   		&nbsp;&nbsp;&nbsp;角色创建时间
	 * <p style="padding-left:20px;">String	      &nbsp;&nbsp;&nbsp;	roleLevelMTime   &nbsp;&nbsp;&nbsp;角色升级时间
	 * <p style="padding-left:20px;">String	      &nbsp;&nbsp;&nbsp;	balance   &nbsp;&nbsp;&nbsp;角色余额
	 * 
	 * @param roleBean {@link SQRoleInfo}
	 * @return {@link HashMap}
	 */
	static HashMap<String, String> convertRoleInfoToHashMap(SQRoleInfo roleBean) {
		// Eleven entries are put, so the initial capacity of 10 is only a sizing hint; the map
		// still grows.
		HashMap<String, String> map = new HashMap<String, String>(10);
		map.put("serverId", roleBean.serverId);
		map.put("serverName", roleBean.serverName);
		map.put("roleId", roleBean.roleId);
		map.put("roleName", roleBean.roleName);
		// Numeric fields are stringified with String.valueOf, while serverId, roleName, partyName,
		// balance and similar string fields are stored as given and may be null.
		map.put("roleLevel", String.valueOf(roleBean.roleLevel));
		map.put("partyName", roleBean.partyName);
		map.put("vipLevel", String.valueOf(roleBean.vipLevel));
		map.put("serverTime", String.valueOf(roleBean.serverTime));
		map.put("roleCTime", String.valueOf(roleBean.roleCreateTime));
		map.put("roleLevelMTime", String.valueOf(roleBean.roleUpgradeTime));
		// The key is "balance" although the field is userBalance; the key names are what the
		// receiver reads.
		map.put("balance", roleBean.userBalance);
		return map;
	}

	/**
	 * 将{@link SQAppConfig} 转换为 {@link SQAppConfigBean}
	 * 
	 * @param sqAppConfig {@link SQAppConfig}
	 * @return {@link SQAppConfigBean}
	 */
	static SQAppConfigBean convertSQAppConfigToSQAppConfigBean(SQAppConfig sqAppConfig) {
		SQAppConfigBean config = new SQAppConfigBean();
		config.gameId = sqAppConfig.getGameid();
		config.partnerId = sqAppConfig.getPartner();
		config.refer = sqAppConfig.getRefer();
		return config;
	}

	/**
	 * Returns null when either shareType or sharePlatform is not one of the handled values, so
	 * callers must check for null before sharing.
	 */
	static ShareMessage convertSQShareInfoToShareMessage(SQShareInfo shareInfo) {
		IShareInfo info;
		switch (shareInfo.shareType) {
		case 1:
			ShareImageInfo shareImageInfo = new ShareImageInfo();
			// decodeFile returns null if the path cannot be decoded, so the image info can carry a
			// null bitmap.
			shareImageInfo.setBitmap(BitmapFactory.decodeFile(shareInfo.imageLocalPath));
			info = shareImageInfo;
			break;
		case 2:
			ShareWebInfo shareWebInfo = new ShareWebInfo();
			shareWebInfo.setTitle(shareInfo.title);
			shareWebInfo.setDesc(shareInfo.describe);
			shareWebInfo.setPageUrl(shareInfo.url);
			// A missing or unreadable thumbnail file yields a null thumb bitmap, not an error.
			shareWebInfo.setThumbBmp(BitmapFactory.decodeFile(shareInfo.thumbLocalPath));
			info = shareWebInfo;
			break;
		default:
			return null;
		}

		ShareMessage msg = new ShareMessage();
		msg.setShareMessage(info);
		
		// 跳过分享预览页面
		msg.setSkipPreview(true);

		// Maps platform codes 100, 101 and 102 onto modes 1, 2 and 3; for example a sharePlatform
		// of 101 becomes setPlatform(2).
		int shareMode;
		switch (shareInfo.sharePlatform) {
		case 100:
			shareMode = 1;
			break;
		case 101:
			shareMode = 2;
			break;
		case 102:
			shareMode = 3;
			break;
		default:
			return null;
		}

		msg.setPlatform(shareMode);

		return msg;
	}
}
