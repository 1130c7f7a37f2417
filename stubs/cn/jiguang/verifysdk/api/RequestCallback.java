/* Stand-in for the one-click login SDK's result callback (outside code, not served). */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
