package app.ui.main.resources;

public final class AttrIds {

    public static final int attrId = R.attr.attr_id;

}
