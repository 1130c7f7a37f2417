/*
 * Turns a numeric item code into the name of a string resource, as plain text. Callers use the
 * shared Lookup instance and call getStringKey. A switch picks the name for the code. Any code it
 * does not handle gives back the literal "undefined" instead of failing.
 */
package app.clean.resource;

/**
 * 字符串资源查找工具，用字符串表示资源的名称
 */
public final class ResourceNames {

    /**
     * One shared Lookup for all callers; it keeps no fields, so sharing it needs no
     * synchronization.
     */
    public static final Lookup INSTANCE = new Lookup();

    /**
     * Holds no state; each result depends only on the code argument.
     */
    public static final class Lookup {
        /**
         * 根据条目编号返回对应字符串资源的名称，未知编号返回 "undefined"
         */
        public String getStringKey(int code) {
            // Every branch, including default, assigns key exactly once, so it is always set by
            // the time it is returned.
            String key;
            // Every code from 1001 through 1037 has its own case, so for example 1001 gives
            // "str_res_alis_cache_junk" and 1037 gives "str_res_alis_dim_image". Any other int,
            // such as 0, a negative value or 1038, goes to default.
            switch (code) {
                case 1001: // 缓存垃圾
                    key = "str_res_alis_cache_junk";
                    break;
                case 1002: // 广告垃圾
                    key = "str_res_alis_ad_junk";
                    break;
                case 1003: // apk文件
                    key = "str_res_alis_apk_files";
                    break;
                case 1004: // 运行内存垃圾
                    key = "str_res_alis_memory_junk";
                    break;
                // 1005 and 1027 share one branch, so both codes resolve to the same name,
                // "str_res_alis_more_junk". Changing this key changes the result for both.
                case 1005:
                case 1027:
                    key = "str_res_alis_more_junk";
                    break;
                case 1006: // 大文件
                    key = "str_res_alis_bigfile_junk";
                    break;
                case 1007: // 卸载残余
                    key = "str_res_alis_residual_junk";
                    break;
                case 1008: // 视频垃圾
                    key = "str_res_alis_video";
                    break;
                case 1009: // 音频垃圾
                    key = "str_res_alis_audio";
                    break;
                case 1010: // 下载文件垃圾
                    key = "str_res_alis_download";
                    break;
                case 1011: // 图片表情包垃圾
                    key = "str_res_alis_image_memes_low";
                    break;
                case 1012:
                    key = "str_res_alis_whatsapp";
                    break;
                case 1013:
                    key = "str_res_alis_facebook";
                    break;
                case 1014:
                    key = "str_res_alis_image";
                    break;
                case 1015:
                    key = "str_res_alis_document";
                    break;
                case 1016:
                    key = "str_res_alis_wechat";
                    break;
                case 1017: // qq
                    key = "str_res_alis_qq";
                    break;
                case 1018:
                    key = "str_res_alis_recent_file";
                    break;
                case 1019:
                    key = "str_res_alis_duplicate_file";
                    break;
                case 1020:
                    key = "str_res_alis_other_junk";
                    break;
                case 1021:
                    key = "str_res_alis_system_cache";
                    break;
                case 1022:
                    key = "str_res_alis_can_direct_clean";
                    break;
                case 1023:
                    key = "str_res_alis_apk_junk";
                    break;
                case 1024:
                    key = "str_res_alis_empty_folder";
                    break;
                case 1025:
                    key = "str_res_alis_log";
                    break;
                case 1026:
                    key = "str_res_alis_temp_files";
                    break;
                // 1027 is handled in the shared branch above, so after 1026 the list continues at
                // 1028 with nothing missing.
                case 1028:
                    key = "str_res_alis_cache_file";
                    break;
                case 1029:
                    key = "str_res_alis_system_junk";
                    break;
                case 1030:
                    key = "str_res_alis_line";
                    break;
                case 1031:
                    key = "str_res_alis_kakao_talk";
                    break;
                case 1032:
                    key = "str_res_alis_telegram";
                    break;
                case 1033:
                    key = "str_res_alis_viber";
                    break;
                case 1034:
                    key = "str_res_alis_tiktok";
                    break;
                case 1035:
                    key = "str_res_alis_album";
                    break;
                case 1036:
                    key = "str_res_alis_similar_image";
                    break;
                case 1037:
                    key = "str_res_alis_dim_image";
                    break;
                // The fallback is a non-null literal, so a caller cannot tell an unknown code from
                // a real one except by comparing against "undefined".
                default:
                    key = "undefined";
                    break;
            }
            // The key is returned as is, with no further lookup; turning it into actual resource
            // text is left to the caller.
            return key;
        }

    }

}
