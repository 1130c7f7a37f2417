/*
 * Holds the immutable data for one actionable list row: a title string, icon and background
 * resource ids, a subtitle, a function that builds display text from a Context, and a function to
 * run with a Context. Equality and hashing cover all six fields, so two items match only when
 * every field matches.
 */
package app.list.item;

import android.content.Context;

import app.sdk.core.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ActionItem {
	/**
	 * Title, subtitle, textProvider and action are checked non-null before any field is assigned,
	 * so a bad argument fails at construction; this is what lets hashCode call hashCode on them
	 * without null guards.
	 */
	public ActionItem(String title, int iconRes, int backgroundRes, String subtitle, Function1<? super Context, String> textProvider, Function1<? super Context, Unit> action) {

		Intrinsics.checkNotNull(title, StringDecoder.decode(""));
		Intrinsics.checkNotNull(subtitle, StringDecoder.decode(""));
		Intrinsics.checkNotNull(textProvider, StringDecoder.decode(""));
		Intrinsics.checkNotNull(action, StringDecoder.decode(""));

		this.title = title;
		this.iconRes = iconRes;
		this.backgroundRes = backgroundRes;
		this.subtitle = subtitle;
		// The unchecked cast holds because a function that accepts any supertype of Context also
		// accepts a Context.
		this.textProvider = (Function1<Context, String>) textProvider;
		this.action = (Function1<Context, Unit>) action;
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

		if (!Intrinsics.areEqual(title, o.title)) {
			return false;
		}
		if (iconRes != o.iconRes) {
			return false;
		}
		if (backgroundRes != o.backgroundRes) {
			return false;
		}

		if (!Intrinsics.areEqual(subtitle, o.subtitle)) {
			return false;
		}

		// Function fields go through Intrinsics.areEqual, a null-safe equals call, so the function
		// objects' own equals decides the match.
		if (!Intrinsics.areEqual(textProvider, o.textProvider)) {
			return false;
		}

		if (!Intrinsics.areEqual(action, o.action)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// A 31-based fold over the same six fields that equals compares, so equal items get equal
		// hashes; int overflow simply wraps. For example, a title hash of 2 and an iconRes of 5
		// give 31*2+5 = 67 after two steps.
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

	public final Function1<Context, String> getTextProvider() {
		return textProvider;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final Function1<Context, Unit> getAction() {
		return action;
	}

	public final int getBackgroundRes() {
		return backgroundRes;
	}

	public final int getIconRes() {
		return iconRes;
	}

	public final Function1<Context, String> textProvider;
	public final String subtitle;
	public final Function1<Context, Unit> action;
	public final int backgroundRes;
	public final int iconRes;
	public final String title;
}
