package app.storage;

public final class ExtractorHolder {

    /**
     * One shared instance, created when the class is first loaded.
     */
    public static final Extractor INSTANCE = new Extractor();

    public static final class Extractor {}
}
