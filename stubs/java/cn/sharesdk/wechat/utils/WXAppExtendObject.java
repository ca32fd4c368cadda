// Stand-in for cn.sharesdk.wechat.utils.WXAppExtendObject (ShareSDK's WeChat app-extend media
// object, not served here): the extra info an app message carries.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
