/*
 * Mutable holder of language, descId and desc text; toString prints detail as the literal null and
 * leaves out extraFlag.
 */
package app.cache.model;

public class DescItem {
    public String language;
    public String descId;
    public String desc;
    public int extraFlag;

    @Override
    public String toString() {
        return "DescItem{" +
                "language='" + language + '\'' +
                ", descId='" + descId + '\'' +
                ", desc='" + desc + '\'' +
                ", detail='" + null + '\'' +
                '}';
    }
}
