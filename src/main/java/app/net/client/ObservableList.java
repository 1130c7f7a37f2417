/*
 * Holds a replaceable list of items, starting as an empty ArrayList; setItems stores the caller's
 * list by reference, and getItems returns it cast to List<T>.
 */
package app.net.client;

import java.util.ArrayList;
import java.util.List;

public final class ObservableList<T> {
    public List<? extends T> items = new ArrayList<T>();

    public final void setEnabled(boolean value) {
    }

    public final List<T> getItems() {
        return (List<T>)items;
    }

    public final void setItems(List<? extends T> value) {
        items = value;
    }
}
