// Stand-in for cn.sharesdk.wechat.utils.WXMediaMessage (ShareSDK's WeChat message, not served
// here): a message from WeChat and the media object it carries.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
