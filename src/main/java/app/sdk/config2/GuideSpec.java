/*
 * Describes how a permission guide looks and behaves. Options is a mutable holder with defaults
 * (duration 800, BLUE theme, the default icon, a white background, icon and button shown). build()
 * wraps it in a GuideSpec by reference, so later changes to the Options still show through.
 * GuideSpec reads each value through the static Options accessors. For title, request code, layout
 * and animation, it substitutes an app-wide value when the option is empty or zero.
 */
package app.sdk.config2;

import android.graphics.Color;
import android.text.TextUtils;

import app.core.loader.AppSdk;
import util.res.helper.ResourceUtil;

import com.tbu.lib.permission.ui.PermissionGuideActivity;

import java.util.HashMap;

public class GuideSpec
{
    public static class Options
    {
        /**
         * A duration of zero is returned as is; unlike layout, animation and request code, it gets
         * no fallback.
         */
        public long duration = 800;
        public CharSequence title;
        public Theme theme = Theme.BLUE;
        public int iconResId, backgroundColor;
        /**
         * Zero in layoutId, animationId or requestCode means unset, and GuideSpec then supplies a
         * fallback. As a result, zero itself can never reach a caller for these three.
         */
        public int layoutId;
        public int animationId, requestCode;
        public boolean showIcon, showButton, showCloseButton;
        /**
         * Maps a permission name to the guide screen class for it. A null map or a missing key
         * falls back to PermissionGuideActivity.
         */
        public HashMap<String, Class<? extends GuideActivity>> guideActivities;
        /** The SDK's resource loader over the app's ids, and the debug switch; set once at start. */
        public support.resource.loader.ResourceUtil resourceProvider;
        public boolean debug;

        public Options()
        {
            this.iconResId = DefaultIcons.DEFAULT_ICON;
            this.backgroundColor = Color.WHITE;
            this.showIcon = true;
            this.showButton = true;
        }

        public static int getIconResId(Options options)
        {
            return options.iconResId;
        }
        public static boolean isShowIcon(Options options)
        {
            return options.showIcon;
        }
        /**
         * Returns the raw map type, so getGuideActivity must cast each value back to a
         * GuideActivity class.
         */
        public static HashMap getGuideActivities(Options options)
        {
            return options.guideActivities;
        }
        public static boolean isShowCloseButton(Options options)
        {
            return options.showCloseButton;
        }
        public static int getLayoutId(Options options)
        {
            return options.layoutId;
        }
        public static boolean isShowButton(Options options)
        {
            return options.showButton;
        }
        public static Theme getTheme(Options options)
        {
            return options.theme;
        }
        public static CharSequence getTitle(Options options)
        {
            return options.title;
        }
        public static int getBackgroundColor(Options options)
        {
            return options.backgroundColor;
        }
        public static long getDuration(Options options)
        {
            return options.duration;
        }
        public static int getAnimationId(Options options)
        {
            return options.animationId;
        }
        public static int getRequestCode(Options options)
        {
            return options.requestCode;
        }
        /**
         * Only these two setters return this, so only they can be chained before build().
         */
        public Options setRequestCode(int requestCode)
        {
            this.requestCode = requestCode;
            return this;
        }
        public Options setShowCloseButton(boolean showCloseButton)
        {
            this.showCloseButton = showCloseButton;
            return this;
        }

        public void setResourceProvider(support.resource.loader.ResourceUtil resourceProvider)
        {
            this.resourceProvider = resourceProvider;
        }
        public void setDebug(boolean debug)
        {
            this.debug = debug;
        }

        public GuideSpec build()
        {
            return new GuideSpec(this);
        }
    }

    public enum Theme
    {
        BLUE,
        GREEN,
    }

    public final Options options;

    public GuideSpec(Options options)
    {
        this.options = options;
    }
    public boolean isShowIcon()
    {
        return Options.isShowIcon(options);
    }
    public boolean isShowCloseButton()
    {
        return Options.isShowCloseButton(options);
    }
    public CharSequence getTitle()
    {
        // A null or empty title falls back to AppSdk.getBuildNumber(). For example, a title of ""
        // yields the build number, while "Allow" is returned unchanged.
        return !TextUtils.isEmpty(Options.getTitle(options)) ? Options.getTitle(options) : AppSdk.getBuildNumber();
    }
    public int getBackgroundColor()
    {
        return Options.getBackgroundColor(options);
    }
    public long getDuration()
    {
        return Options.getDuration(options);
    }
    public int getRequestCode()
    {
        // For example, requestCode 0 reads the REQUEST_CODE resource through ResourceUtil with the
        // SDK context, while requestCode 7 returns 7.
        return Options.getRequestCode(options) != 0 ? Options.getRequestCode(options) : ResourceUtil.getResource(AppSdk.getContext(), StringIds.REQUEST_CODE);
    }
    public Theme getTheme()
    {
        return Options.getTheme(options);
    }
    public int getIconResId()
    {
        return Options.getIconResId(options);
    }
    public Class<? extends GuideActivity> getGuideActivity(String permissionName)
    {
        if (Options.getGuideActivities(options) != null) {
            // The unchecked cast is needed because the accessor returns a raw HashMap. An
            // unregistered name yields null, which falls through to the default class.
            Class<? extends GuideActivity> cls = (Class<? extends GuideActivity>)Options.getGuideActivities(options).get(permissionName);
            return cls != null ? cls : PermissionGuideActivity.class;
        }
        return PermissionGuideActivity.class;
    }
    public boolean isShowButton()
    {
        return Options.isShowButton(options);
    }
    public int getLayoutId()
    {
        // A zero layoutId defers to AppSdk.getDefaultLayoutId(), and any other value is used
        // directly.
        return Options.getLayoutId(options) != 0 ? Options.getLayoutId(options) : AppSdk.getDefaultLayoutId();
    }
    public int getAnimationId()
    {
        // Follows the same zero-means-unset rule as getRequestCode, reading the ANIMATION_ID
        // resource through ResourceUtil.
        return Options.getAnimationId(options) != 0 ? Options.getAnimationId(options) : ResourceUtil.getResource(AppSdk.getContext(), StringIds.ANIMATION_ID);
    }
}
