package com.alvenor.mlsuperauto.Share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ZxindSDK.ZxingSdk;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Fragment.AutoFragment;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.wxapi.HttpUtilXYPro;
import com.alvenor.mlsuperauto.wxapi.PhoneUtil;
import com.alvenor.mlsuperauto.wxapi.YYPaySDK;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import xypro.XyproServer;

@RunWith(RobolectricTestRunner.class)
public class ShareServerTest {
    private File dir;

    @Before
    public void startServers() throws Exception {
        // ShareSDKPro.URL and HttpUtilXYPro.URL are read once, so one server serves the whole run.
        if (System.getProperty("xypro.test.dir") == null) {
            File d = Files.createTempDirectory("xypro").toFile();
            XyproServer server = new XyproServer(0, d);
            server.start();
            String url = "http://127.0.0.1:" + server.getPort() + "/";
            System.setProperty("share.url", url);
            System.setProperty("pay.url", url);
            System.setProperty("xypro.test.dir", d.getPath());
        }
        dir = new File(System.getProperty("xypro.test.dir"));
        try (Stream<Path> stored = Files.walk(dir.toPath())) { // each test starts with an empty store
            stored.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(dir.toPath())).forEach(p -> p.toFile().delete());
        }
        MyApp.getInstance().init();
    }

    @Test
    public void registeringAndFindingTheUserLeavesItUnpaid() {
        registerAndFind();
        assertFalse(YYPaySDK.getVip(MyApp.getContext()));
        List<Boolean> paid = new ArrayList<>();
        HttpUtilXYPro.getInstance().zfbPay("12", "99", "VIP", (ok, msg) -> paid.add(ok));
        await(() -> !paid.isEmpty());
        assertFalse(paid.get(0));
        registerAndFind();
        assertFalse(YYPaySDK.getVip(MyApp.getContext()));
    }

    @Test
    public void aPaidUserSharesAnAutomationAsQrCodeAndScansItBackIntoTheList() throws Exception {
        registerAndFind();
        // test code alone marks the user paid, in the server's store
        File userFile = XyproServer.userFile(dir, PhoneUtil.getIMEI(MyApp.getContext()));
        JsonObject user = JsonParser.parseString(new String(Files.readAllBytes(userFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        user.addProperty("is_vip", 1);
        user.addProperty("vip_end_time", "2999-01-01 00:00:00");
        Files.write(userFile.toPath(), user.toString().getBytes(StandardCharsets.UTF_8));
        registerAndFind();
        assertTrue(YYPaySDK.getVip(MyApp.getContext()));

        AutoBean auto = new AutoBean();
        auto.setAutoID("qr1");
        auto.setAutoName("Morning");
        auto.setActionList(new ArrayList<>());
        AutoBeanSqlUtil.getInstance().add(auto);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AutoFragment(activity)).commitNow();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.id_listview);
        menu.performItemClick(null, 3, 3); // 分享二维码
        String[] code = {""};
        await(() -> { // the QR dialog, once it is the latest one and shows the code
            ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.id_img);
            if (qr != null && qr.getDrawable() instanceof BitmapDrawable) {
                code[0] = ZxingSdk.resloveBtimap(((BitmapDrawable) qr.getDrawable()).getBitmap());
            }
            return !code[0].isEmpty();
        });

        AutoBeanSqlUtil.getInstance().delByID("qr1");
        ZxingUtils.getInstance().reslove(activity, code[0]);
        await(() -> AutoBeanSqlUtil.getInstance().searchByID("qr1") != null);
        assertEquals("Morning", AutoBeanSqlUtil.getInstance().searchByID("qr1").getAutoName());
    }

    private void registerAndFind() {
        List<Boolean> done = new ArrayList<>();
        HttpUtilXYPro.getInstance().regist("phone", (ok, msg) -> done.add(ok));
        await(() -> done.size() == 1);
        HttpUtilXYPro.getInstance().findUserBean((ok, msg) -> done.add(ok), null);
        await(() -> done.size() == 2);
        assertEquals("[true, true]", done.toString());
    }

    /** Runs the main looper, where the answers arrive, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
