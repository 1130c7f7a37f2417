/*
 * Holds one list entry's position, title, subtitle and optional Intent as an immutable value, with
 * equality and hashing over all four fields.
 */
package app.list.item;

import android.content.Intent;

import app.sdk.core.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ItemInfo {
	public ItemInfo(int position, String title, String subtitle, Intent intent) {
		super();

		// Only title and subtitle are checked; intent may be null, which equals and hashCode both
		// allow for.
		Intrinsics.checkNotNull(title, StringDecoder.decode(""));
		Intrinsics.checkNotNull(subtitle, StringDecoder.decode(""));

		this.position = position;
		this.title = title;
		this.subtitle = subtitle;
		this.intent = intent;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ItemInfo)) {
			return false;
		}
		ItemInfo o = (ItemInfo) other;
		if (position != o.position) {
			return false;
		}
		if (!Intrinsics.areEqual(title, o.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(subtitle, o.subtitle)) {
			return false;
		}
		// areEqual treats two null intents as equal and a null intent against a non-null one as
		// unequal.
		if (!Intrinsics.areEqual(intent, o.intent)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = position;
		result = 31 * result + title.hashCode();
		result = 31 * result + subtitle.hashCode();
		// A null intent adds 0. For example, with position 2 the fold starts at 2, then becomes
		// 31*2 plus the title's hash, and so on.
		result = 31 * result + (intent == null ? 0 : intent.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return StringDecoder.decode("")
				+ position
				+ StringDecoder.decode("") + title + StringDecoder.decode("") + subtitle + StringDecoder.decode("")
				+ intent + ")";
	}

	public final String getTitle() {

		return title;
	}

	public final String getSubtitle() {

		return subtitle;
	}

	public final int getPosition() {

		return position;
	}

	public final Intent getIntent() {

		return intent;
	}

	public final int position;
	public final String title;
	public final String subtitle;
	public final Intent intent;
}
