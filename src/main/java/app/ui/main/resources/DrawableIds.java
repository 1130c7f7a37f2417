/*
 * Holds int resource identifiers copied from the app's R class so other code can refer to them
 * through one class. Fields down to level18 are all R.drawable values; from actionViewId on, most
 * are R.id view identifiers, with a few R.drawable values mixed in. Several names appear in
 * near-identical pairs that point at separate R.id entries, so the field used must match the id
 * given in the layout.
 */
package app.ui.main.resources;

import com.velvoro.fengpansqaorcts.R;

public final class DrawableIds {

    public static final int drawableId01 = R.drawable.drawable_id_01;

    /**
     * Taken from R.drawable, like every field down to level18, so despite its name it refers to an
     * image resource and not to a style.
     */
    public static final int styleValue024 = R.drawable.style_value_024;

    public static final int drawableId03 = R.drawable.drawable_id_03;

    public static final int drawableId04 = R.drawable.drawable_id_04;

    public static final int drawableId05 = R.drawable.drawable_id_05;

    public static final int drawableId06 = R.drawable.drawable_id_06;

    public static final int drawableId07 = R.drawable.drawable_id_07;

    public static final int drawableId08 = R.drawable.drawable_id_08;

    public static final int drawableId09 = R.drawable.drawable_id_09;

    /**
     * level25 and level21 are drawables too; they follow the level naming used in DimenIds and
     * StringIds but refer to different resources.
     */
    public static final int level25 = R.drawable.level_25;

    public static final int drawableId11 = R.drawable.drawable_id_11;

    public static final int styleValue088 = R.drawable.style_value_088;

    public static final int drawableId13 = R.drawable.drawable_id_13;

    public static final int drawableId14 = R.drawable.drawable_id_14;

    public static final int level21 = R.drawable.level_21;

    public static final int drawableId16 = R.drawable.drawable_id_16;

    public static final int drawableId17 = R.drawable.drawable_id_17;

    public static final int drawableId18 = R.drawable.drawable_id_18;

    public static final int drawableId19 = R.drawable.drawable_id_19;

    public static final int drawableId20 = R.drawable.drawable_id_20;

    public static final int drawableId21 = R.drawable.drawable_id_21;

    public static final int drawableId22 = R.drawable.drawable_id_22;

    public static final int drawableId23 = R.drawable.drawable_id_23;

    public static final int drawableId24 = R.drawable.drawable_id_24;

    public static final int drawableId25 = R.drawable.drawable_id_25;

    public static final int drawableId26 = R.drawable.drawable_id_26;

    public static final int drawableId27 = R.drawable.drawable_id_27;

    public static final int drawableId28 = R.drawable.drawable_id_28;

    public static final int drawableId29 = R.drawable.drawable_id_29;

    /**
     * level3 here is R.drawable.level_3; DimenIds.level3 and StringIds.level3 have the same field
     * name but come from R.dimen and R.string, so the three are different resources and using
     * another class's field gives the wrong type of resource.
     */
    public static final int level3 = R.drawable.level_3;

    public static final int drawableId31 = R.drawable.drawable_id_31;

    public static final int level11 = R.drawable.level_11;

    public static final int drawableId33 = R.drawable.drawable_id_33;

    public static final int drawableId34 = R.drawable.drawable_id_34;

    public static final int drawableId35 = R.drawable.drawable_id_35;

    public static final int drawableId36 = R.drawable.drawable_id_36;

    public static final int drawableId37 = R.drawable.drawable_id_37;

    public static final int drawableId38 = R.drawable.drawable_id_38;

    public static final int level8 = R.drawable.level_8;

    public static final int drawableId40 = R.drawable.drawable_id_40;

    public static final int styleValue323 = R.drawable.style_value_323;

    public static final int drawableId42 = R.drawable.drawable_id_42;

    public static final int drawableId43 = R.drawable.drawable_id_43;

    public static final int drawableId44 = R.drawable.drawable_id_44;

    public static final int level4 = R.drawable.level_4;

