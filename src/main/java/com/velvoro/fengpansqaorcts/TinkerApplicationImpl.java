/*
 * Application entry point that hands startup to the Tinker loader, naming the loader class and the
 * application-like class that Tinker instantiates.
 */
package com.velvoro.fengpansqaorcts;

import com.tencent.tinker.loader.app.TinkerApplication;

import androidx.annotation.Keep;

@Keep
public final class TinkerApplicationImpl extends TinkerApplication {
    public TinkerApplicationImpl() {
        super(15, "com.velvoro.fengpansqaorcts.TinkerApplicationLikeImpl",
                "com.tencent.tinker.loader.TinkerLoader", false, false);
    }
}
