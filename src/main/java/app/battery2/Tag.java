/*
 * Empty interface that declares no methods or constants.
 */
package app.battery2;

public interface Tag {}
