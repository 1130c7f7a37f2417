/*
 * Maps package names to a category tag and each tag to the name of a string resource, so a caller
 * can get the resource name for an app's category. init builds both maps from a JSON literal and
 * must run before getCategory can return anything. Both methods lock pkgCategory, so a lookup
 * never sees that map while it is being cleared and refilled. categoryNames is built once and
 * kept, while pkgCategory is rebuilt on every init call.
 */
package app.cache.scan;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppCategoryTable {

    // package name -> category tag
    public static HashMap<String, String> pkgCategory = new HashMap<String, String>();

    // category tag -> string resource name
    public static HashMap<String, String> categoryNames = null;

    /**
     * Two-step lookup, package to tag and then tag to resource name, returning null for an unknown
     * package, before init, or for a tag with no resource name. For example, a package listed
     * under p1 gets tag p1, but categoryNames has no p1 key, so the result is null; a package
     * listed under a1 gets str_res_alis_advice_no_audio.
     */
    public static String getCategory(String pkgName) {
        synchronized (pkgCategory) {
            String categoryName = null;
            String tag = pkgCategory.get(pkgName);
            if (!TextUtils.isEmpty(tag) && categoryNames != null) {
                categoryName = categoryNames.get(tag);
            }
            return categoryName;
        }
    }

    public static void init(Context context) {
        synchronized (pkgCategory) {
            // Resource names are added only on the first call; later calls keep the existing map.
            if (categoryNames == null) {
                categoryNames = new HashMap<String, String>();
                categoryNames.put("a1", "str_res_alis_advice_no_audio");
                categoryNames.put("b1", "str_res_alis_advice_no_book");
                categoryNames.put("c1", "str_res_alis_rubbish_clean_advice_no_chatlog");
                categoryNames.put("d1", "str_res_alis_advice_no_document");
                categoryNames.put("v1", "str_res_alis_advice_no_video");
            }
            // Cleared so each call rebuilds the table from the literal instead of adding to old
            // entries.
            pkgCategory.clear();
            // Each key is a tag and each value is an array of package names in that category.
            String pkgJsonStr = "{\"p1\":[\"com.instagram.android\",\"com.picsart.studio\",\"com.sonyericsson.album\",\"cn.jingling.motu.photowonder\",\"com.mt.mtxx.mtxx\",\"com.cyworld.camera\",\"vStudio.Android.Camera360\",\"com.aviary.android.feather\",\"jp.naver.linecamera.android\",\"com.wantu.activity\",\"com.roidapp.photogrid\",\"com.iudesk.android.photo.editor\",\"com.yahoo.mobile.client.android.flickr\",\"com.kth.PuddingCamera\",\"com.niksoftware.snapseed\",\"com.instamag.activity\",\"ymst.android.fxcamera\",\"com.mobli\",\"cn.ibuka.hw.ui\",\"cn.ibuka.manga.ui\",\"com.meitu.meiyancamera\",\"com.miui.gallery\",\"com.mt.mttt\"],"
                    + "\"a1\":[\"com.sds.android.ttpod\",\"com.soundcloud.android\",\"com.iloen.melon\",\"com.clearchannel.iheartradio.controller\",\"mp3.zing.vn\",\"cn.kuwo.player\",\"com.pandora.android\",\"com.kugou.android\",\"com.slacker.radio\",\"ht.nct\",\"com.duomi.android\",\"com.changba\",\"com.shoujiduoduo.ringtone\",\"com.miui.player\",\"com.android.mediacenter\",\"com.ting.mp3.android\",\"com.tencent.qqmusic\",\"com.ximalaya.ting.android\",\"fm.xiami.main\",\"com.youba.ringtones\"],"
                    + "\"v1\":[\"com.funshion.video.mobile\",\"tv.pps.mobile\",\"com.qvod.player\",\"org.videolan.vlc.betav7neon\",\"com.google.android.youtube\",\"com.clov4r.android.nil\",\"com.qianxun.yingshi2\",\"me.abitno.vplayer.t\",\"com.cgv.android.movieapp\",\"tv.pps.tpad\",\"com.megogo.application\",\"com.tencent.qqlive\",\"com.baidu.video\",\"com.storm.smart\",\"com.youku.phone\",\"com.sohu.sohuvideo\",\"com.pplive.androidphone\",\"com.qiyi.video\",\"com.funshion.video.mobile\"],"
                    + "\"d1\":[\"cn.wps.moffice_eng\",\"cn.wps.moffice_i18n\",\"cn.wps.moffice\"],"
                    + "\"c1\":[\"com.whatsapp\",\"com.twitter.android\",\"com.tencent.mm\",\"jp.naver.line.android\",\"com.facebook.katana\",\"com.viber.voip\",\"flipboard.app\",\"com.sgiggle.production\",\"com.kakao.talk\",\"com.tencent.mobileqq\",\"com.kakao.story\",\"com.joelapenna.foursquared\",\"ru.ok.android\",\"com.google.android.apps.plus\",\"com.snapchat.android\",\"com.sina.weibo\",\"com.immomo.momo\",\"com.xiaomi.channel\",\"im.yixin\",\"com.duowan.mobile\",\"com.snda.youni\",\"cn.com.fetion\",\"com.tencent.WBlog\",\"com.tencent.minihd.qq\"],"
                    + "\"b1\":[\"com.nhn.android.search\",\"org.geometerplus.zlibrary.ui.android\",\"com.chaozh.iReaderFree\",\"com.duokan.reader\",\"com.mybook66\",\"com.anyview\",\"com.netease.pris\",\"com.ireadercity\",\"com.kingreader.framework.google\",\"com.baidu.yuedu\",\"com.shuqi.controller\",\"com.chaozh.iReaderFree15\",\"com.nd.android.pandareader\",\"cn.htjyb.reader\",\"com.iBookStar.activity\"]}";
            if (!TextUtils.isEmpty(pkgJsonStr)) {
                try {
                    JSONObject jsonObj = new JSONObject(pkgJsonStr);
                    JSONArray packages = null;
                    Iterator<String> iterator = jsonObj.keys();
                    // If a package name sits under several tags, the tag iterated last wins; a
                    // repeat inside one array, as in the v1 list, just stores the same tag again.
                    while (iterator.hasNext()) {
                        String tag = iterator.next();
                        packages = jsonObj.getJSONArray(tag);
                        if (packages != null) {
                            for (int i = 0; i < packages.length(); i++) {
                                pkgCategory.put(packages.getString(i).trim(), tag);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
