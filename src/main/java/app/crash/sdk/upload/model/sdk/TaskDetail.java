package app.crash.sdk.upload.model.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of an upload task's detail maps (TaskInfo.subTasks, TaskInfo.detailMap), parcelled with the task.
 * Nothing reads a member of it, so it carries none.
 */
public class TaskDetail implements Parcelable {

    public static final Creator<TaskDetail> CREATOR = new Creator<TaskDetail>() {
        @Override
        public TaskDetail createFromParcel(Parcel in) {
            return new TaskDetail();
        }

        @Override
        public TaskDetail[] newArray(int size) {
            return new TaskDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
