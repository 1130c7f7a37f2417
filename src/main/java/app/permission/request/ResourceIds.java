package app.permission.request;

import com.velvoro.fengpansqaorcts.R;

public final class ResourceIds {
    public static final int toastMessage = R.string.toastMessage;
}
