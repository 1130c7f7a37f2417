/*
 * Pairs a TypedScanResult with a Bundle of extras as a value object. Equality and hashing combine
 * both fields null-safely. The result contributes only its type, which is the same key
 * TypedScanResult itself uses.
 */
package app.cache5;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class SingleScanFinishData {
    public Bundle extras;
    public TypedScanResult typedScanResult;

    public SingleScanFinishData(TypedScanResult typedScanResult, Bundle extras) {
        this.typedScanResult = typedScanResult;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if(this == other) {
            result = true;
        }
        else if(!(other instanceof SingleScanFinishData)) {
            result = false;
        }
        else if(!Intrinsics.areEqual(this.typedScanResult, ((SingleScanFinishData)other).typedScanResult)) {
            result = false;
        }
        else {
            // Intrinsics.areEqual is a null-safe equals, so two null extras count as equal.
            result = Intrinsics.areEqual(this.extras, ((SingleScanFinishData)other).extras) ? true : false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Using the raw type matches TypedScanResult.hashCode, so equal objects hash alike; for
        // example, type 109 with null extras gives 109 * 31 + 0 = 3379.
        int typeHash = this.typedScanResult == null ? 0 : this.typedScanResult.type;
        return typeHash * 31 + (this.extras == null ? 0 : this.extras.hashCode());
    }

    @Override
    public String toString() {
        return "SingleScanFinishData(typedScanResult=" + this.typedScanResult + ", extras=" + this.extras + ')';
    }
}
