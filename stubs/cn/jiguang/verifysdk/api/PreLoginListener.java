/* Stand-in for the one-click login SDK's pre-login listener (outside code, not served). */
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
