/*
 * One class plays many unrelated callback roles, such as header list, counter, menu, dialog,
 * socket reconnect, reCAPTCHA, overlay, signal and crash-report handlers. The int `type` is fixed
 * at construction, and `payload` holds the state for that role. Each callback casts `payload` to
 * the type it needs, so a method must only be called on an instance built for its role; otherwise
 * it fails with ClassCastException. Only `then(Task)` and `toString` branch on `type`. The other
 * methods rely on the caller having picked the matching instance.
 */
package app.dispatch6;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import appcheck.TokenResult;
import callbacks.MenuModeCallback;
import common.AdsSettings;
import common.ValueHolder;
import crash.CrashController;
import crash.CrashHandler;
import fragment.DialogScreen;
import fragment.Fragments;
import fragment.MenuItemHandler;
import http.HeaderList;
import http.RequestOwner;
import logging.AdLog;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PopupEntry;
import menu.SubmenuPopup;
import overlay.OverlayState;
import recaptcha.RecaptchaState;
import reporting.Reports;
import retry.RetryCounter;
import runnables.EventDispatch;
import runtime.AdsRuntime;
import sdk.ClientInfo;
import settings.AppSettings;
import signals.SignalGenerator;
import signals.WebViewResult;
import socket.ConnectionManager;
import socket.ReconnectCallback;
import socket.ReconnectTask;
import support.AnalyticsTask;
import support.ItemProvider;
import tasks.ResultSink;
import text.TextViewHelper;
import util.LogUtil;
import widget.HoverListener;
import widget.ItemClickListener;

import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzfua;
import com.google.android.gms.internal.ads.zzfub;
import com.google.android.gms.internal.ads.zzgdj;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.google.firebase.auth.internal.zzbu;

