/*
 * Shows toasts, with extra handling on API 24 and 25. On API 25 the text goes into an ActionType
 * runnable that runs on the main thread. That runnable reuses one shared static Toast and uses
 * reflection to replace the toast's inner handler with an ActionItem, which catches exceptions
 * thrown while messages are handled. Other API levels call Toast.makeText directly. The reflected
 * Field objects are looked up once and cached behind the hooked flag.
 */
package app.fileopener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.sdk.core.common.StringDecoder;

import java.lang.reflect.Field;

public class Lambda {

    /**
     * Cached reflective handle, filled in by the first successful hook call.
     */
    public static Field mHandlerField;
    /**
     * The one toast reused by every ActionType run: it is created on first use, and later runs
     * only change its text and duration.
     */
    public static Toast toast;
    public static Field mTnField;
    public static final String tnFieldName;
    public static final String handlerFieldName;
    /**
     * Set only after both fields are found and made accessible, so a failed lookup is tried again
     * on the next hook call.
     */
    public static boolean hooked;

    static {
        StringDecoder.decode("");
        tnFieldName = StringDecoder.decode("");
        handlerFieldName = StringDecoder.decode("");
        hooked = false;
    }

    public static void kind(Toast target) {
        hook(target);
    }

    public static Toast getToast() {
        return toast;
    }

    public static int dp2px(Context context, float dp) {
        return level4(context, dp);
    }

    public static boolean isApiSupported() {
        int i = Build.VERSION.SDK_INT;
        // Reflection is attempted only on these two levels; on any other level, hook does nothing.
        return i == 25 || i == 24;
    }

    // Replaces the toast's internal handler with one that swallows exceptions.
    public static void hook(Toast target) {
        if (isApiSupported()) {
            // Any reflection failure is ignored, and the toast keeps its current handler.
            try {
                if (!hooked) {
                    // The name in tnFieldName is looked up on Toast, and then handlerFieldName is
                    // looked up on that field's declared type.
                    mTnField = Toast.class.getDeclaredField(tnFieldName);
                    mTnField.setAccessible(true);
                    mHandlerField = mTnField.getType().getDeclaredField(handlerFieldName);
                    mHandlerField.setAccessible(true);
                    hooked = true;
                }
                // Wraps whatever handler is stored at this moment, which may already be an
                // ActionItem from an earlier call.
                Object obj = mTnField.get(target);
                Handler handler = (Handler) mHandlerField.get(obj);
                mHandlerField.set(obj, new ActionItem(handler));
            } catch (Exception unused) {
            }
        }
    }

    public static Toast setToast(Toast newToast) {
        toast = newToast;
        return newToast;
    }

    public static void showResource(Context context, int resId, int duration) {
        attributes(context, context.getResources().getString(resId), duration);
    }

    public static void attributes(Context context, CharSequence charSequence, int duration) {
        // Only API 25 takes the runnable path, so on API 24 this method never reaches hook.
        if (Build.VERSION.SDK_INT == 25) {
            ActionType toastRunnable = new ActionType(context, charSequence, duration);
            // If the Activity is finishing or destroyed, no toast is shown and the message is
            // dropped silently.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(toastRunnable);
                }
            } else {
                // Other contexts post to their main looper, so the runnable runs on the main
                // thread, as it does on the Activity path.
                new Handler(context.getMainLooper()).post(toastRunnable);
            }
        } else {
            Toast.makeText(context, charSequence, duration).show();
        }
    }

    /**
     * Replacement Handler installed by hook: it forwards each message to the original handler and
     * stops exceptions from propagating.
     */
    public static class ActionItem extends Handler {
        public Handler target;

        public ActionItem(Handler handler) {
            this.target = handler;
        }

        @Override
        public void dispatchMessage(Message message) {
            try {
                // Handler.dispatchMessage runs the message's callback if it has one, and otherwise
                // calls handleMessage below; exceptions from either are dropped without output.
                super.dispatchMessage(message);
            } catch (Exception unused) {
            }
        }

        @Override
        public void handleMessage(Message message) {
            try {
                // If the original handler is null, every message becomes a no-op.
                if (this.target != null) {
                    this.target.handleMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int level4(Context context, float f) {
        // Rounds to the nearest integer by adding 0.5 before truncating. Example: 1 dp at density
        // 2.625 gives 3.125, which becomes 3 px.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static class ActionType implements Runnable {
        /**
         * These defaults hold only until a constructor runs, and both constructors overwrite them.
         */
        public int gravity = 81;
        public int xOffset = 0;
        public int yOffset = 0;
        public Context context;
        public CharSequence text;
        public int duration;

        public ActionType(Context context2, CharSequence text, int duration) {
            // The short form passes gravity 81, no x offset and a y offset of 64 dp, converted to
            // pixels using this context's density.
            this(context2, text, duration, 81, 0, dp2px(context2, 64.0f));
        }

        public ActionType(Context context2, CharSequence charSequence, int duration, int gravity, int xOffset2, int yOffset2) {
            this.context = context2;
            this.text = charSequence;
            this.duration = duration;
            this.gravity = gravity;
            this.xOffset = xOffset2;
            this.yOffset = yOffset2;
        }

        @Override
        @SuppressLint("ShowToast")
        public void run() {
            try {
                // The first run creates the shared toast from this context. Later runs keep that
                // toast, along with the context it was made from, and change only its text and
                // duration.
                if (getToast() == null) {
                    setToast(Toast.makeText(this.context, this.text, this.duration));
                } else {
                    getToast().setText(this.text);
                    getToast().setDuration(this.duration);
                }
                // The handler hook is applied again before every show.
                kind(getToast());
                getToast().setGravity(this.gravity, this.xOffset, this.yOffset);
                getToast().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
