/*
 * Two ways of handling an error: discard it or recover from it.
 */
package app.logging;

public enum ErrorPolicy {
    OnErrorDiscard,
    OnErrorRecover
}
