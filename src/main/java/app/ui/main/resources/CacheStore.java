/*
 * Exposes the identifier of one style resource from R.style as a constant.
 */
package app.ui.main.resources;

import com.velvoro.fengpansqaorcts.R;

public final class CacheStore {
    public static final int styleId = R.style.cache_store;
}
