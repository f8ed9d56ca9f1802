package com.syvolin.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.syvolin.intentsdklibrary.Bean.AsToastBean;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.Bean.TextBean;
import com.syvolin.intentsdklibrary.Bean.ViewBean;
import com.syvolin.intentsdklibrary.ClickViewBean;
import com.syvolin.intentsdklibrary.PathViewBean;
import com.syvolin.intentsdklibrary.SDK.Event.EvenSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.syvolin.intentsdklibrary.SDK.Interface.OnAsKeyListener;
import com.syvolin.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The app's accessibility service. Once the system has connected it, getInstance() returns it;
 * before that getInstance() returns an idle instance whose actions do nothing but say so. Screen
 * points are in screen pixels; "num" arguments count matches from 1 in window order.
 */
public class ActionAsSDK extends AccessibilityService {

    private static final String SP_NAME = "ActionAsSDK";

    private static ActionAsSDK sConnected;
    private static ActionAsSDK sIdle;
    private static Context mContext;

    private final Random mRandom = new Random();
    private String mPackName = "";
    private String mActivityName = "";

    public static ActionAsSDK getInstance() {
        ActionAsSDK connected = sConnected;
        if (connected != null) {
            return connected;
        }
        if (sIdle == null) {
            sIdle = new ActionAsSDK();
        }
        return sIdle;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 无障碍是否已开启: connected now, or switched on in the system settings.
     */
    public boolean checkAs(Context context) {
        if (sConnected != null) {
            return true;
        }
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName self = new ComponentName(context, ActionAsSDK.class);
        for (String item : enabled.split(":")) {
            if (self.equals(ComponentName.unflattenFromString(item))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        sConnected = this;
        if (mContext == null) {
            mContext = getApplicationContext();
        }
        EventBus.getDefault().post(new AsconnectBean(true));
    }

    @Override
    public boolean onUnbind(Intent intent) {
        disconnect();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }

    private void disconnect() {
        if (sConnected == this) {
            sConnected = null;
            EventBus.getDefault().post(new AsconnectBean(false));
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null || event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                || event.getPackageName() == null) {
            return;
        }
        mPackName = event.getPackageName().toString();
        if (event.getClassName() != null) {
            ComponentName component = new ComponentName(mPackName, event.getClassName().toString());
            try {
                getPackageManager().getActivityInfo(component, 0);
                mActivityName = component.getClassName();
            } catch (Exception e) {
                // a dialog or a view, not an activity: the activity stays the last one
            }
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        OnAsKeyListener listener = SDK.mOnAsKeyListener;
        if (listener != null && event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    listener.result(OnAsKeyListener.KeyType.BACK);
                    break;
                case KeyEvent.KEYCODE_HOME:
                    listener.result(OnAsKeyListener.KeyType.HOME);
                    break;
                case KeyEvent.KEYCODE_APP_SWITCH:
                    listener.result(OnAsKeyListener.KeyType.RECNET);
                    break;
            }
        }
        EvenSDK.getInstance().onKeyEvent(event);
        return false;
    }

    private boolean ready() {
        if (sConnected == this) {
            return true;
        }
        toast("无障碍服务未开启！");
        return false;
    }

    private static void toast(String msg) {
        if (mContext != null && !getCloseAllToast(mContext)) {
            EventBus.getDefault().post(new AsToastBean(msg));
        }
    }

    /* ---------------- settings ---------------- */

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void setSlipeRandom(Context context, boolean value) {
        put(context, "slipeRandom", value);
    }

    public static boolean getSlipeRandom(Context context) {
        return sp(context).getBoolean("slipeRandom", false);
    }

    public static void setCreateAutoNotic(Context context, boolean value) {
        put(context, "createAutoNotic", value);
    }

    public static boolean getCreateAutoNotic(Context context) {
        return sp(context).getBoolean("createAutoNotic", false);
    }

    public static void setCloseAllVibrate(Context context, boolean value) {
        put(context, "closeAllVibrate", value);
    }

    public static boolean getCloseAllVibrate(Context context) {
        return sp(context).getBoolean("closeAllVibrate", false);
    }

    public static void setCloseAllToast(Context context, boolean value) {
        put(context, "closeAllToast", value);
    }

    public static boolean getCloseAllToast(Context context) {
        return sp(context).getBoolean("closeAllToast", false);
    }

    /* ---------------- gestures ---------------- */

    private boolean dispatch(Path path, long startTime, long duration, Path second, long secondStart) {
        if (!ready() || Build.VERSION.SDK_INT < 24) {
            return false;
        }
        duration = Math.max(1, Math.min(duration, GestureDescription.getMaxGestureDuration()));
        try {
            GestureDescription.Builder builder = new GestureDescription.Builder();
            builder.addStroke(new GestureDescription.StrokeDescription(path, startTime, duration));
            if (second != null) {
                builder.addStroke(new GestureDescription.StrokeDescription(second, secondStart, duration));
            }
            return dispatchGesture(builder.build(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static Path point(int x, int y) {
        Path path = new Path();
        path.moveTo(Math.max(0, x), Math.max(0, y));
        return path;
    }

    private void tap(int x, int y, long duration) {
        if (dispatch(point(x, y), 0, duration, null, 0)) {
            EventBus.getDefault().post(new ClickViewBean(x, y));
        }
    }

    public void clickXY(int x, int y) {
        tap(x, y, 50);
    }

    public void doubleClickXY(int x, int y) {
        if (dispatch(point(x, y), 0, 50, point(x, y), 150)) {
            EventBus.getDefault().post(new ClickViewBean(x, y));
        }
    }

    public void longClickXY(int x, int y) {
        tap(x, y, 1000);
    }

    public void clickXYDuration(int x, int y, int duration) {
        tap(x, y, duration);
    }

    /**
     * A swipe through the points in the given time; one point is a press.
     */
    public void pathList(int duration, List<PointBean> points) {
        if (points == null || points.isEmpty()) {
            return;
        }
        if (points.size() == 1) {
            tap(points.get(0).getX(), points.get(0).getY(), duration);
            return;
        }
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            int x = Math.max(0, points.get(i).getX());
            int y = Math.max(0, points.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (dispatch(path, 0, duration, null, 0)) {
            EventBus.getDefault().post(new PathViewBean(new Path(path)));
        }
    }

    /**
     * A swipe across the middle of the screen between the fractions given (of width and height).
     * With the random setting on, the ends and the time move a little each time.
     */
    private void swipe(float fromX, float fromY, float toX, float toY, int duration) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        int jitter = 0;
        if (getSlipeRandom(getContext())) {
            jitter = dm.widthPixels / 20;
            duration += mRandom.nextInt(duration / 5 + 1) - duration / 10;
        }
        List<PointBean> points = new ArrayList<>();
        points.add(new PointBean((int) (dm.widthPixels * fromX) + shake(jitter), (int) (dm.heightPixels * fromY) + shake(jitter)));
        points.add(new PointBean((int) (dm.widthPixels * toX) + shake(jitter), (int) (dm.heightPixels * toY) + shake(jitter)));
        pathList(duration, points);
    }

    private int shake(int jitter) {
        return jitter == 0 ? 0 : mRandom.nextInt(2 * jitter + 1) - jitter;
    }

    private Context getContext() {
        return mContext != null ? mContext : this;
    }

    public void swipeLeft(int duration) {
        swipe(0.8f, 0.5f, 0.2f, 0.5f, duration);
    }

    public void swipeRight(int duration) {
        swipe(0.2f, 0.5f, 0.8f, 0.5f, duration);
    }

    public void swipeUp(int duration) {
        swipe(0.5f, 0.75f, 0.5f, 0.25f, duration);
    }

    public void swipeDown(int duration) {
        swipe(0.5f, 0.25f, 0.5f, 0.75f, duration);
    }

    public void performAction(Accessibility.ActionType actionType) {
        if (!ready()) {
            return;
        }
        switch (actionType) {
            case ActionBack:
                performGlobalAction(GLOBAL_ACTION_BACK);
                break;
            case ActionHome:
                performGlobalAction(GLOBAL_ACTION_HOME);
                break;
            case ActionRecent:
                performGlobalAction(GLOBAL_ACTION_RECENTS);
                break;
            case ActionNotic:
                performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS);
                break;
            case ActionLongPressPower:
                performGlobalAction(GLOBAL_ACTION_POWER_DIALOG);
                break;
            case ActionLockScreen:
                if (Build.VERSION.SDK_INT >= 28) {
                    performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN);
                }
                break;
            case ActionShortCut:
                if (Build.VERSION.SDK_INT >= 28) {
                    performGlobalAction(GLOBAL_ACTION_TAKE_SCREENSHOT);
                }
                break;
        }
    }

    /* ---------------- window content ---------------- */

    private interface Match {
        boolean is(AccessibilityNodeInfo node);
    }

    /**
     * The nodes of the active window that match, in window order (depth first).
     */
    private List<AccessibilityNodeInfo> find(Match match) {
        List<AccessibilityNodeInfo> list = new ArrayList<>();
        if (sConnected != this) {
            return list;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root != null) {
            walk(root, match, list);
        }
        return list;
    }

    private static void walk(AccessibilityNodeInfo node, Match match, List<AccessibilityNodeInfo> list) {
        if (match.is(node)) {
            list.add(node);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                walk(child, match, list);
            }
        }
    }

    private static String text(AccessibilityNodeInfo node) {
        CharSequence text = node.getText();
        if (TextUtils.isEmpty(text)) {
            text = node.getContentDescription();
        }
        return text == null ? "" : text.toString();
    }

    private static Rect bounds(AccessibilityNodeInfo node) {
        Rect rect = new Rect();
        node.getBoundsInScreen(rect);
        return rect;
    }

    private static <T> T nth(List<T> list, int num) {
        int index = Math.max(num, 1) - 1;
        return index < list.size() ? list.get(index) : null;
    }

    private List<AccessibilityNodeInfo> findText(final String target, final boolean exact) {
        return find(new Match() {
            @Override
            public boolean is(AccessibilityNodeInfo node) {
                String text = text(node);
                return !TextUtils.isEmpty(target) && (exact ? text.trim().equals(target.trim()) : text.contains(target));
            }
        });
    }

    /**
     * Clicks through the node itself or its nearest clickable parent; when there is none, or it
     * refuses, taps the node's centre.
     */
    private void clickNode(AccessibilityNodeInfo node) {
        if (node == null) {
            return;
        }
        Rect rect = bounds(node);
        for (AccessibilityNodeInfo item = node; item != null; item = item.getParent()) {
            if (item.isClickable()) {
                if (item.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                    EventBus.getDefault().post(new ClickViewBean(rect.centerX(), rect.centerY()));
                    return;
                }
                break;
            }
        }
        clickXY(rect.centerX(), rect.centerY());
    }

    public List<TextBean> findAllText() {
        List<TextBean> list = new ArrayList<>();
        for (AccessibilityNodeInfo node : find(new Match() {
            @Override
            public boolean is(AccessibilityNodeInfo node) {
                return !TextUtils.isEmpty(text(node));
            }
        })) {
            Rect rect = bounds(node);
            list.add(new TextBean(text(node), rect.left, rect.top, rect.right, rect.bottom));
        }
        return list;
    }

    /**
     * All the window's texts, one a line.
     */
    public String findAllText01() {
        StringBuilder sb = new StringBuilder();
        for (TextBean bean : findAllText()) {
            sb.append(bean.getText()).append("\n");
        }
        return sb.toString();
    }

    public void clickText(String text) {
        clickTextNum(text, 1);
    }

    public void clickTextNum(String text, int num) {
        clickNode(nth(findText(text, false), num));
    }

    public void clickTextDouble(String text) {
        List<AccessibilityNodeInfo> list = findText(text, false);
        if (!list.isEmpty()) {
            Rect rect = bounds(list.get(0));
            doubleClickXY(rect.centerX(), rect.centerY());
        }
    }

    /**
     * Clicks the first node whose whole text is the given text.
     */
    public void clickTextRight(String text) {
        clickNode(nth(findText(text, true), 1));
    }

    /**
     * Clicks the lowest node on screen whose whole text is the given text (e.g. a search result
     * rather than the search box above it).
     */
    public void clickTextLastYRight(String text) {
        AccessibilityNodeInfo last = null;
        for (AccessibilityNodeInfo node : findText(text, true)) {
            if (last == null || bounds(node).top >= bounds(last).top) {
                last = node;
            }
        }
        clickNode(last);
    }

    /**
     * Turns the num-th switch (or check box) of the window on or off.
     */
    public void controlSwitch(boolean on, int num) {
        AccessibilityNodeInfo node = nth(find(new Match() {
            @Override
            public boolean is(AccessibilityNodeInfo node) {
                return node.isCheckable();
            }
        }), num);
        if (node != null && node.isChecked() != on) {
            clickNode(node);
        }
    }

    /* ---------------- text input ---------------- */

    private List<AccessibilityNodeInfo> findEdit() {
        return find(new Match() {
            @Override
            public boolean is(AccessibilityNodeInfo node) {
                return node.isEditable();
            }
        });
    }

    /**
     * Types into the node: cover replaces its text, otherwise the text is added at the end.
     */
    private void setText(AccessibilityNodeInfo node, String text, boolean cover) {
        if (node == null || text == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        String old = node.getText() == null ? "" : node.getText().toString();
        if (!cover && !(Build.VERSION.SDK_INT >= 26 && node.isShowingHintText())) {
            text = old + text;
        }
        node.performAction(AccessibilityNodeInfo.ACTION_FOCUS);
        Bundle arguments = new Bundle();
        arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text);
        node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
    }

    /**
     * Types into the smallest edit box at the point, or, when none is there, taps the point and
     * types into the box that then has the input focus.
     */
    public void inputTextByXY(boolean cover, int x, int y, String text) {
        AccessibilityNodeInfo target = null;
        for (AccessibilityNodeInfo node : findEdit()) {
            Rect rect = bounds(node);
            if (rect.contains(x, y) && (target == null
                    || rect.width() * rect.height() < bounds(target).width() * bounds(target).height())) {
                target = node;
            }
        }
        if (target == null && ready()) {
            clickXY(x, y);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            target = findFocus(AccessibilityNodeInfo.FOCUS_INPUT);
        }
        setText(target, text, cover);
    }

    public void inputTextByPositionCover(int num, String text, boolean cover) {
        setText(nth(findEdit(), num), text, cover);
    }

    /**
     * Fills the window's edit boxes in order with the texts.
     */
    public void inputTextByForm(List<String> texts) {
        if (texts == null) {
            return;
        }
        List<AccessibilityNodeInfo> edits = findEdit();
        for (int i = 0; i < texts.size() && i < edits.size(); i++) {
            setText(edits.get(i), texts.get(i), true);
        }
    }

    public void inputTextByForm0(String text) {
        inputTextByPositionCover(1, text, true);
    }

    /* ---------------- views (ids, view inspector) ---------------- */

    private static boolean sameId(AccessibilityNodeInfo node, String id) {
        String viewId = node.getViewIdResourceName();
        return viewId != null && !TextUtils.isEmpty(id) && (viewId.equals(id) || viewId.endsWith(":id/" + id));
    }

    private List<AccessibilityNodeInfo> findId(final String id) {
        return find(new Match() {
            @Override
            public boolean is(AccessibilityNodeInfo node) {
                return sameId(node, id);
            }
        });
    }

    public void clickViewID(String id) {
        clickViewIDByNum(id, 1);
    }

    public void clickViewIDByNum(String id, int num) {
        clickNode(nth(findId(id), num));
    }

    public boolean findHasViewIDByString(String id) {
        return !findId(id).isEmpty();
    }

    public boolean findHasViewID(ViewBean viewBean) {
        return findHasViewIDByString(viewBean.getViewID());
    }

    public boolean findViewText(ViewBean viewBean) {
        return !findText(viewBean.getTextValue(), true).isEmpty();
    }

    public boolean findViewDes(final ViewBean viewBean) {
        return !find(new Match() {
            @Override
            public boolean is(AccessibilityNodeInfo node) {
                return node.getContentDescription() != null
                        && node.getContentDescription().toString().equals(viewBean.getDesValue());
            }
        }).isEmpty();
    }

    /**
     * Whether the view is there and checked as it was when chosen.
     */
    public boolean findViewState(ViewBean viewBean) {
        AccessibilityNodeInfo node = findView(viewBean);
        return node != null && node.isChecked() == viewBean.isCheckState();
    }

    /**
     * The centres of every view with the id, or null when there is none.
     */
    public List<PointBean> findViewByIDAll(String id) {
        List<PointBean> list = new ArrayList<>();
        for (AccessibilityNodeInfo node : findId(id)) {
            Rect rect = bounds(node);
            list.add(new PointBean(rect.centerX(), rect.centerY()));
        }
        return list.isEmpty() ? null : list;
    }

    public String findPackName() {
        if (sConnected == this) {
            AccessibilityNodeInfo root = getRootInActiveWindow();
            if (root != null && root.getPackageName() != null) {
                return root.getPackageName().toString();
            }
        }
        return mPackName;
    }

    public String findActivityName() {
        return mActivityName;
    }

    /**
     * Finds the view a ViewBean was chosen by: its limit (id, text, description or place), or,
     * when no limit was set, its id, then its text, then its place.
     */
    private AccessibilityNodeInfo findView(final ViewBean viewBean) {
        final NoteInfoViewSDK.ViewLimitType type = viewBean.getViewLimitType();
        final String value = viewBean.getLimitValue();
        List<AccessibilityNodeInfo> list = find(new Match() {
            @Override
            public boolean is(AccessibilityNodeInfo node) {
                if (type == null) {
                    return !TextUtils.isEmpty(viewBean.getViewID()) ? sameId(node, viewBean.getViewID())
                            : !TextUtils.isEmpty(viewBean.getTextValue()) ? viewBean.getTextValue().equals(text(node))
                            : bounds(node).equals(viewBean.getRect());
                }
                switch (type) {
                    case ID:
                        return sameId(node, value);
                    case TEXT:
                        return node.getText() != null && node.getText().toString().equals(value);
                    case DES:
                        return node.getContentDescription() != null && node.getContentDescription().toString().equals(value);
                    default:
                        return bounds(node).toString().equals(value);
                }
            }
        });
        return list.isEmpty() ? null : list.get(0);
    }

    public void controlView(ViewBean viewBean) {
        AccessibilityNodeInfo node = findView(viewBean);
        if (node == null || viewBean.getNowActioType() == null) {
            return;
        }
        switch (viewBean.getNowActioType()) {
            case LONG_CLICK:
                if (!node.performAction(AccessibilityNodeInfo.ACTION_LONG_CLICK)) {
                    Rect rect = bounds(node);
                    longClickXY(rect.centerX(), rect.centerY());
                }
                break;
            case INPUT:
                setText(node, viewBean.getStringValue(), true);
                break;
            case CHECK:
                if (!node.isChecked()) {
                    clickNode(node);
                }
                break;
            case UNCHECK:
                if (node.isChecked()) {
                    clickNode(node);
                }
                break;
            default:
                clickNode(node);
                break;
        }
    }

    public void controlViewOffset(ViewBean viewBean, int offsetX, int offsetY) {
        AccessibilityNodeInfo node = findView(viewBean);
        if (node != null) {
            Rect rect = bounds(node);
            clickXY(rect.centerX() + offsetX, rect.centerY() + offsetY);
        }
    }

    /**
     * The views of the window for the view inspector, limited to the kind asked for. In LISTVIEW
     * mode every view is listed and the items inside a list are marked as its children.
     */
    public List<ViewBean> getAllNode(NoteInfoViewSDK.FindViewType type) {
        List<ViewBean> list = new ArrayList<>();
        if (sConnected != this) {
            return list;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root != null) {
            addNode(root, type, false, list);
        }
        return list;
    }

    private void addNode(AccessibilityNodeInfo node, NoteInfoViewSDK.FindViewType type, boolean inList, List<ViewBean> list) {
        Rect rect = bounds(node);
        String viewId = node.getViewIdResourceName();
        String text = node.getText() == null ? "" : node.getText().toString();
        String des = node.getContentDescription() == null ? "" : node.getContentDescription().toString();
        boolean add;
        switch (type) {
            case CLICK:
                add = node.isClickable();
                break;
            case LONGCLICK:
                add = node.isLongClickable();
                break;
            case INPUT:
                add = node.isEditable();
                break;
            case CHECKED:
            case HAS_CHECK:
                add = node.isCheckable();
                break;
            case HAS_ID:
            case HAS_ID_WAIT:
                add = !TextUtils.isEmpty(viewId);
                break;
            case HAS_TEXT:
            case HAS_TEXT_WAIT:
                add = !TextUtils.isEmpty(text);
                break;
            case HAS_DES:
                add = !TextUtils.isEmpty(des);
                break;
            default:
                add = true;
                break;
        }
        if (add && !rect.isEmpty()) {
            ViewBean bean = new ViewBean();
            bean.setListVieChild(inList);
            bean.setViewID(viewId);
            bean.setTextValue(text);
            bean.setDesValue(des);
            bean.setCanClick(node.isClickable());
            bean.setCanLongClick(node.isLongClickable());
            bean.setCanInput(node.isEditable());
            bean.setCanCheck(node.isCheckable());
            bean.setCanSwipe(node.isScrollable());
            bean.setCheckState(node.isChecked());
            bean.setRect(rect);
            bean.setCenterX(rect.centerX());
            bean.setCenterY(rect.centerY());
            bean.setClassName(node.getClassName() == null ? "" : node.getClassName().toString());
            bean.setPackName(node.getPackageName() == null ? "" : node.getPackageName().toString());
            bean.setActivityName(mActivityName);
            bean.setFinalView(node.getChildCount() == 0);
            list.add(bean);
        }
        boolean isList = node.getCollectionInfo() != null || (node.getClassName() != null
                && node.getClassName().toString().matches(".*(ListView|RecyclerView|GridView)$"));
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                addNode(child, type, inList || isList, list);
            }
        }
    }
}
