/*
 * Exposes the identifier of one theme attribute from R.attr as a constant.
 */
package app.ui.main.resources;

import com.velvoro.fengpansqaorcts.R;

public final class AttrIds {

    public static final int attrId = R.attr.attr_id;

}
