/*
 * Shows the outcome of a threat scan: items at or above a level of 8 become the danger list, which
 * is saved as JSON in preferences and shown in a RecyclerView, and an empty or absent result shows
 * the safe-state animation instead. Each row's uninstall button starts an uninstall and adds the
 * package to the shared dangerPackages list. A package-broadcast receiver, registered first in
 * initViews, removes a package only if that list contains it, updating the row, the count text and
 * the saved JSON. Emptying the list or tapping pass opens ResultPageActivity.
 */
package com.dalvevan.cleaner.ui.activitys;

import O00000o.O000O00o.O000000o.O00000Oo.O00000Oo_2;

import com.dalvevan.cleaner.R;
import app.referrer.Strings;
import app.net.receiver.NotifyScheduler;
import app.ui.listeners.VirusResultAnimatorListener;
import app.ui.listeners.VirusResultLoader;
import app.base.activity.BaseActivity;
import app.popup.frequency.PrefsHelper;
import app.popup.frequency.TimeStore;
import app.util.LogUtils;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VirusResultActivity extends BaseActivity {

    /**
     * Restored from saved state with a default of 1, and forwarded to the result page.
     */
    public int resultType;

    public boolean extraFlag;

    /**
     * Raw scan results read from the launch intent; stays null when that extra is absent.
     */
    public ArrayList<O00000Oo_2> dangerApps;

    /**
     * Set by registerUninstallReceiver so onDestroy only unregisters a receiver that was
     * registered.
     */
    public boolean receiverRegistered = false;

    public VirusResultActivity.UninstallReceiver uninstallReceiver;

    /**
     * The same list object is handed to the receiver, so packages added here by uninstall clicks
     * are the ones it reacts to.
     */
    public final List<String> dangerPackages = new ArrayList<>();

    public LottieAnimationView animationView;

    public final Gson serializer = new Gson();

    public VirusResultActivity.DangerAppAdapter adapter;

    /**
     * Set to the list size when shown, then decremented by the receiver once per handled removal.
     */
    public int threatCount = 0;

    public TextView countView;


    /**
     * 启动威胁结果页
     *
     * @param context       上下文对象
     * @param arrayList     扫描到的所有威胁结果
     * @param resultType    结果类型
     * @param extraFlag     附加标志
     */
    public static void startVirusResult(Context context, ArrayList<O00000Oo_2> arrayList, int resultType, boolean extraFlag) {
        // The three extras are read back by initViews and restoreState under the same keys.
        Intent intent = new Intent(context, VirusResultActivity.class);
        intent.putExtra(Strings.decode(""), resultType);
        intent.putExtra(Strings.decode(""), extraFlag);
        intent.putExtra(Strings.decode(""), arrayList);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Registered before any view is built so no broadcast is missed while the list is being
        // set up.
        registerUninstallReceiver();

        dangerApps = (ArrayList<O00000Oo_2>) this.getIntent().getSerializableExtra(Strings.decode(""));

        if (dangerApps == null) {
            showSafeState();
        } else {
            // Keeps the package of each item whose level is at least 8; with levels 9, 8 and 5,
            // two packages are kept.
            List<String> list = new ArrayList<>();
            for (O00000Oo_2 item : dangerApps) {
                if (item.O0000OOo() >= 8) {
                    list.add(item.O00000o());
                }
            }
            PrefsHelper prefs = PrefsHelper.INSTANCE;
            prefs.ensureInitialized();
            // The filtered list is saved even when empty, so stale entries from an earlier scan
            // are replaced.
            prefs.putString(Strings.decode(""), serializer.toJson(list));
            if (list.size() == 0) {
                showSafeState();
            } else {
                ((ViewStub) findViewById(R.id.vs_danger)).inflate();
                showDangerList(list);
            }
        }


    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            // Defaults of 1 and false apply when a saved bundle lacks the keys.
            this.resultType = savedInstanceState.getInt(Strings.decode(""), 1);
            this.extraFlag = savedInstanceState.getBoolean(Strings.decode(""), false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_virus_result;
    }

    @Override
    public void onBackPressed() {
        LogUtils.debug(Strings.decode(""), Strings.decode(""));
        // Cancelling stops the animation and its listener from acting while the screen closes.
        if (animationView != null) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        LogUtils.debug(Strings.decode(""), Strings.decode(""));
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtils.debug(Strings.decode(""), Strings.decode(""));
        super.onDestroy();
        // Unregistering a receiver that was never registered would throw, hence the flag check.
        if (receiverRegistered) {
            unregisterUninstallReceiver();
        }
        if (animationView != null) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
        }
    }

    /**
     * 展示安全状态启动动画
     */
    public final void showSafeState() {
        ViewStub viewStub = findViewById(R.id.vs_safety);
        try {
            // ViewStub.inflate throws once the stub has already been inflated and removed from its
            // parent.
            View view = viewStub.inflate();
            animationView = view.findViewById(R.id.lav_icon);
        } catch (Exception e) {
            e.printStackTrace();
            viewStub.setVisibility(View.VISIBLE);
        }
        // The listener is attached only when an animation view was found, so a failed inflate adds
        // none.
        if (animationView != null) {
            animationView.addAnimatorListener(new VirusResultAnimatorListener(this));
        }
    }

    /**
     * 注册接收卸载广播接收器
     */
    public final void registerUninstallReceiver() {
        uninstallReceiver = new VirusResultActivity.UninstallReceiver(this, this.dangerPackages);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Strings.decode(""));
        // Broadcasts carry the package as data, so the filter needs a data scheme or none would
        // match.
        intentFilter.addDataScheme(Strings.decode(""));
        registerReceiver(uninstallReceiver, intentFilter);
        receiverRegistered = true;
    }

    /**
     * 取消注册卸载广播接收器
     */
    public final void unregisterUninstallReceiver() {
        if (this.uninstallReceiver != null) {
            unregisterReceiver(this.uninstallReceiver);
        }
    }

    /**
     * 展示威胁应用列表
     */
    public final void showDangerList(List<String> packages) {
        countView = findViewById(R.id.tv_count_danger_app);
        RecyclerView rvDangerApp = findViewById(R.id.rv_list_danger_app);
        TextView getPass = findViewById(R.id.tv_pass);

        // Tapping pass leaves the list unresolved and goes straight to the result page.
        getPass.setOnClickListener(view -> openResultPage());

        threatCount = packages.size();

        String countFormat = getString(R.string.threats_detected_count);
        // With three packages the count format receives 3; the receiver later reformats with the
        // decremented value.
        String countTextStr = String.format(countFormat, threatCount);

        countView.setText(countTextStr);

        // 添加数据，更新界面
        adapter = new VirusResultActivity.DangerAppAdapter(this, packages);
        // The adapter keeps the passed list itself, so removePackage edits the same list that was
        // counted.
        rvDangerApp.setAdapter(adapter);
    }

    /******************************************************************************
     *  UI对外交互                                                                 *
     ******************************************************************************/

    /**
     * 打开结果页
     */
    public final void openResultPage() {
        // Records the time in TimeStore and adds a history entry before opening the result page.
        long currentTime = System.currentTimeMillis();
        TimeStore.getInstance().setAppTime(currentTime);
        NotifyScheduler.Instances.getInstance().addToHistory(Strings.decode(""));

        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode(""), Strings.decode(""));
        bundle.putInt(Strings.decode(""), this.resultType);
        bundle.putBoolean(Strings.decode(""), this.extraFlag);
        openActivity(ResultPageActivity.class, bundle);
    }


    /**
     * Reacts to package broadcasts for packages in the shared list, keeping the adapter, count
     * text and saved JSON in step.
     */
    public static final class UninstallReceiver extends BroadcastReceiver {

        public Gson serializer = new Gson();

        public Context context;

        public List<String> packageList;

        public UninstallReceiver(Context context, List<String> packageList) {
            this.context = context;
            this.packageList = packageList;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String str = intent.getDataString();
            // When the data string contains the marker, the first eight characters are dropped,
            // leaving the package name to match.
            if (str.contains(Strings.decode(""))) {
                str = str.substring(8);
            }

            // Without an activity context there is no adapter or view to update.
            if (this.context == null) {
                return;
            }

            if (this.packageList == null) {
                this.packageList = new ArrayList<>();
            }

            // Packages not added by an uninstall click are ignored, even if they were in the
            // danger list.
            if (this.packageList.contains(str)) {
                // 从列表移除已卸载的应用
                ((VirusResultActivity) this.context).adapter.removePackage(str);

                ((VirusResultActivity) this.context).threatCount--;

                // Recomputes the count text from the decremented threatCount, e.g. 3 becomes 2.
                String countFormat = this.context.getString(R.string.threats_detected_count);
                String countTextStr = String.format(countFormat, ((VirusResultActivity) this.context).threatCount);
                ((VirusResultActivity) this.context).countView.setText(countTextStr);

                PrefsHelper prefs = PrefsHelper.INSTANCE;
                prefs.ensureInitialized();
                // Reads the saved JSON back into a list of strings, using the type that
                // VirusResultLoader supplies.
                List<String> list = serializer.fromJson(prefs.getString(Strings.decode(""), ""), new VirusResultLoader(this).getType());
                // Guards against no saved list and against a package already removed by
                // removePackage's own save.
                if (list != null && list.contains(str)) {
                    list.remove(str);
                    PrefsHelper updatePrefs = PrefsHelper.INSTANCE;
                    updatePrefs.ensureInitialized();
                    updatePrefs.putString(Strings.decode(""), serializer.toJson(list));
                }
            }
        }
    }

    /**
     * Binds each package name to a row and removes uninstalled entries from the shared list.
     */
    private class DangerAppAdapter extends RecyclerView.Adapter<DangerAppViewHolder> {

        public Context context;

        public List<String> packages;

        public DangerAppAdapter(Context context, List<String> packages) {
            this.context = context;
            this.packages = packages;
        }

        @Override
        public void onBindViewHolder(DangerAppViewHolder holder, int position) {
            String packageName = this.packages.get(position);
            holder.logoView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_virus_app_logo));
            // App name and package name are joined with no separator.
            holder.nameView.setText(AppUtils.getAppName(packageName) + packageName);
            holder.uninstallButton.setOnClickListener(new VirusResultActivity.UninstallClickListener(packageName));

        }

        @Override
        public DangerAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_virus_danger_app_uninstall, parent, false);
            return new DangerAppViewHolder(inflate);

        }

        /**
         * Removes every matching entry, so duplicates go too; the iterator avoids
         * concurrent-modification errors.
         */
        public void removePackage(String packageName) {
            Iterator<String> iterator = this.packages.iterator();
            while (iterator.hasNext()) {
                String pkg = iterator.next();
                if (packageName.equals(pkg)) {
                    iterator.remove();
                }
            }
            // An empty list ends this screen via the result page instead of showing an empty list.
            if (this.packages.isEmpty()) {
                openResultPage();
            } else {
                this.notifyDataSetChanged();
            }
            // Saves the remaining packages before the receiver runs its own check on the same key.
            PrefsHelper prefs = PrefsHelper.INSTANCE;
            prefs.ensureInitialized();
            prefs.putString(Strings.decode(""), serializer.toJson(this.packages));
        }

        @Override
        public int getItemCount() {
            return this.packages.size();
        }
    }

    /**
     * Holds the three row views looked up once from item_virus_danger_app_uninstall.
     */
    private static class DangerAppViewHolder extends RecyclerView.ViewHolder {

        public ImageView logoView;

        public TextView nameView;

        public TextView uninstallButton;

        public DangerAppViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_app_logo);
            nameView = itemView.findViewById(R.id.tv_app_name);
            uninstallButton = itemView.findViewById(R.id.tv_app_uninstall);
        }

    }

    /**
     * Starts an uninstall for one row's package and marks it for the receiver.
     */
    private class UninstallClickListener implements View.OnClickListener {

        public final String packageName;

        public UninstallClickListener(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public void onClick(View v) {
            AppUtils.uninstallApp(this.packageName);
            // The check stops repeated taps from adding duplicates to the shared list.
            if (!dangerPackages.contains(packageName)) {
                dangerPackages.add(packageName);
            }
        }

    }
}
