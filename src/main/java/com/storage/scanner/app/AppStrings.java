package com.storage.scanner.app;

import com.velvoro.fengpansqaorcts.R;

public final class AppStrings {
    public static final int scanningApk = R.string.scanningApk;
    public static final int scanningAudio = R.string.scanningAudio;
    public static final int scanningDocuments = R.string.scanningDocuments;
    public static final int scanningDownloads = R.string.scanningDownloads;
    public static final int scanningImages = R.string.scanningImages;
}
