/*
 * Lazy initializer behind ImageScanner.dimScanner: each invocation returns a new
 * SimilarImageFinder, which that lazy creates on first getValue and then reuses for every
 * similar-image grouping.
 */
package app.scan2;

import app.cache6.SimilarImageFinder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimilarImageFinderFactory extends Lambda implements Function0 {
    public static final SimilarImageFinderFactory INSTANCE = new SimilarImageFinderFactory();

    public SimilarImageFinderFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new SimilarImageFinder();
    }
}
