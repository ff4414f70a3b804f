// Stand-in for the sharing SDK's "WeChat client is not installed" error; the app matches it by its toString().
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
}
