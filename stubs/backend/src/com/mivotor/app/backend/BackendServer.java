/*
 * The backend replacement: the app's REST backend (ServiceInterface, all under admin/api/) can't
 * be had, so this plain HTTP server (com.sun.net.httpserver + Gson) does its work on its own
 * in-memory data, seeded from one data file, backend-data.json (stubs/backend/data, on the class
 * path; -Dbackend.data=<file> reads another). Answers are written through the app's own response
 * models. Nothing is saved: a restart starts again from the data file. Files that the app uploads
 * are kept in a temporary folder and served back under /uploads/; pictures named in the data file
 * are drawn as plain colour images under /media/. The OTP that the real backend sends by SMS is
 * written to the log (System.out). It listens on 127.0.0.1 only.
 */
package com.mivotor.app.backend;

import com.google.gson.JsonObject;
import com.mivotor.app.painter.domain_library.response_model.common.documents.DocumentResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.file_upload.UploadFileResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.location.LocationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationCountResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.notification.NotificationResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.store.StoreResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserRatingResponseModel;
import com.mivotor.app.painter.domain_library.response_model.common.user_detail.UserUpiDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.colour_consultancy.ColourConsultancyResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.BaseColoursResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.colours.ListOfColoursResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.manual_order.ManualOrderPermissionResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.manual_order.ManualOrderResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.menu.MenuColourConsultancyResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.new_scan.ProductPointsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.new_scan.ScanResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.OrderHistoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionListDataResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductCategoriesResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.product.ProductResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.profile.ProfileUpdateResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.NewProjectResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectDetailsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.project.ProjectHistoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardCategoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.RewardPanCheckResponse;
import com.mivotor.app.painter.domain_library.response_model.home.reward.create_redeem.CreateRedeemResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.expiry_points.ExpiryPointResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.CampaignsResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.redeem_history.RedeemHistoryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.reward.reward_list.RewardListResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.scheme.InactiveResponseModel;
import com.mivotor.app.painter.domain_library.response_model.home.scheme.SchemeGifResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ChangePasswordResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.forgot.ForgotResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.login.LoginResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.register.CountryResponseModel;
import com.mivotor.app.painter.domain_library.response_model.login_register.register.RegisterResponseModel;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer {

    private static final String API = "/admin/api/";

    /** An endpoint: the app's response model of its answer and the method that does the work. */
    private record Route(Class<?> model, Function<ApiCall, JsonObject> handler) {
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Store store;
    private final String base;

    private BackendServer(int port, URL dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new Store(dataFile, Files.createTempDirectory("backend-uploads"));
        AccountApi accounts = new AccountApi(store);
        LoyaltyApi loyalty = new LoyaltyApi(store);
        CatalogueApi catalogue = new CatalogueApi(store);

        route("POST", "login", LoginResponseModel.class, accounts::login);
        route("POST", "registration", RegisterResponseModel.class, accounts::register);
        route("GET", "getcountries", CountryResponseModel.class, accounts::countries);
        route("POST", "pincodes", LocationResponseModel.class, accounts::pincodes);
        route("POST", "referralmobilenumber", RegisterResponseModel.class, accounts::referral);
        route("GET", "kyc_doc_categories", DocumentResponseModel.class, accounts::documentCategories);
        route("POST", "stores", StoreResponseModel.class, accounts::stores);
        route("POST", "userForgotPassword", ForgotResponseModel.class, accounts::forgotPassword);
        route("POST", "inactive_check", InactiveResponseModel.class, accounts::inactiveCheck);
        route("POST", "changePassword", ChangePasswordResponseModel.class, accounts::changePassword);
        route("GET", "user", UserDetailsResponseModel.class, accounts::userDetails);
        route("POST", "user", ProfileUpdateResponseModel.class, accounts::updateUser);
        route("POST", "update_Upi_id", UserUpiDetailsResponseModel.class, accounts::updateUpi);
        route("POST", "users/uploadUserImage", UploadFileResponseModel.class, accounts::uploadUserImage);
        route("GET", "getProjectRatings", UserRatingResponseModel.class, accounts::projectRatings);
        route("POST", "getNotificationCount", NotificationCountResponseModel.class, accounts::notificationCount);
        route("POST", "notifications", NotificationResponseModel.class, accounts::notifications);
        route("POST", "scheme", SchemeGifResponseModel.class, accounts::scheme);

        route("GET", "scanBarcode", ProductPointsResponseModel.class, loyalty::scanBarcode);
        route("POST", "order", ScanResponseModel.class, loyalty::order);
        route("POST", "orders", OrderHistoryResponseModel.class, loyalty::orders);
        route("GET", "manualOrderPermission", ManualOrderPermissionResponseModel.class, loyalty::manualOrderPermission);
        route("POST", "orderManual", ManualOrderResponseModel.class, loyalty::orderManual);
        route("GET", "getActiveRewardsCategories", RewardCategoryResponseModel.class, loyalty::rewardCategories);
        route("POST", "rewards", RewardListResponseModel.class, loyalty::rewards);
        route("POST", "checkPan", RewardPanCheckResponse.class, loyalty::checkPan);
        route("POST", "redemptionCreate", CreateRedeemResponseModel.class, loyalty::createRedemption);
        route("POST", "redemptions", RedeemHistoryResponseModel.class, loyalty::redemptions);
        route("GET", "getredemptions", RedemptionListDataResponseModel.class, loyalty::redemptionsToConfirm);
        route("POST", "updateredemstatus", RedemptionReceivedResponseModel.class, loyalty::updateRedemptionStatus);
        route("POST", "barcode_search/campaign", CampaignsResponseModel.class, loyalty::campaigns);
        route("POST", "expiryStatics", ExpiryPointResponseModel.class, loyalty::expiryPoints);

        route("POST", "categories", ProductCategoriesResponseModel.class, catalogue::categories);
        route("POST", "displayProducts", ProductResponseModel.class, catalogue::products);
        route("POST", "getBaseColors", BaseColoursResponseModel.class, catalogue::baseColours);
        route("POST", "colors", ListOfColoursResponseModel.class, catalogue::colours);
        route("POST", "getColorConsultancyCount", MenuColourConsultancyResponseModel.class, catalogue::consultancyCount);
        route("POST", "addColorConsultancy", ColourConsultancyResponseModel.class, catalogue::addConsultancy);
        route("POST", "project", ProjectHistoryResponseModel.class, catalogue::projects);
        route("GET", "project", ProjectDetailsResponseModel.class, catalogue::project);
        route("POST", "addProject", NewProjectResponseModel.class, catalogue::addProject);
        route("POST", "addProjectAssets", UploadFileResponseModel.class, catalogue::addProjectAsset);

        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) with the data file of the class path. */
    public static BackendServer start(int port) throws IOException {
        String file = System.getProperty("backend.data", "");
        URL data = file.isEmpty() ? BackendServer.class.getResource("/backend-data.json") : new File(file).toURI().toURL();
        if (data == null) {
            throw new IOException("backend-data.json is not on the class path (stubs/backend/data)");
        }
        BackendServer backend = new BackendServer(port, data);
        System.out.println("Backend data file: " + data);
        return backend;
    }

    /** The last text that the SMS gateway's stand-in sent to a mobile (an OTP), or null. */
    public String lastSms(String mobile) {
        return store.sentSms.get(mobile);
    }

    /** The names of the files that the app uploaded and the server keeps (served under /uploads/). */
    public List<String> uploadedFiles() {
        String[] names = store.uploads.toFile().list();
        return names == null ? List.of() : List.of(names);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        File[] files = store.uploads.toFile().listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
        store.uploads.toFile().delete();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend replacement listening on http://127.0.0.1:" + backend.port() + "/");
    }

    private void route(String method, String name, Class<?> model, Function<ApiCall, JsonObject> handler) {
        routes.put(method + " " + name, new Route(model, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/uploads/") && method.equals("GET")) {
                serveUpload(ex, path.substring(9));
            } else if (path.startsWith("/media/") && method.equals("GET")) {
                serveMedia(ex, path.substring(7));
            } else if (path.startsWith(API)) {
                serveApi(ex, method, path.substring(API.length()), body);
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", ApiCall.fail("Server error: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Finds the endpoint by its full path, else by its first segment with the rest as the path parameter. */
    private void serveApi(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        String param = "";
        Route route = routes.get(method + " " + path);
        if (route == null && path.contains("/")) {
            param = path.substring(path.indexOf('/') + 1);
            route = routes.get(method + " " + path.substring(0, path.indexOf('/')));
        }
        if (route == null) {
            System.out.println(method + " /admin/api/" + path + " -> 404");
            send(ex, 404, "application/json", ApiCall.fail("No such endpoint").toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        ApiCall call = new ApiCall(param, ex.getRequestURI().getRawQuery(), body,
                ex.getRequestHeaders().getFirst("Content-Type"), base, route.model());
        String answer;
        synchronized (store) {
            answer = call.answer(route.handler().apply(call));
        }
        System.out.println(method + " /admin/api/" + path + " -> " + (answer.length() > 300 ? answer.substring(0, 300) + "..." : answer));
        send(ex, 200, "application/json; charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Path file = store.uploads.resolve(name).normalize();
        if (!file.startsWith(store.uploads) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    /** The pictures that the data file names: a plain image in a colour taken from the name. */
    private void serveMedia(HttpExchange ex, String name) throws IOException {
        int rgb = (name.hashCode() & 0x7f7f7f) + 0x404040;
        if (name.endsWith(".gif")) {
            byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                    (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, 0, 0, 0,
                    0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b};
            send(ex, 200, "image/gif", gif);
        } else {
            send(ex, 200, "image/png", png(rgb, 64, 64));
        }
    }

    /** A w x h PNG of one colour. */
    private static byte[] png(int rgb, int w, int h) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        int len = data.length;
        out.write(new byte[]{(byte) (len >> 24), (byte) (len >> 16), (byte) (len >> 8), (byte) len});
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
