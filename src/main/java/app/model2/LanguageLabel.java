/*
 * Language label text paired with an id that defaults to -1.
 */
package app.model2;

public final class LanguageLabel {
    public long id = -1;
    public String label;

    @Override
    public String toString() {
        return id + ":" + label;
    }
}
