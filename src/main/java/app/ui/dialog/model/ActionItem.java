/*
 * Mutable list-item model holding a title, subtitle, icon, start and end times, a nullable ratio,
 * an enabled flag and a settable type code, which it exposes through ApkUtils. The title starts
 * empty and its setter rejects null, while the other setters store their values as given.
 */
package app.ui.dialog.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

public final class ActionItem implements ApkUtils {
    public long endTime;
    public boolean enabled;
    public Drawable icon;
    public Float ratio;
    public long startTime;
    public String subtitle;
    public int type;
    /**
     * Starts empty rather than null, so getTitle returns a string even before setTitle is called.
     */
    public String title = "";

    @Override
    public String toString() {
        // Fields appear in this order: title, startTime, icon, subtitle, endTime, ratio, enabled
        // and type, and the text ends with a closing parenthesis.
        return StringDecoder.decode("") + this.title + StringDecoder.decode("") + this.startTime + StringDecoder.decode("") + this.icon + StringDecoder.decode("") + this.subtitle + StringDecoder.decode("") + this.endTime + StringDecoder.decode("") + this.ratio + StringDecoder.decode("") + this.enabled + StringDecoder.decode("") + this.type + ")";
    }

    public final Float getRatio() {
        return this.ratio;
    }

    public final void setRatio(Float f) {
        this.ratio = f;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        // A null argument makes Intrinsics throw before the field is changed.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        this.title = str;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    /**
     * Returns whatever setType last stored, which is 0 by default.
     */
    @Override
    public int getType() {
        return this.type;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long j) {
        this.endTime = j;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long j) {
        this.startTime = j;
    }
}
