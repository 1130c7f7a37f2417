// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), a vendor service that can't be had:
// only the members the app calls.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
