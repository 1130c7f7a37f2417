/*
 * Units that the ScanConfig builder setters convert sizes from.
 */
package app.scan.model;

public enum SizeUnit{
    BYTE,
    KB,
    MB,
    GB;
}
