package app.list.item;

import android.content.Context;

import app.sdk.core.common.StringDecoder;
import runtime.AppService;
import runtime.support.checks.BindingHelper;
import runtime.support.functions.Invokable;

public final class ActionItem {
	public ActionItem(String title, int iconRes, int backgroundRes, String subtitle, Invokable<? super Context, String> textProvider, Invokable<? super Context, AppService> action) {

		BindingHelper.checkNotNull(title, StringDecoder.decode(""));
		BindingHelper.checkNotNull(subtitle, StringDecoder.decode(""));
		BindingHelper.checkNotNull(textProvider, StringDecoder.decode(""));
		BindingHelper.checkNotNull(action, StringDecoder.decode(""));

		this.title = title;
		this.iconRes = iconRes;
		this.backgroundRes = backgroundRes;
		this.subtitle = subtitle;
		this.textProvider = (Invokable<Context, String>) textProvider;
		this.action = (Invokable<Context, AppService>) action;
	}

	@Override
	public boolean equals(Object other) {
		
		if (this == other) {
			return true;
		}
		
		if (!(other instanceof ActionItem)) {
			return false;
		}

		ActionItem o = (ActionItem) other;

		if (!BindingHelper.areEqual(title, o.title)) {
			return false;
		}
		if (iconRes != o.iconRes) {
			return false;
		}
		if (backgroundRes != o.backgroundRes) {
			return false;
		}

		if (!BindingHelper.areEqual(subtitle, o.subtitle)) {
			return false;
		}

		if (!BindingHelper.areEqual(textProvider, o.textProvider)) {
			return false;
		}

		if (!BindingHelper.areEqual(action, o.action)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = title.hashCode();
		result = (31 * result) + iconRes;
		result = (31 * result) + backgroundRes;
		result = (31 * result) + subtitle.hashCode();
		result = (31 * result) + textProvider.hashCode();
		result = (31 * result) + action.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return StringDecoder.decode("") + title + StringDecoder.decode("") + iconRes + StringDecoder.decode("") + backgroundRes + StringDecoder.decode("")
				+ subtitle + StringDecoder.decode("") + textProvider + StringDecoder.decode("")
				+ action + ")";
	}

	public final Invokable<Context, String> getTextProvider() {
		return textProvider;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final Invokable<Context, AppService> getAction() {
		return action;
	}

	public final int getBackgroundRes() {
		return backgroundRes;
	}

	public final int getIconRes() {
		return iconRes;
	}

	public final Invokable<Context, String> textProvider;
	public final String subtitle;
	public final Invokable<Context, AppService> action;
	public final int backgroundRes;
	public final int iconRes;
	public final String title;
}
