package app.apk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs a downloaded package without the installer's screen (for an app holding INSTALL_PACKAGES), through a
 * PackageInstaller session; and removes a package file.
 */
public final class ApkInstallUtils {

    private ApkInstallUtils() {
    }

    /**
     * Writes the file into a session for the package and commits it; the result goes to the given receiver, or
     * to the app's own "INSTALL_STATUS" broadcast when none is given. Whether the session was committed.
     */
    public static boolean install(Context context, String path, String packageName, IntentSender statusReceiver) {
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        PackageInstaller.Session session = null;
        try {
            PackageInstaller installer = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            params.setAppPackageName(packageName);
            session = installer.openSession(installer.createSession(params));
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = session.openWrite(file.getName(), 0, file.length())) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                session.fsync(out);
            }
            IntentSender receiver = statusReceiver;
            if (receiver == null) {
                Intent status = new Intent(context.getPackageName() + ".INSTALL_STATUS").setPackage(context.getPackageName());
                receiver = PendingIntent.getBroadcast(context, 0, status, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender();
            }
            session.commit(receiver);
            return true;
        } catch (Exception e) {
            if (session != null) {
                session.abandon();
            }
            return false;
        }
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}
