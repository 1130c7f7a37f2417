/*
 * Mutable layout settings: width, height, margin, minimum and maximum width, plus a BatteryHealth
 * value held as its animation. It always reports type 6 through ApkUtils. The setters store values
 * as given, without range checks, and each int field is 0 until it is set.
 */
package app.ui.dialog.model;

import app.power.BatteryHealth;

import app.sdk.core.common.StringDecoder;

public final class DialogConfig implements ApkUtils {
    /**
     * Has no default, so it is null until setAnimation is called, and toString then prints null.
     */
    public BatteryHealth animation;
    public int width;
    public int height;
    public int margin;
    public int minWidth;
    public int maxWidth;

    @Override
    public int getType() {
        // This constant does not depend on any field, unlike ActionItem, whose type can be set.
        return 6;
    }

    @Override
    public String toString() {
        // Fields appear in this order: height, minWidth, width, margin, maxWidth and animation.
        return StringDecoder.decode("") + this.height + StringDecoder.decode("") + this.minWidth + StringDecoder.decode("") + this.width + StringDecoder.decode("") + this.margin + StringDecoder.decode("") + this.maxWidth + StringDecoder.decode("") + this.animation + ")";
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int i) {
        this.height = i;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int i) {
        this.width = i;
    }

    public final int getMargin() {
        return this.margin;
    }

    public final void setMargin(int i) {
        this.margin = i;
    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }

    public final void setMaxWidth(int i) {
        this.maxWidth = i;
    }

    public final int getMinWidth() {
        return this.minWidth;
    }

    public final void setMinWidth(int i) {
        this.minWidth = i;
    }

    public final BatteryHealth getAnimation() {
        return this.animation;
    }

    public final void setAnimation(BatteryHealth animationSpec) {
        this.animation = animationSpec;
    }
}
