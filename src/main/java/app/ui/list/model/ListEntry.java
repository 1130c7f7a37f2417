/*
 * Holds one immutable row: a numeric type, a label, a level21 text and an optional Intent.
 * Equality and hashing are value-based over all four fields.
 */
package app.ui.list.model;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

public final class ListEntry {
    public final int type;
    public final String label;
    public final String level21;
    public final Intent intent;

    /**
     * label and level21 must be non-null and are checked here; intent may be null.
     */
    public ListEntry(int i, String label, String level21, Intent intent) {
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(level21, StringDecoder.decode(""));
        this.type = i;
        this.label = label;
        this.level21 = level21;
        this.intent = intent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListEntry)) {
            return false;
        }
        ListEntry listEntry = (ListEntry) obj;
        if (this.type != listEntry.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, listEntry.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.level21, listEntry.level21)) {
            return false;
        }
        // Intrinsics.areEqual treats two null intents as equal and otherwise defers to the
        // Intent's own equals.
        return Intrinsics.areEqual(this.intent, listEntry.intent);
    }

    @Override
    public int hashCode() {
        // Folds the fields together with the multiplier 31, wrapping on int overflow. For example,
        // type 2, label hash 5, level21 hash 7 and no intent give ((2*31+5)*31+7)*31 + 0 = 64604.
        int i = ((((this.type * 31) + this.label.hashCode()) * 31) + this.level21.hashCode()) * 31;
        Intent intent = this.intent;
        return i + (intent == null ? 0 : intent.hashCode());
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.type + StringDecoder.decode("") + this.label + StringDecoder.decode("") + this.level21 + StringDecoder.decode("") + this.intent + ")";
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLevel21() {
        return this.level21;
    }

    public final int getType() {
        return this.type;
    }

    public final Intent getIntent() {
        return this.intent;
    }

}
