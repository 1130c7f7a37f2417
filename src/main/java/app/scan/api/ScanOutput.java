/*
 * Names the scan output contract as a DataLookup and adds no members.
 */
package app.scan.api;

public interface ScanOutput extends app.cache.impl.DataLookup {}