import io.socket.client.SocketIOException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class TaggedHandler implements Counter, Continuation, zzfub, HoverListener, MenuCallback, ItemClickListener, androidx.lifecycle.L_2, SuccessContinuation, zzgdj, ReconnectCallback {
    // Selects which role this instance plays and how payload is interpreted.
    public final int type;
    /**
     * Set by the constructors. It may stay null, as with the two-argument (int, boolean)
     * constructor.
     */
    public Object payload;

    /**
     * Leaves `payload` null and ignores `flag`, so only methods that do not read `payload` are
     * usable.
     */
    public TaggedHandler(int kind, boolean flag) {
        type = kind;
    }

    /**
     * Kind 10 gets a ConcurrentHashMap and 23 a LinkedHashMap. Any other kind gets the AtomicLong
     * that `increment` requires.
     */
    public TaggedHandler(int kind) {
        type = kind;

        switch (kind) {
            case 10:
                payload = new ConcurrentHashMap();
                new AtomicInteger(0);
                break;
            case 23:
                payload = new LinkedHashMap();
                break;
            default:
                payload = new AtomicLong();
                break;
        }
    }

    /**
     * Type 5 copies the alternating names and values into a String array, which `name`, `value`,
     * `size` and `toString` index.
     */
    public TaggedHandler(HeaderList headerList) {
        type = 5;
        ArrayList entries = headerList.namesAndValues;
        payload = (String[]) entries.toArray(new String[entries.size()]);
    }

    public TaggedHandler(Object obj, int kind) {
        type = kind;
        payload = obj;
    }

    /**
     * Type 4 keeps only the action that the default branch of `then(Task)` executes. `owner` is
     * checked for null but not stored.
     */
    public TaggedHandler(RequestOwner owner, RecaptchaAction recaptchaAction) {
        type = 4;
        payload = recaptchaAction;

        Objects.requireNonNull(owner);
    }

    public TaggedHandler(TextView textView) {
        type = 9;
        payload = new TextViewHelper(textView);
    }

    /**
     * Type 16 keeps the crash handler that `then(Object)` reads its controller from.
     */
    public TaggedHandler(CrashHandler crashHandler, String str) {
        type = 16;
        payload = crashHandler;
    }

    @Override
    public void increment() {
        long current;
        do {
            current = ((AtomicLong) payload).get();
        } while (!((AtomicLong) payload).compareAndSet(current, current + 1));
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        ItemClickListener clickListener = ((ActionMenuView) payload).z;

        if (clickListener != null) {
            Object toolbar = ((TaggedHandler) clickListener).payload;

            Iterator it = ((CopyOnWriteArrayList) ((Toolbar) toolbar).G.providers).iterator();
            while (it.hasNext()) {
                if (((MenuItemHandler) ((ItemProvider) it.next())).handleItem(menuItem)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onHoverExit(MenuModel menu, MenuItem menuItem) {
        SubmenuPopup popup = (SubmenuPopup) payload;
        popup.handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void d(Object obj) {
        androidx.lifecycle.B_2 owner = (androidx.lifecycle.B_2) obj;
        DialogScreen dialogScreen = (DialogScreen) payload;

        if (owner != null) {
            if (dialogScreen.showsDialog) {
                View view = dialogScreen.requireContentView();

                // A view can have only one parent, so a view already inside a container cannot
                // also become the dialog's content.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }

                if (dialogScreen.dialog != null) {
                    if (Fragments.isLoggingEnabled(3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogScreen.dialog);
                    }

                    dialogScreen.dialog.setContentView(view);
                }
            }
        }
    }

    /**
     * On error, clears `reconnecting`, starts another reconnect and then emits "reconnect_error".
     */
    public void onReconnectResult(SocketIOException socketIOException) {
        ReconnectTask reconnectTask = (ReconnectTask) ((ValueHolder) payload).value;
        ConnectionManager manager;
        if (socketIOException != null) {
            ConnectionManager.logger.fine("reconnect attempt error");
            manager = reconnectTask.manager;
            manager.reconnecting = false;
            manager.reconnect();
            reconnectTask.manager.emit("reconnect_error", socketIOException);
        } else {
            ConnectionManager.logger.fine("reconnect success");
            manager = reconnectTask.manager;
            RetryCounter retryCounter = manager.retryCounter;
            // The count is read before it is reset. After 3 failed attempts, "reconnect" is
            // emitted with 3 and the counter is back at 0.
            int attempts = retryCounter.attempts;
            manager.reconnecting = false;
            retryCounter.attempts = 0;

            manager.emit("reconnect", new Object[]{attempts});
        }
    }

    public Throwable getThrowable() {
        return (Throwable) payload;
    }

    public Typeface getTypeface() {
        return (Typeface) payload;
    }

    @Override
    public void onModeChange(MenuModel menu) {
        // Forwards the mode change to the callback in the view's `u` only when one is set.
        MenuModeCallback callback = ((ActionMenuView) payload).u;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    // Names and values are stored alternately in one array.
    public String name(int index) {
        // Name i sits at 2i. With ["Host","a","Accept","b"], name(1) is "Accept", while name(2)
        // (position 4) and name(-1) return null.
        String[] namesAndValues = (String[]) payload;
        int position = index * 2;

        if (position < 0 || position >= namesAndValues.length) {
            return null;
        }

        return namesAndValues[position];
    }

    /**
     * Passes the result to the ResultSink held in `payload`.
     */
    public void setResult(Object obj) {
        ((ResultSink) payload).setResult(obj);

    }

    /**
     * Passes the failure to the same ResultSink.
     */
    public void setException(Exception exc) {
        ((ResultSink) payload).setException(exc);
    }

    public int size() {
        // Two array slots per pair, so four entries give 2. An odd trailing name would not be
        // counted.
        return ((String[]) payload).length / 2;
    }

    public String value(int index) {
        String[] namesAndValues = (String[]) payload;
        // Values sit one slot after their names: value(1) on the example array is "b".
        int position = (index * 2) + 1;

        if (position < 0 || position >= namesAndValues.length) {
            return null;
        }

        return namesAndValues[position];
    }

    @Override
    public void onHoverEnter(MenuModel menu, MenuItemModel item) {
        SubmenuPopup popup = (SubmenuPopup) payload;
        // A null token removes every pending callback, including tasks scheduled for other menus.
        popup.handler.removeCallbacksAndMessages(null);

        ArrayList openMenus = popup.openMenus;
        int size = openMenus.size();
        int index = 0;

        // Find the open entry that belongs to this menu.
        while (true) {
            // If no open entry matches, index becomes -1 and nothing is posted.
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((PopupEntry) openMenus.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }

        if (index != -1) {
            int next = index + 1;
            // The task gets the entry opened after this one, or null when this menu is the last
            // open one.
            PopupEntry nextEntry = next < openMenus.size() ? (PopupEntry) openMenus.get(next) : null;
            // Runs 200 ms later and uses the menu as token so `onHoverExit` for the same menu can
            // cancel it.
            popup.handler.postAtTime(new AnalyticsTask(this, nextEntry, item, menu, 13, false), menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    @Override
    public Object then(Task task) {
        // Type 3 turns an App Check result into a URI. Every other type treats the task result as
        // a reCAPTCHA client.
        switch (type) {
            case 3: {
                Uri uri = (Uri) payload;
                RecaptchaState state = RecaptchaActivity.h;
                Uri.Builder builder = uri.buildUpon();
                if (task.isSuccessful()) {
                    TokenResult result = (TokenResult) task.getResult();
                    FirebaseException error = result.error;
                    if (error != null) {
                        // The token is still appended below even when the result carries an error.
                        Log.w("RecaptchaActivity", "Error getting App Check token; using placeholder token instead. Error: ".concat(String.valueOf(error)));
                    }
                    builder.fragment("fac=" + result.token);
                } else {
                    // On failure, the original URI is rebuilt unchanged, without a fragment.
                    LogUtil.logError("Unexpected error getting App Check token: ", task.getException().getMessage(), "RecaptchaActivity");
                }
                return builder.build();
            }
            default: {
                Task result;
                if (task.isSuccessful()) {
                    result = ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) payload);
                } else {
                    Exception exception = task.getException();
                    com.google.android.gms.common.internal.I_2.h(exception);
                    // This error type is swallowed and yields a successful task with an empty
                    // string. Any other failure is passed on as a failed task.
                    if (exception instanceof zzbu) {
                        if (Log.isLoggable("RecaptchaHandler", 4)) {
                            Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
                        }
                        result = Tasks.forResult("");
                    } else {
                        result = Tasks.forException(exception);
                    }
                }
                return result;
            }
        }
    }

    public String toString() {
        // Type 5 prints one "name: value" line per pair, for example "Host: a\nAccept: b\n". Other
        // types use Object's form.
        switch (type) {
            case 5:
                StringBuilder sb = new StringBuilder();

                int count = size();
                for (int index = 0; index < count; index++) {
                    sb.append(name(index)).append(": ").append(value(index)).append("\n");
                }
                return sb.toString();
            default:
                return super.toString();

        }
    }

    @Override
    public void zza(zzfua zzfua) {
        OverlayState overlayState = (OverlayState) payload;

        Objects.requireNonNull(overlayState);

        if (!TextUtils.isEmpty(zzfua.zzb()) && !((Boolean) AdsSettings.instance.flags.zzb(zzbde.zzlU))) {
            overlayState.overlayId = zzfua.zzb();
        }
        switch (zzfua.zza()) {
            case 8152:
                HashMap openedParams = new HashMap();

                zzcaf.zzf.execute(new EventDispatch(overlayState, "onLMDOverlayOpened", openedParams, 11));
                break;
            case 8153:
                HashMap clickedParams = new HashMap();

                zzcaf.zzf.execute(new EventDispatch(overlayState, "onLMDOverlayClicked", clickedParams, 11));
                break;
            case 8157:
                // This code clears the stored id, data and active flag without dispatching an
                // event.
                overlayState.overlayId = null;
                overlayState.overlayData = null;
                overlayState.active = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                HashMap failedParams = new HashMap();

                // The three failure codes share one event and pass the code itself as "error".
                failedParams.put("error", String.valueOf(zzfua.zza()));
                zzcaf.zzf.execute(new EventDispatch(overlayState, "onLMDOverlayFailedToOpen", failedParams, 11));
                break;
            case 8155:
                HashMap closeParams = new HashMap();

                zzcaf.zzf.execute(new EventDispatch(overlayState, "onLMDOverlayClose", closeParams, 11));
                break;
            default:
                break;
        }
    }

    @Override
    public void zza(Throwable th) {
        // Reports the failure, including the current attempt count, before any retry increments
        // it.
        AdsRuntime.instance.exceptionReporter.zzw(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        SignalGenerator generator = (SignalGenerator) payload;

        Reports.report(generator.reporter, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.initAttempts.get())));

        int version = ClientInfo.version;

        AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
        // Retry the initialization while the configured attempt limit allows it.
        if ((Boolean) AdsSettings.instance.flags.zzb(zzbde.zzkf)) {
            if (!generator.initialized.get()) {
                // The count is compared before it increments. With a limit of 3, attempts 0, 1 and
                // 2 retry, and the fourth failure stops. No retry happens once `initialized` is
                // true.
                if (generator.initAttempts.getAndIncrement() < ((Integer) AdsSettings.instance.flags.zzb(zzbde.zzkg)).intValue()) {
                    generator.initializeWebView();
                }
            }
        }
    }

    @Override
    public void zzb(Object obj) {
        WebViewResult result = (WebViewResult) obj;
        SignalGenerator generator = (SignalGenerator) payload;

        int version = ClientInfo.version;

        AdLog.debug("Initialized webview successfully for SDKCore.");
        // With the flag off, success is neither reported nor recorded, so `initialized` stays
        // false.
        if (!((Boolean) AdsSettings.instance.flags.zzb(zzbde.zzkf))) {
            return;
        }

        Reports.report(generator.reporter, "sgs", new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.initAttempts.get())));

        generator.initialized.set(true);
    }

    @Override
    public Task then(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        CrashController controller = ((CrashHandler) payload).controller;
        // Null settings yield an already completed task with a null result, so callers still get a
        // task.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        // The returned task completes when both report processing and submission on the workers'
        // executor have finished.
        return Tasks.whenAll(CrashController.processReports(controller), controller.reportManager.submit(controller.workers.executor, null));
    }
}
