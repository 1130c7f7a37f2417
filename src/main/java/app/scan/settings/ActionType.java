/*
 * Links an action type to the data source supplying its items.
 */
package app.scan.settings;

public interface ActionType {
    AppDataSource getDataSource();
}