    public static final int level18 = R.drawable.level_18;
    /**
     * From here on most fields are R.id values naming views; passing one to an API that expects a
     * drawable or a string does not give an image or text.
     */
    public static final int actionViewId = R.id.actionViewId;
    /**
     * One of the few R.drawable entries in this second run, along with loadingBackground,
     * radioButton, retryBackground and the four status fields.
     */
    public static final int background = R.drawable.background;
    public static final int cancelButton = R.id.cancelButton;
    public static final int captionId = R.id.captionId;
    public static final int confirmButton = R.id.confirmButton;
    public static final int detailId = R.id.detailId;
    public static final int detailTextId = R.id.detailTextId;
    public static final int dividerId = R.id.dividerId;
    public static final int extraId = R.id.extraId;
    public static final int firstImageId = R.id.firstImageId;
    /**
     * firstRadioId and firstRadio further down are two separate R.id entries, so findViewById with
     * one will not find a view declared with the other; the same holds for secondRadioId and
     * secondRadio, secondImageId and secondImage, and radioGroupId and radioGroup.
     */
    public static final int firstRadioId = R.id.firstRadioId;
    public static final int footerId = R.id.footerId;
    public static final int frameId = R.id.frameId;
    public static final int goodsNameText = R.id.goodsNameText;
    public static final int guidelineId = R.id.guidelineId;
    public static final int headerId = R.id.headerId;
    public static final int iconId = R.id.iconId;
    public static final int indicatorId = R.id.indicatorId;
    public static final int innerLayoutId = R.id.innerLayoutId;
    public static final int iv_close = R.id.iv_close;
    public static final int labelId = R.id.labelId;
    public static final int likeButton = R.id.likeButton;
    public static final int likeToggle = R.id.likeToggle;
    public static final int linkView = R.id.linkView;
    public static final int loadingBackground = R.drawable.loading_background;
    public static final int placeholderId = R.id.placeholderId;
    public static final int priceText = R.id.priceText;
    public static final int priceValue = R.id.priceValue;
    /**
     * progressBarId, progressId and the later progress are three distinct view ids, each matching
     * only a view declared with that exact id.
     */
    public static final int progressBarId = R.id.progressBarId;
    public static final int progressId = R.id.progressId;
    /**
     * Despite the name this is an R.drawable value, so it refers to an image resource rather than
     * a view.
     */
    public static final int radioButton = R.drawable.radio_button;
    public static final int radioGroupId = R.id.radioGroupId;
    /**
     * recyclerId and recyclerView are separate ids, as are titleId and titleView, and webViewId
     * and web_view.
     */
    public static final int recyclerId = R.id.recyclerId;
    public static final int relativeLayoutId = R.id.relativeLayoutId;
    public static final int retryBackground = R.drawable.retry_background;
    public static final int scrollId = R.id.scrollId;
    public static final int secondImageId = R.id.secondImageId;
    public static final int secondRadioId = R.id.secondRadioId;
    public static final int shareButton = R.id.shareButton;
    public static final int squareId = R.id.squareId;
    /**
     * The status drawables are listed as four, one, three, two; each field maps to the R.drawable
     * entry of the same name whatever this order.
     */
    public static final int statusFour = R.drawable.status_four;
    public static final int statusOne = R.drawable.status_one;
    public static final int statusThree = R.drawable.status_three;
    public static final int statusTwo = R.drawable.status_two;
    public static final int summaryId = R.id.summaryId;
    public static final int thirdImageId = R.id.thirdImageId;
    public static final int titleId = R.id.titleId;
    public static final int titleView = R.id.titleView;
    public static final int trailingId = R.id.trailingId;
    /**
     * tv_original_price and tv_price are separate from priceText and priceValue; each pair names
     * its own views.
     */
    public static final int tv_original_price = R.id.tv_original_price;
    public static final int tv_price = R.id.tv_price;
    public static final int tv_skip = R.id.tv_skip;
    public static final int unusedId = R.id.unusedId;
    public static final int valueId = R.id.valueId;
    public static final int webViewId = R.id.webViewId;
    public static final int web_view = R.id.web_view;
    public static final int buyButton = R.id.buyButton;
    public static final int contentLayout = R.id.contentLayout;
    public static final int firstLabel = R.id.firstLabel;
    public static final int firstRadio = R.id.firstRadio;
    public static final int progress = R.id.progress;
    public static final int radioGroup = R.id.radioGroup;
    public static final int recyclerView = R.id.recyclerView;
    public static final int secondImage = R.id.secondImage;
    public static final int secondLabel = R.id.secondLabel;
    public static final int secondRadio = R.id.secondRadio;
    public static final int statusImage = R.id.statusImage;
}
