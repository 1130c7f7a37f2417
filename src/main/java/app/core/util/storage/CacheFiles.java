package app.core.util.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.loader.AppSdk;
import app.info.ModuleRecord;

/**
 * The files where the upload tasks keep the events not sent yet, one file per task key: persistEntries
 * adds to it, loadEntries takes everything out (the file is gone afterwards, the caller sends or keeps
 * the entries again).
 */
public final class CacheFiles {
    public static final String DIR = "events";
    public static final String FILE_PREFIX = "queue-";

    private CacheFiles() {
    }

    public static File getQueueFile(Context context, String key) {
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, FILE_PREFIX + (key == null ? "" : key));
    }

    public static synchronized boolean persistEntries(List<ModuleRecord> entries, String key) {
        Context context = AppSdk.getContext();
        if (context == null) {
            return false;
        }
        if (entries == null || entries.isEmpty()) {
            return true;
        }
        File file = getQueueFile(context, key);
        ArrayList<ModuleRecord> all = read(file);
        synchronized (entries) {
            all.addAll(entries);
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(all);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static synchronized List<ModuleRecord> loadEntries(String key) {
        Context context = AppSdk.getContext();
        if (context == null) {
            return new ArrayList<>();
        }
        File file = getQueueFile(context, key);
        ArrayList<ModuleRecord> all = read(file);
        file.delete();
        return all;
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<ModuleRecord> read(File file) {
        ArrayList<ModuleRecord> list = new ArrayList<>();
        if (!file.isFile() || file.length() == 0) {
            return list;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object value = in.readObject();
            if (value instanceof List) {
                list.addAll((List<ModuleRecord>) value);
            }
        } catch (Exception ignored) {
        }
        return list;
    }
}
