/*
 * Common contract for models that report an integer type code.
 */
package app.ui.dialog.model;

public interface ApkUtils {
    int getType();
}
