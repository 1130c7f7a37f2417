/*
 * Contract for turning clean items into the list to display.
 */
package app.clean.junk.junk;

import java.util.ArrayList;

import app.clean.junk.CleanItem;

public interface Grouper {
    ArrayList<CleanItem> group(ArrayList<CleanItem> items);
}
