package app.clean.scan;

import android.os.Bundle;

import java.util.Objects;

import app.clean.junk.CleanItem;


/**
 * 清理回调
 */
public interface CleanCallback {

    /**
     * 准备返回节点
     */
    void onItemFound(ScanType type, int code, CleanItem fileType);

    /**
     * 出错
     */
    void onError(CleanError failInfo);

    /**
     * 扫描完成
     *
     * @param type      扫描完成的类型
     * @param dolCounts 垃圾在的文件的节点数目
     */
    void onFinish(ScanType type, int dolCounts);

    /**
     * 使用该回调回调完成信息
     *
     * @param type 扫描完成的类型
     * @param path 扫描完成的父垃圾路径
     * @param size 完成后的扫描内容大小
     * @param info 附加信息
     */
    void onDone(ScanType type, String path, long size, Bundle info);

    /**
     * 检测到SDK状态不正确
     */
    void onStatus(ScanType type, SdkStatus status, boolean reInit);

    /**
     * Classes nested in an interface are implicitly public and static, so this is reachable as
     * CleanCallback.Checks.
     */
    final class Checks {

        @SuppressWarnings("unused")
        public static void checkArgs(
                CleanCallback _this, CleanError failInfo) {
            // The callback is checked before failInfo. Each failure throws NullPointerException
            // naming the null argument, "this" or "failInfo".
            Objects.requireNonNull(_this, "this");
            Objects.requireNonNull(failInfo, "failInfo");
        }

    }
}
