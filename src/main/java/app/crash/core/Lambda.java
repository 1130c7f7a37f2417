/*
 * Holds a record of twenty-one numbered fields (tags 0 to 20) that readFrom fills from an
 * HttpRequest and writeTo sends to a Writer under the same tag numbers. Static prototype objects
 * are built once in the static block and passed to readValue and readObject as the type templates
 * for maps, lists and nested objects. Only tags 0 to 2 are read with a true final argument. On
 * writing, null reference fields are left out, while name, timestamp, category, cost and live are
 * always written.
 */
package app.crash.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Lambda extends KeyFilter {

    /**
     * Shared by every instance and never replaced after the static block, so each read uses the
     * same template objects.
     */
    public static Map<String, String> cacheExtras;
    public static AttrIds cacheAttrIds;
    public static Item cacheItem;
    public static ArrayList<Item> cacheItems;
    public static ArrayList<Item> cacheMoreItems;
    public static ArrayList<Intrinsics> cacheIntrinsicsList;
    public static Map<String, String> cacheProperties;
    public static Map<String, String> cacheParams;
    /**
     * Strings start as "", reference fields as null and live as true until readFrom assigns each
     * of them.
     */
    public String name = "";
    public long timestamp = 0L;
    public String category = "";
    public String title = "";
    public String data = "";
    public String key = "";
    public String host = "";
    public Map<String, String> extras = null;
    public String label = "";
    public AttrIds attrIds = null;
    public int cost = 0;
    public String extraInfo = "";
    public String comment = "";
    public Item item = null;
    public ArrayList<Item> items = null;
    public ArrayList<Item> moreItems = null;
    public ArrayList<Intrinsics> intrinsicsList = null;
    public Map<String, String> properties = null;
    public Map<String, String> params = null;
    public String remark = "";
    public boolean live = true;

    // Prototype instances that tell the reader which types to build
    static {
        // The single "" to "" entry gives the template a String key and a String value.
        cacheExtras = new HashMap<String, String>();
        cacheExtras.put("", "");

        cacheAttrIds = new AttrIds();

        cacheItem = new Item();

        cacheItems = new ArrayList<Item>();
        // Each list template holds exactly one element, showing the element type to build for that
        // list.
        Item _item = new Item();
        cacheItems.add(_item);

        cacheMoreItems = new ArrayList<Item>();
        _item = new Item();
        cacheMoreItems.add(_item);

        cacheIntrinsicsList = new ArrayList<Intrinsics>();
        Intrinsics _intrinsics = new Intrinsics();
        cacheIntrinsicsList.add(_intrinsics);

        cacheProperties = new HashMap<String, String>();
        cacheProperties.put("", "");

        cacheParams = new HashMap<String, String>();
        cacheParams.put("", "");
    }

    @Override
    public final void readFrom(HttpRequest request) {
        name = request.readString(0, true);
        timestamp = request.readLong(timestamp, 1, true);
        category = request.readString(2, true);
        title = request.readString(3, false);
        data = request.readString(4, false);
        key = request.readString(5, false);
        host = request.readString(6, false);
        // The raw cast is unchecked for the map's contents; it throws ClassCastException only if
        // the returned object is not a Map at all.
        extras = (Map) request.readValue(cacheExtras, 7, false);
        label = request.readString(8, false);
        attrIds = (AttrIds) request.readObject(cacheAttrIds, 9, false);
        cost = request.readInt(cost, 10, false);
        extraInfo = request.readString(11, false);
        comment = request.readString(12, false);
        item = (Item) request.readObject(cacheItem, 13, false);
        // The three lists use separate templates, cacheItems and cacheMoreItems, even though both
        // hold Item.
        items = (ArrayList) request.readValue(cacheItems, 14, false);
        moreItems = (ArrayList) request.readValue(cacheMoreItems, 15, false);
        intrinsicsList = (ArrayList) request.readValue(cacheIntrinsicsList, 16, false);
        properties = (Map) request.readValue(cacheProperties, 17, false);
        params = (Map) request.readValue(cacheParams, 18, false);
        remark = request.readString(19, false);
        live = request.readBoolean(20, false);
    }

    @Override
    public final void writeTo(Writer writer) {
        // Tags 0 to 2 are written with no null check, unlike the optional reference fields below.
        writer.writeString(name, 0);
        writer.writeLong(timestamp, 1);
        writer.writeString(category, 2);
        // A null reference field produces no entry for its tag, so the output can skip tag
        // numbers.
        if (title != null)
            writer.writeString(title, 3);
        if (data != null)
            writer.writeString(data, 4);
        if (key != null)
            writer.writeString(key, 5);
        if (host != null)
            writer.writeString(host, 6);
        if (extras != null)
            writer.writeMap(extras, 7);
        if (label != null)
            writer.writeString(label, 8);
        if (attrIds != null)
            writer.writeObject(attrIds, 9);
        // Primitive fields are always written, so a cost of 0 still appears under tag 10.
        writer.writeInt(cost, 10);
        if (extraInfo != null)
            writer.writeString(extraInfo, 11);
        if (comment != null)
            writer.writeString(comment, 12);
        if (item != null)
            writer.writeObject(item, 13);
        if (items != null)
            writer.writeList(items, 14);
        if (moreItems != null)
            writer.writeList(moreItems, 15);
        if (intrinsicsList != null)
            writer.writeList(intrinsicsList, 16);
        if (properties != null)
            writer.writeMap(properties, 17);
        if (params != null)
            writer.writeMap(params, 18);
        if (remark != null)
            writer.writeString(remark, 19);
        // live is written last under tag 20, in the same place it holds in readFrom.
        writer.writeBoolean(live, 20);
    }
}
