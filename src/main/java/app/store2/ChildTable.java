package app.store2;

import java.nio.ByteBuffer;

import u9a1u9bf.u9b0u9a6.u9b0u9beu9b8.u9b0u9beu9b8;

/**
 * Slots run from 4 to 40, and several getters are not in slot order (locale 22, version 20). Keep
 * each slot number when editing.
 */
public final class ChildTable extends u9b0u9beu9b8 {

    public final ChildTable init(final int _i, final ByteBuffer _bb) {
        ডুাদকরাড = _i;
        রাস = _bb;
        return this;
    }

    public final String getId() {
        int o = রাস(4);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final int getCount() {
        int o = রাস(6);
        // Numeric fields fall back to 0 and strings to null when the lookup returns zero.
        return o != 0 ? রাস.getInt(o + ডুাদকরাড) : 0;
    }

    public final String getType() {
        int o = রাস(8);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getTitle() {
        int o = রাস(10);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getOwner() {
        int o = রাস(12);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final int getFlags() {
        int o = রাস(14);
        return o != 0 ? রাস.getInt(o + ডুাদকরাড) : 0;
    }

    public final String getPath() {
        int o = রাস(16);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getUrl() {
        int o = রাস(18);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getLocale() {
        int o = রাস(22);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getVersion() {
        int o = রাস(20);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getDescription() {
        int o = রাস(24);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getAuthor() {
        int o = রাস(28);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getSignature() {
        int o = রাস(26);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getHash() {
        int o = রাস(30);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getSource() {
        int o = রাস(32);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getIcon() {
        int o = রাস(34);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getExtra() {
        int o = রাস(38);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final String getFooter() {
        int o = রাস(36);
        return o != 0 ? ডষ্পদ(o + ডুাদকরাড) : null;
    }

    public final int getSize() {
        int o = রাস(40);
        return o != 0 ? রাস.getInt(o + ডুাদকরাড) : 0;
    }
}
