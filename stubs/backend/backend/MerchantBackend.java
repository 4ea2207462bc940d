// Stands in for the app's backend server: one merchant's state in memory, answering the app's API paths over HTTP as its proxy.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class MerchantBackend {

    public static final String HOST = "http://api.paydemo.example/";
    public static final String PHONE = "13800000000";
    public static final String MERCHANT_ID = "1001";
    private static final File KEYSTORE = new File("target/backend-tls.p12");
    private static final char[] STORE_PASSWORD = "changeit".toCharArray();

    public volatile int latestVersion = 8;
    /** Paths answered with a bare success and no data, as a server may answer. */
    public final Set<String> answeredWithoutData = ConcurrentHashMap.newKeySet();

    private final Map<String, Function<Map<String, String>, Object>> open = new HashMap<>();
    private final Map<String, Function<Map<String, String>, Object>> merchant = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final List<BigDecimal> todayPayments = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private ServerSocket server;
    private Thread acceptor;
    private SSLContext tls;
    private String password = "123456";
    private String tradePassword;
    private BigDecimal balance = new BigDecimal("1000.00");
    private String shopName = "示例小店";
    private String shopAddress = "北京市朝阳区示例路1号";
    private String smsCode;

    public MerchantBackend() {
        open.put("user/checkVersion", p -> version());
        open.put("user/login", p -> PHONE.equals(p.get("phoneNumber")) && password.equals(p.get("password"))
                ? login() : error(1, "账号或密码错误"));
        open.put("user/sendPhoneCode", p -> sendSmsCode());
        open.put("user/codeLogin", p -> PHONE.equals(p.get("phoneNumber")) && takeSmsCode(p.get("code"))
                ? login() : error(1, "验证码错误"));
        open.put("pay", this::pay);
        open.put("guide_03.png", p -> new Reply(200, "image/png", guideImage()));
        merchant.put("user/sendResetTradePhoneCode", p -> sendSmsCode());
        merchant.put("user/validResetTradePhoneCode", p -> smsCode != null && smsCode.equals(p.get("code"))
                ? "ok" : error(1, "验证码错误"));
        merchant.put("user/resetTradePas", p -> {
            if (!takeSmsCode(p.get("code"))) return error(1, "验证码错误");
            tradePassword = p.get("password");
            return "ok";
        });
        merchant.put("user/updatePas", p -> {
            if (!password.equals(p.get("sourcePas"))) return error(1, "原密码错误");
            password = p.get("newPas");
            return "ok";
        });
        merchant.put("merchant/getMerchantInfo", p -> JSON.toJSONString(merchantInfo()));
        merchant.put("merchant/getAccountBalance", p -> new JSONObject().fluentPut("phoneNumber", PHONE)
                .fluentPut("acctBalance", balance).fluentPut("frzBalance", BigDecimal.ZERO)
                .fluentPut("avlBalance", balance).fluentPut("status", "1"));
        merchant.put("merchant/drawCash", p -> drawCash(amount(p.get("cashAmt"))));
        merchant.put("merchant/getSetTradePas", p -> tradePassword != null);
        merchant.put("merchant/qrcode", p -> qrcode(p.get("price")));
        merchant.put("transactionRecord/getCurrentStatisticsDay", p -> statistics());
        merchant.put("merchant/updateShopInfo", p -> {
            shopName = p.get("shopName");
            shopAddress = p.get("shopAddress");
            return "ok";
        });
    }

    public int start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        tls = trustedTls();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
        acceptor = new Thread(this::acceptLoop, "merchant-backend");
        acceptor.setDaemon(true);
        acceptor.start();
        return server.getLocalPort();
    }

    /** Returns once the acceptor has left accept(), so no connection reaches the closed server. */
    public void stop() throws IOException {
        server.close();
        try {
            acceptor.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized String lastSmsCode() {
        return smsCode;
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket socket = server.accept();
                new Thread(() -> serve(socket)).start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            if (requestLine.length < 2) return;
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            if (requestLine[0].equals("CONNECT")) {
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                String[] hostPort = requestLine[1].split(":");
                SSLSocket tunnel = (SSLSocket) tls.getSocketFactory().createSocket(s, hostPort[0], Integer.parseInt(hostPort[1]), true);
                tunnel.setUseClientMode(false);
                serve(tunnel);
                return;
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            URI uri = URI.create(requestLine[1]);
            Map<String, String> params = parseForm(uri.getRawQuery());
            params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            Reply reply = answer(uri.getPath().substring(1), params, headers.get("authorization"));
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + reply.status + (reply.status == 200 ? " OK" : " Not Found")
                    + "\r\nContent-Type: " + reply.type + "\r\nContent-Length: " + reply.body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(reply.body);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized Reply answer(String path, Map<String, String> params, String authorization) {
        if (path.equals("app/pay-" + latestVersion + ".apk")) {
            return new Reply(200, "application/vnd.android.package-archive", new byte[8 * 1024]);
        }
        Function<Map<String, String>, Object> route = open.getOrDefault(path, merchant.get(path));
        if (route == null) {
            return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        if (merchant.containsKey(path) && !tokens.contains(authorization)) {
            return error(401, "请先登录");
        }
        if (answeredWithoutData.contains(path)) {
            return envelope(0, "成功", null);
        }
        Object data = route.apply(params);
        return data instanceof Reply ? (Reply) data : envelope(0, "成功", data);
    }

    private JSONObject version() {
        return new JSONObject().fluentPut("versionNumber", latestVersion).fluentPut("name", "版本" + latestVersion)
                .fluentPut("des", "修复已知问题").fluentPut("uploadUrl", HOST + "app/pay-" + latestVersion + ".apk")
                .fluentPut("id", String.valueOf(latestVersion)).fluentPut("created", LocalDate.now().toString());
    }

    private JSONObject login() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return new JSONObject().fluentPut("token", token);
    }

    private String sendSmsCode() {
        smsCode = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        return "ok";
    }

    private boolean takeSmsCode(String code) {
        boolean valid = code != null && code.equals(smsCode);
        if (valid) smsCode = null;
        return valid;
    }

    private JSONObject merchantInfo() {
        return new JSONObject().fluentPut("shopName", shopName).fluentPut("shopAddress", shopAddress)
                .fluentPut("realname", "王小明").fluentPut("phoneNumber", PHONE)
                .fluentPut("merchantBankCard", new JSONObject().fluentPut("merchantId", MERCHANT_ID)
                        .fluentPut("typeName", "工商银行").fluentPut("bankCardNumber", "6222021234567890"));
    }

    private Object drawCash(BigDecimal cash) {
        if (cash.signum() <= 0) return error(1, "提现金额必须大于0");
        if (cash.compareTo(balance) > 0) return error(1, "提现金额超出可用余额");
        balance = balance.subtract(cash);
        return "ok";
    }

    private Object qrcode(String price) {
        String link = HOST + "pay?merchant=" + MERCHANT_ID + (price == null ? "" : "&price=" + price);
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 400, 400), "png", png);
            return new Reply(200, "image/png", png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object pay(Map<String, String> p) {
        BigDecimal paid = amount(p.getOrDefault("price", p.get("amount")));
        if (!MERCHANT_ID.equals(p.get("merchant"))) return error(1, "商户不存在");
        if (paid.signum() <= 0) return error(1, "支付金额无效");
        todayPayments.add(paid);
        balance = balance.add(paid);
        return "ok";
    }

    private JSONObject statistics() {
        BigDecimal sum = todayPayments.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        String count = String.valueOf(todayPayments.size());
        return new JSONObject().fluentPut("amount", sum.setScale(2, RoundingMode.HALF_UP).toPlainString()).fluentPut("tradesNumber", count)
                .fluentPut("userNumber", count).fluentPut("timeName", LocalDate.now().toString())
                .fluentPut("transactionRecordList", Collections.emptyList());
    }

    /** The key tools/android-build.sh makes with keytool; the test JVM trusts it from the start (see the pom). */
    private static SSLContext trustedTls() throws IOException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEYSTORE)) {
                store.load(in, STORE_PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static byte[] guideImage() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static Reply error(int code, String desc) {
        return envelope(code, desc, null);
    }

    private static Reply envelope(int code, String desc, Object data) {
        String json = new JSONObject(true).fluentPut("code", code).fluentPut("desc", desc).fluentPut("data", data).toJSONString();
        return new Reply(200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }
}
