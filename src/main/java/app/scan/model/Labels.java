/*
 * Exposes four label strings through separate getters, in fixed order.
 */
package app.scan.model;

public interface Labels {
    String getFirstLabel();
    String getSecondLabel();
    String getThirdLabel();
    String getFourthLabel();
}
