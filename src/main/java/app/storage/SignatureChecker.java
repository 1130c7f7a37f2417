package app.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Process;

import java.io.File;
import java.security.MessageDigest;

/**
 * 签名校验工具（异步计算签名和 apk 摘要）
 */
public class SignatureChecker {


    public static int cachedVersionCode;

    public static String signatureDigest;

    public static String apkDigest;

    public static long lastCheckTime;

    /**
     * Always refreshes cachedVersionCode. It then starts at most one background digest computation
     * per 20 minutes, until both digests are set. The method is synchronized so concurrent callers
     * cannot both pass the time check.
     */
    public static synchronized void check(Context ctx, PackageInfo packageInfo) {
        try {
            if (packageInfo == null) {
                 packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            }
            cachedVersionCode = packageInfo.versionCode;

            // Once both digests exist, nothing is recomputed. Only the version code is updated.
            if (apkDigest != null && signatureDigest != null) {
                return;
            }

            // A negative delta, where the clock moved back, counts as expired. The window is 1000
            // * 60 * 20 = 1,200,000 ms.
            long deltaTime = System.currentTimeMillis() - lastCheckTime;
            // 20分钟检查一次
            if (deltaTime < 1000 * 60 * 20 && deltaTime >= 0) {
                return;
            }
            // The time is stamped before the thread starts. A failed computation therefore still
            // waits a full window before it is retried.
            lastCheckTime = System.currentTimeMillis();
            final PackageInfo info = packageInfo;
            new Thread(new Runnable() {

                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    if (info != null) {
                        // 计算签名摘要
                        if (signatureDigest == null && info.signatures != null) {
                            String sig = null;
                            try {
                                MessageDigest mdg = MessageDigest.getInstance("MD5");
                                // All signatures feed one MD5, so the result depends on their
                                // order as well as their bytes.
                                for (Signature signature : info.signatures) {
                                    byte[] signed = signature.toByteArray();
                                    mdg.update(signed);
                                }
                                sig = HexUtils.encode(mdg.digest());
                            } catch (Exception e) {
                            }
                            // Stays null when hashing throws, so a later check can try again.
                            signatureDigest = sig;
                        }
                        // 计算APK摘要
                        if (apkDigest == null && info.applicationInfo != null) {
                            apkDigest = HexUtils.encode(DigestUtils.fileDigest("MD5", new File(info.applicationInfo.publicSourceDir)));
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
        }
    }
}
