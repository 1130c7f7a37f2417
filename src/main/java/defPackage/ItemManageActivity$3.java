package defPackage;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import app.notice.core.feature.adapter.BaseAdapter;

public final class ItemManageActivity$3 implements BaseAdapter.OnItemClickListener {
   @Override
   public void onItemClick(RecyclerView.ViewHolder s, int pos) {
      Intrinsics.checkParameterIsNotNull(s, StringDecoder.decode("Cg4YEAAA"));
   }
}
