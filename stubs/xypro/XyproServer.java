// Stand-in for the app's two servers, which cannot be had here: the share server (xypro/api/file/*,
// called by Share.ShareSDKPro) and the user and pay server (xypro/api/user/*, xypro/api/order/pay,
// called by wxapi.HttpUtilXYPro). Plain Java on com.sun.net.httpserver, bound to 127.0.0.1; files and
// records are stored for real in a folder. Bodies are read with the protocol's own codec
// (wxapi.AesUtilHttp), which both sides share. Users are always unpaid: no request sets is_vip or
// vip_end_time, and order/pay refuses.
// Run: java -cp <classes and dependencies> xypro.XyproServer [port] [folder]
package xypro;

import com.alvenor.mlsuperauto.wxapi.AesUtilHttp;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XyproServer {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final File dir;

    /** Port 0 takes a free port. */
    public XyproServer(int port, File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/xypro/api/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = args.length > 1 ? new File(args[1]) : Files.createTempDirectory("xypro").toFile();
        XyproServer s = new XyproServer(port, dir);
        s.start();
        System.out.println("Serving http://127.0.0.1:" + s.getPort() + "/ from " + dir.getAbsolutePath());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The file that holds a user's record (dev_id is the user's key). */
    public static File userFile(File dir, String devId) {
        return new File(new File(dir, "users"), name(devId) + ".json");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] in = readAll(ex.getRequestBody());
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, new byte[0]);
                return;
            }
            String path = ex.getRequestURI().getPath().substring("/xypro/api/".length());
            Map<String, byte[]> parts = new HashMap<>();
            String json;
            if (path.equals("file/upload") || path.equals("file/uploadimg")) {
                json = multipart(ex.getRequestHeaders().getFirst("Content-Type"), in, parts);
            } else if (path.equals("file/down")) {
                json = new String(in, StandardCharsets.UTF_8);
            } else {
                json = AesUtilHttp.get3DesString(new String(in, StandardCharsets.UTF_8).trim());
            }
            JsonObject post = JsonParser.parseString(json).getAsJsonObject();
            JsonObject head = post.getAsJsonObject("head");
            if (!AesUtilHttp.getSign(head.get("cmd").getAsInt(), str(head, "noncestr"), str(head, "timestamp"))
                    .equals(str(head, "sign"))) {
                answer(ex, 0, "签名错误", null);
                return;
            }
            JsonObject data = post.getAsJsonObject("body").getAsJsonObject("data");
            synchronized (this) {
                route(ex, path, data, parts);
            }
        } catch (RuntimeException e) {
            answer(ex, 0, "请求错误：" + e.getMessage(), null);
        }
    }

    private void route(HttpExchange ex, String path, JsonObject data, Map<String, byte[]> parts) throws IOException {
        switch (path) {
            case "file/upload": {
                byte[] file = parts.get("fileName");
                String id = str(data, "file_id");
                JsonObject old = read(record(id));
                if (file == null || id.isEmpty()) {
                    answer(ex, 0, "没有文件", null);
                } else if (old != null && !str(old, "dev_id").equals(str(data, "dev_id"))) {
                    answer(ex, 0, "文件ID已被占用", null);
                } else {
                    data.addProperty("file_enable_down", 1);
                    data.addProperty("file_check_state", 0);
                    data.addProperty("file_check_msg", "");
                    data.addProperty("file_down_num", 0);
                    data.addProperty("file_comment_num", 0);
                    data.addProperty("file_start_num", "0");
                    write(new File(new File(dir, "files"), name(id)), file);
                    write(record(id), data);
                    answer(ex, 1, "上传成功", data);
                }
                break;
            }
            case "file/uploadimg": {
                byte[] img = parts.get("full.png");
                String imgPath = str(data, "dev_id") + "/" + str(data, "file_name");
                if (img == null) {
                    answer(ex, 0, "没有图片", null);
                    break;
                }
                File imgDir = new File(new File(dir, "img"), name(str(data, "dev_id")));
                write(new File(imgDir, name(str(data, "file_name"))), img);
                write(new File(imgDir, name(str(data, "file_name")) + ".json"), data);
                answer(ex, 1, "上传成功", imgPath);
                break;
            }
            case "file/down": {
                String id = str(data, "file_id");
                JsonObject rec = read(record(id));
                // Nothing to give is an empty answer, which the client reads as a failed download.
                if (rec == null || rec.get("file_enable_down").getAsInt() != 1) {
                    send(ex, 200, new byte[0]);
                    break;
                }
                rec.addProperty("file_down_num", rec.get("file_down_num").getAsInt() + 1);
                write(record(id), rec);
                send(ex, 200, Files.readAllBytes(new File(new File(dir, "files"), name(id)).toPath()));
                break;
            }
            case "file/searchone": {
                JsonObject rec = read(record(str(data, "file_id")));
                if (rec == null || !(str(data, "dev_id").isEmpty() || str(data, "dev_id").equals(str(rec, "dev_id")))) {
                    answer(ex, 0, "文件不存在", null);
                } else {
                    answer(ex, 1, "", rec);
                }
                break;
            }
            case "file/searchlistbyuser": {
                JsonArray list = new JsonArray();
                for (JsonObject rec : records()) {
                    if (str(rec, "dev_id").equals(str(data, "dev_id")) && matches(rec, data, "file_type")
                            && matches(rec, data, "app_packname")) {
                        list.add(rec);
                    }
                }
                answer(ex, 1, "", list);
                break;
            }
            case "file/searchlistbytypebypage":
            case "file/searchlistbynamebypage":
            case "file/searchlistbyhotbypage": {
                // Shared files of the app, newest first (hot: most downloaded first); pageNum from 1.
                List<JsonObject> found = new ArrayList<>();
                String name = str(data, "file_name");
                for (JsonObject rec : records()) {
                    if ("share".equals(str(rec, "file_type")) && matches(rec, data, "app_packname")
                            && matches(rec, data, "file_share_type")
                            && (str(rec, "file_show_name").contains(name) || str(rec, "file_name").contains(name))) {
                        found.add(rec);
                    }
                }
                Comparator<JsonObject> order = Comparator.comparing(r -> str(r, "file_time"));
                if (path.endsWith("hotbypage")) {
                    order = Comparator.<JsonObject>comparingInt(r -> r.get("file_down_num").getAsInt()).thenComparing(order);
                }
                found.sort(order.reversed());
                int count = Math.max(1, data.get("pageCount").getAsInt());
                int from = (Math.max(1, data.get("pageNum").getAsInt()) - 1) * count;
                JsonArray page = new JsonArray();
                for (int i = from; i < found.size() && i < from + count; i++) {
                    page.add(found.get(i));
                }
                JsonObject res = new JsonObject();
                res.add("dataList", page);
                answer(ex, 1, "", res);
                break;
            }
            case "file/del": {
                String id = str(data, "file_id");
                JsonObject rec = read(record(id));
                if (rec == null || !str(rec, "dev_id").equals(str(data, "dev_id")) || !matches(rec, data, "app_packname")) {
                    answer(ex, 0, "文件不存在", null);
                } else {
                    Files.delete(record(id).toPath());
                    Files.deleteIfExists(new File(new File(dir, "files"), name(id)).toPath());
                    answer(ex, 1, "删除成功", null);
                }
                break;
            }
            case "user/regist": {
                String devId = str(data, "dev_id");
                if (devId.isEmpty()) {
                    answer(ex, 0, "没有设备ID", null);
                    break;
                }
                JsonObject user = read(userFile(dir, devId));
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("last_dev", "");
                    user.addProperty("is_vip", 0);
                    user.addProperty("vip_end_time", "");
                }
                for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                    if (editable(e.getKey())) {
                        user.add(e.getKey(), e.getValue());
                    }
                }
                user.addProperty("dev_id", devId);
                write(userFile(dir, devId), user);
                answer(ex, 1, "注册成功", null);
                break;
            }
            case "user/searchone": {
                JsonObject found = null;
                for (JsonObject user : list(new File(dir, "users"))) {
                    if (!str(data, "flagValue").isEmpty() && str(user, str(data, "flagName")).equals(str(data, "flagValue"))) {
                        found = user;
                    }
                }
                answer(ex, found == null ? 0 : 1, found == null ? "用户不存在" : "", found);
                break;
            }
            case "user/edit": {
                JsonObject user = read(userFile(dir, str(data, "dev_id")));
                String flag = str(data, "flagName");
                if (user == null || !editable(flag) || flag.isEmpty()) {
                    answer(ex, 0, "不能修改", null);
                } else {
                    user.addProperty(flag, str(data, "flagValue"));
                    write(userFile(dir, str(data, "dev_id")), user);
                    answer(ex, 1, "修改成功", null);
                }
                break;
            }
            case "order/pay":
                answer(ex, 0, "暂不支持支付", null);
                break;
            default:
                send(ex, 404, new byte[0]);
        }
    }

    /** Fields no request may set: paid state and the key. */
    private static boolean editable(String field) {
        return !field.equals("is_vip") && !field.equals("vip_end_time") && !field.equals("dev_id");
    }

    /** True when the request leaves the field empty or names the record's value. */
    private static boolean matches(JsonObject rec, JsonObject data, String field) {
        return str(data, field).isEmpty() || str(data, field).equals(str(rec, field));
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A file name for an id: URL-encoded, so ids cannot leave the folder. */
    private static String name(String id) {
        try {
            String n = URLEncoder.encode(id, "UTF-8");
            if (n.isEmpty() || n.equals(".") || n.equals("..")) {
                throw new IllegalArgumentException("bad id");
            }
            return n;
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private File record(String fileId) {
        return new File(new File(dir, "records"), name(fileId) + ".json");
    }

    private List<JsonObject> records() throws IOException {
        return list(new File(dir, "records"));
    }

    private static List<JsonObject> list(File folder) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        File[] files = folder.listFiles();
        for (File f : files == null ? new File[0] : files) {
            out.add(read(f));
        }
        return out;
    }

    private static JsonObject read(File f) throws IOException {
        if (!f.isFile()) {
            return null;
        }
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void write(File f, Object o) throws IOException {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), o instanceof byte[] ? (byte[]) o : GSON.toJson((JsonElement) o).getBytes(StandardCharsets.UTF_8));
    }

    /** Reads a multipart/form-data body: files go into parts by field name; returns the "json" field. */
    private static String multipart(String contentType, byte[] body, Map<String, byte[]> parts) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String json = null;
        int at = s.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            int next = s.indexOf("\r\n" + boundary, start);
            if (next < 0 || s.startsWith("--", start)) {
                break;
            }
            int headEnd = s.indexOf("\r\n\r\n", start);
            String headers = s.substring(start, headEnd);
            byte[] content = s.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String field = param(headers, "name");
            if (param(headers, "filename") != null) {
                parts.put(field, content);
            } else if ("json".equals(field)) {
                json = new String(content, StandardCharsets.UTF_8);
            }
            at = next + 2;
        }
        return json;
    }

    private static String param(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        return i < 0 ? null : headers.substring(i + key.length() + 3, headers.indexOf('"', i + key.length() + 3));
    }

    private static void answer(HttpExchange ex, int errcode, String errmsg, Object data) throws IOException {
        JsonObject res = new JsonObject();
        res.addProperty("errcode", errcode);
        res.addProperty("errmsg", errmsg);
        res.add("data", data instanceof String ? GSON.toJsonTree(data) : (JsonElement) data);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] out) throws IOException {
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
