/*
 * Adapts ViewClickListener to a BackupView: each click's view, position and layout config are
 * passed unchanged to the backup view's O000000o method.
 */
package ad.nativeexpress.callback;

import ad.sdk.base.core.internal.AdDataHolder.AdLayoutConfig;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.nativeexpress.BackupView;

/** 将广告内部点击回调桥接到备用视图被点击事件 */
public class BackupViewClickAdapter implements ViewClickListener {

  public final BackupView backupView;

  public BackupViewClickAdapter(BackupView view) {
    this.backupView = view;
  }

  @Override
  public void onViewClick(View view, int position, AdLayoutConfig config) {
    backupView.O000000o(view, position, config);
  }
}
