package app.ui.list.model;

import android.content.Intent;

import u987u9bfu9c1u9a6u9b7u9cdu9a1u987u9a6.u9b0u9bf.u9b0u987.u9b0u9a6_2;

import app.sdk.core.common.StringDecoder;

public final class ListEntry {
    public final int type;
    public final String label;
    public final String level21;
    public final Intent intent;

    public ListEntry(int i, String label, String level21, Intent intent) {
        u9b0u9a6_2.উ্রতসষপষ(label, StringDecoder.decode(""));
        u9b0u9a6_2.উ্রতসষপষ(level21, StringDecoder.decode(""));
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
        if (!u9b0u9a6_2.ডুাদকরাড(this.label, listEntry.label)) {
            return false;
        }
        if (!u9b0u9a6_2.ডুাদকরাড(this.level21, listEntry.level21)) {
            return false;
        }
        return u9b0u9a6_2.ডুাদকরাড(this.intent, listEntry.intent);
    }

    @Override
    public int hashCode() {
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
