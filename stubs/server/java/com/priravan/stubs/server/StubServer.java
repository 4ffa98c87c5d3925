// Stand-in for the app's REST server: serves /api/<endpoint> on 127.0.0.1 from in-memory state
// seeded by stubs/server/data.json, answering the JSON shapes the app parses.
package com.priravan.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priravan.stubs.server.StubData.Action;
import com.priravan.stubs.server.StubData.Answer;
import com.priravan.stubs.server.StubData.Checkpoint;
import com.priravan.stubs.server.StubData.Patrol;
import com.priravan.stubs.server.StubData.Person;
import com.priravan.stubs.server.StubData.Site;
import com.priravan.stubs.server.StubData.Subject;
import com.priravan.stubs.server.StubData.Ticket;
import com.priravan.stubs.server.StubData.User;
import com.priravan.stubs.server.StubData.Website;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class StubServer {

    private static final int PAGE_SIZE = 10;
    private static final int CODE_LENGTH = 5;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final StubData data;
    private final SecureRandom random = new SecureRandom();
    // api_token -> user id
    private final Map<String, Integer> sessions = new HashMap<>();
    // email -> code still usable, and email -> last code generated (kept for tests)
    private final Map<String, String> pendingOtp = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    private final Map<String, String> pendingReset = new HashMap<>();
    private final Map<String, String> lastReset = new HashMap<>();
    // email -> "latitude,longitude" sent with the last email sign-in
    private final Map<String, String> signInPlace = new HashMap<>();
    // query string of each request as it stood in the URL, in order (kept for tests)
    private final List<String> queries = new ArrayList<>();
    // file name under /api/files/ -> content and its type
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private int uploads;

    private StubServer(int port, File dir) throws IOException {
        data = StubData.load(new File(dir, "data.json"));
        File[] seeded = new File(dir, "files").listFiles();
        if (seeded != null) {
            for (File file : seeded) {
                storeFile(file.getName(), null, Files.readAllBytes(file.toPath()));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. Data comes from stubs/server/ (or -Dstubserver.dir). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, new File(System.getProperty("stubserver.dir", "stubs/server")));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The app's base URL: http://127.0.0.1:port/api/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Last OTP sent through GET login-with-qrcode to this user, used or not. */
    public synchronized String lastOtp(String email) {
        return lastOtp.get(email.toLowerCase());
    }

    /** Last code sent through forgot-password-request to this user, used or not. */
    public synchronized String lastResetCode(String email) {
        return lastReset.get(email.toLowerCase());
    }

    /** "latitude,longitude" that the user's last email sign-in carried. */
    public synchronized String signInPlace(String email) {
        return signInPlace.get(email.toLowerCase());
    }

    /** Query strings of the requests so far, as they stood in their URLs. */
    public synchronized List<String> queries() {
        return new ArrayList<>(queries);
    }

    /** Whether the user holds a token that has not been logged out. */
    public synchronized boolean isSignedIn(String email) {
        User user = userByEmail(email);
        return user != null && sessions.containsValue(user.id);
    }

    /** Tickets of a site as get-tickets lists them, newest first. */
    public synchronized List<JsonObject> tickets(int siteId) {
        List<JsonObject> list = new ArrayList<>();
        for (Ticket ticket : siteTickets(siteId)) {
            list.add(ticketJson(ticket));
        }
        return list;
    }

    /** Actions of a ticket as get-ticket answers them, oldest first. */
    public synchronized List<JsonObject> ticketActions(int ticketId) {
        List<JsonObject> list = new ArrayList<>();
        Ticket ticket = ticket(ticketId);
        if (ticket != null) {
            for (Action action : ticket.actions) {
                list.add(actionJson(action));
            }
        }
        return list;
    }

    /** Answers recorded for a patrol: checkpoint_id, answer, note, photos (file URLs), user_id. */
    public synchronized List<JsonObject> patrolAnswers(int patrolId) {
        List<JsonObject> list = new ArrayList<>();
        Patrol patrol = patrol(patrolId);
        if (patrol != null) {
            for (Answer answer : patrol.answers) {
                JsonObject json = new Gson().toJsonTree(answer).getAsJsonObject();
                JsonArray photos = new JsonArray();
                for (String photo : answer.photos) {
                    photos.add(fileUrl(photo));
                }
                json.add("photos", photos);
                list.add(json);
            }
        }
        return list;
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening on " + stub.getBaseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/files/")) {
                serveFile(exchange, path.substring("/api/files/".length()));
                return;
            }
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            List<MultipartForm.FilePart> parts = new ArrayList<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                MultipartForm form = MultipartForm.parse(type, body);
                params.putAll(form.fields);
                parts = form.files;
            } else if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                params.putAll(query(new String(body, StandardCharsets.UTF_8)));
            }
            String endpoint = path.startsWith("/api/") ? path.substring("/api/".length()) : path;
            JsonObject answer;
            synchronized (this) {
                queries.add(exchange.getRequestURI().getRawQuery());
                answer = route(exchange.getRequestMethod(), endpoint, params, parts);
            }
            System.out.println("[StubServer] " + exchange.getRequestMethod() + " " + path + " -> " + answer.get("code"));
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String method, String endpoint, Map<String, String> p, List<MultipartForm.FilePart> parts) {
        switch (endpoint) {
            case "login":
                return login(p);
            case "forgot-password-request":
                return forgotRequest(p);
            case "forgot-password-submit":
                return forgotSubmit(p);
            case "login-with-qrcode":
                return "GET".equals(method) ? sendOtp(p) : loginWithQr(p);
        }
        User user = sessionUser(p);
        if (user == null) {
            return answer(401, "Your session has expired, please sign in again", null);
        }
        switch (endpoint) {
            case "logout":
                sessions.remove(p.get("api_token"));
                return answer(200, "Logged out successfully", null);
            case "get-profile":
                JsonObject profile = new JsonObject();
                profile.add("user", userJson(user));
                return answer(200, "Profile", profile);
            case "get-sub-domains":
                return websites(user, p);
            case "get-sites":
                return sites(user, p);
            case "scan-qrcode":
                return scanSite(user, p);
            case "get-settings":
                JsonObject settings = new JsonObject();
                settings.addProperty("can_access_patrol", user.can_access_patrol);
                return answer(200, "Settings", settings);
            case "get-tickets":
                return tickets(user, p);
            case "get-ticket":
                return ticketDetail(user, p);
            case "create-ticket-action":
                return createAction(user, p, parts);
            case "get-subjects":
                return subjects(user, p);
            case "create-ticket":
                return createTicket(user, p);
            case "get-patrols":
                return patrols(user, p);
            case "get-patrol-detail":
                return patrolDetail(user, p);
            case "get-next-checklist":
                return nextChecklist(user, p);
            case "scan-checklist-qrcode":
                return scanCheckpoint(user, p);
            case "submit-checkpoint":
                return submitCheckpoint(user, p, parts);
            default:
                return answer(404, "Unknown endpoint " + endpoint, null);
        }
    }

    // ---------------------------------------------------------------- sign-in

    private JsonObject login(Map<String, String> p) {
        User user = userByEmail(p.get("email"));
        if (user == null || !user.password.equals(p.get("password"))) {
            return answer(422, "Invalid email or password", null);
        }
        signInPlace.put(user.email.toLowerCase(), p.get("latitude") + "," + p.get("longitude"));
        return signIn(user, "Login successfully");
    }

    private JsonObject signIn(User user, String message) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.id);
        JsonObject json = userJson(user);
        json.addProperty("api_token", token);
        JsonObject counter = new JsonObject();
        counter.addProperty("total_domain", user.websites.size());
        counter.addProperty("total_site", user.sites.size());
        counter.add("selected_domain", websiteJson(website(user.websites.get(0))));
        // A site is preselected only when the user has exactly one.
        counter.add("selected_site", user.sites.size() == 1 ? siteJson(site(user.sites.get(0))) : new JsonObject());
        json.add("selection_counter", counter);
        JsonObject result = new JsonObject();
        result.add("user", json);
        return answer(200, message, result);
    }

    private JsonObject forgotRequest(Map<String, String> p) {
        User user = userByEmail(p.get("email"));
        if (user == null) {
            return answer(404, "No account found with this email", null);
        }
        String code = newCode();
        pendingReset.put(user.email.toLowerCase(), code);
        lastReset.put(user.email.toLowerCase(), code);
        System.out.println("[StubServer] reset code for " + user.email + ": " + code);
        return answer(200, "A reset code has been sent to " + user.email, null);
    }

    private JsonObject forgotSubmit(Map<String, String> p) {
        User user = userByEmail(p.get("email"));
        if (user == null) {
            return answer(404, "No account found with this email", null);
        }
        String key = user.email.toLowerCase();
        if (!p.containsKey("otp") || !p.get("otp").equals(pendingReset.get(key))) {
            return answer(422, "Invalid or expired code", null);
        }
        if (isEmpty(p.get("password"))) {
            return answer(422, "Password is required", null);
        }
        pendingReset.remove(key);
        user.password = p.get("password");
        return answer(200, "Your password has been reset", null);
    }

    private JsonObject sendOtp(Map<String, String> p) {
        User user = userByQr(p.get("qrcode"));
        if (user == null) {
            return answer(404, "Invalid QR code", null);
        }
        String sendTo = p.get("send_to");
        if (!"phone".equalsIgnoreCase(sendTo) && !"email".equalsIgnoreCase(sendTo)) {
            sendTo = isEmpty(user.phone) ? "email" : "phone";
        }
        String code = newCode();
        pendingOtp.put(user.email.toLowerCase(), code);
        lastOtp.put(user.email.toLowerCase(), code);
        System.out.println("[StubServer] OTP for " + user.email + " by " + sendTo + ": " + code);
        JsonObject json = new JsonObject();
        json.addProperty("full_name", user.full_name);
        json.addProperty("phone", user.phone);
        json.addProperty("email", user.email);
        json.addProperty("send_to", sendTo.toLowerCase());
        return answer(200, "OTP sent to your " + sendTo.toLowerCase(), json);
    }

    private JsonObject loginWithQr(Map<String, String> p) {
        User user = userByQr(p.get("qrcode"));
        if (user == null) {
            return answer(404, "Invalid QR code", null);
        }
        String key = user.email.toLowerCase();
        if (!p.containsKey("otp") || !p.get("otp").equals(pendingOtp.get(key))) {
            return answer(422, "Invalid or expired OTP", null);
        }
        pendingOtp.remove(key);
        return signIn(user, "Login successfully");
    }

    // ---------------------------------------------------------------- websites and sites

    private JsonObject websites(User user, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : user.websites) {
            Website website = website(id);
            if (matches(p.get("search"), website.name)) {
                list.add(websiteJson(website));
            }
        }
        JsonObject result = new JsonObject();
        result.add("domains", page(list, 1, Math.max(1, list.size())));
        return answer(200, "Websites", result);
    }

    private JsonObject sites(User user, Map<String, String> p) {
        int websiteId = number(p.get("_website_id"));
        if (!user.websites.contains(websiteId)) {
            return answer(404, "Website not found", null);
        }
        List<JsonObject> list = new ArrayList<>();
        for (int id : user.sites) {
            Site site = site(id);
            if (site.website_id == websiteId && matches(p.get("search"), site.name)) {
                list.add(siteJson(site));
            }
        }
        JsonObject result = new JsonObject();
        result.add("sites", page(list, 1, Math.max(1, list.size())));
        return answer(200, "Sites", result);
    }

    private JsonObject scanSite(User user, Map<String, String> p) {
        Site site = first(data.sites, s -> s.qrcode.equals(p.get("qrcode")));
        if (site == null) {
            return answer(404, "Invalid QR code", null);
        }
        if (!user.sites.contains(site.id)) {
            return answer(403, "You have no access to this site", null);
        }
        JsonObject result = new JsonObject();
        result.addProperty("qrcode_type", "site");
        result.add("site", siteJson(site));
        result.add("domain", websiteJson(website(site.website_id)));
        return answer(200, "Site found", result);
    }

    // ---------------------------------------------------------------- tickets

    private JsonObject tickets(User user, Map<String, String> p) {
        int siteId = number(p.get("site_id"));
        if (!user.sites.contains(siteId)) {
            return answer(403, "You have no access to this site", null);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Ticket ticket : siteTickets(siteId)) {
            if (matches(p.get("search"), subject(ticket.subject_id).name, ticket.content)) {
                list.add(ticketJson(ticket));
            }
        }
        JsonObject result = new JsonObject();
        result.add("tickets", page(list, number(p.get("page")), PAGE_SIZE));
        return answer(200, "Tickets", result);
    }

    private JsonObject ticketDetail(User user, Map<String, String> p) {
        Ticket ticket = ticket(number(p.get("ticket_id")));
        if (ticket == null || !user.sites.contains(ticket.site_id)) {
            return answer(404, "Ticket not found", null);
        }
        Subject subject = subject(ticket.subject_id);
        JsonObject json = ticketJson(ticket);
        json.addProperty("creator_name", userById(ticket.user_id).full_name);
        json.addProperty("equipment_id", "");
        json.addProperty("assign_to", "");
        json.addProperty("file_path", subject.pdf == null ? "" : fileUrl(subject.pdf));
        json.addProperty("instruction_file_count", subject.pdf == null ? 0 : 1);
        json.addProperty("caller_list_count", subject.callers.size());
        JsonArray actions = new JsonArray();
        JsonArray evidence = new JsonArray();
        for (Action action : ticket.actions) {
            actions.add(actionJson(action));
            if (action.file != null) {
                JsonObject file = new JsonObject();
                file.addProperty("action_text", action.action_text);
                file.addProperty("file_url", fileUrl(action.file));
                file.addProperty("history_type", action.history_type);
                file.addProperty("creator_name", action.creator_name);
                file.addProperty("created_at_tz", action.created_at);
                evidence.add(file);
            }
        }
        json.addProperty("total_files", evidence.size());
        json.add("actions", actions);
        json.add("caller_list", callersJson(subject));
        json.add("evidence", evidence);
        JsonObject result = new JsonObject();
        result.add("ticket", json);
        return answer(200, "Ticket", result);
    }

    private JsonObject createAction(User user, Map<String, String> p, List<MultipartForm.FilePart> parts) {
        Ticket ticket = ticket(number(p.get("ticket_id")));
        if (ticket == null || !user.sites.contains(ticket.site_id)) {
            return answer(404, "Ticket not found", null);
        }
        String type = String.valueOf(p.get("action_type"));
        String comment = p.containsKey("comment") ? p.get("comment").trim() : "";
        List<Action> added = new ArrayList<>();
        switch (type) {
            case "comment":
                if (comment.isEmpty()) {
                    return answer(422, "Comment is required", null);
                }
                added.add(action(type, "Comment added", comment, user, null));
                break;
            case "call_log":
                int callerId = number(p.get("caller_id"));
                if (!subject(ticket.subject_id).callers.contains(callerId)) {
                    return answer(422, "Unknown caller", null);
                }
                added.add(action(type, "Called " + fullName(person(callerId)), comment, user, null));
                break;
            case "document":
                for (MultipartForm.FilePart part : parts) {
                    if ("file".equals(part.name) && part.content.length > 0) {
                        String name = storeFile("upload-" + (++uploads) + "-" + part.filename, part.contentType, part.content);
                        added.add(action(type, "Document added", comment, user, name));
                    }
                }
                if (added.isEmpty()) {
                    return answer(422, "A file is required", null);
                }
                break;
            default:
                return answer(422, "Unknown action type", null);
        }
        ticket.actions.addAll(added);
        return answer(200, "Action added successfully", null);
    }

    private JsonObject subjects(User user, Map<String, String> p) {
        int siteId = number(p.get("site_id"));
        if (!user.sites.contains(siteId)) {
            return answer(403, "You have no access to this site", null);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Subject subject : data.subjects) {
            if (subject.site_id == siteId && matches(p.get("search"), subject.name)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", subject.id);
                json.addProperty("site_id", subject.site_id);
                json.addProperty("name", subject.name);
                json.addProperty("subject_type", subject.type);
                json.addProperty("file_path", subject.pdf == null ? "" : fileUrl(subject.pdf));
                json.addProperty("instruction_file_count", subject.pdf == null ? 0 : 1);
                json.addProperty("caller_list_count", subject.callers.size());
                json.add("caller_list", callersJson(subject));
                list.add(json);
            }
        }
        JsonObject result = new JsonObject();
        result.add("subjects", page(list, 1, Math.max(1, list.size())));
        return answer(200, "Subjects", result);
    }

    private JsonObject createTicket(User user, Map<String, String> p) {
        int siteId = number(p.get("site_id"));
        if (!user.sites.contains(siteId)) {
            return answer(403, "You have no access to this site", null);
        }
        Subject subject = subject(number(p.get("subject_id")));
        if (subject == null || subject.site_id != siteId) {
            return answer(422, "Please select a subject", null);
        }
        if (isEmpty(p.get("content"))) {
            return answer(422, "Description is required", null);
        }
        Ticket ticket = new Ticket();
        for (Ticket t : data.tickets) {
            ticket.id = Math.max(ticket.id, t.id);
        }
        ticket.id++;
        ticket.site_id = siteId;
        ticket.subject_id = subject.id;
        ticket.user_id = user.id;
        ticket.content = p.get("content").trim();
        ticket.status = "open";
        ticket.created_at = now();
        data.tickets.add(ticket);
        JsonObject result = new JsonObject();
        result.add("ticket", ticketJson(ticket));
        return answer(200, "Ticket created successfully", result);
    }

    // ---------------------------------------------------------------- patrols

    private JsonObject patrols(User user, Map<String, String> p) {
        int siteId = number(p.get("site_id"));
        if (user.can_access_patrol != 1 || !user.sites.contains(siteId)) {
            return answer(403, "You are not allowed to see the patrols of this site", null);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Patrol patrol : data.patrols) {
            if (patrol.site_id == siteId && matches(p.get("search"), patrol.title, patrol.content, subject(patrol.subject_id).name)) {
                list.add(patrolJson(patrol));
            }
        }
        Collections.reverse(list);
        JsonObject result = new JsonObject();
        result.add("patrols", page(list, number(p.get("page")), PAGE_SIZE));
        return answer(200, "Patrols", result);
    }

    private JsonObject patrolDetail(User user, Map<String, String> p) {
        Patrol patrol = userPatrol(user, p.get("patrol_id"));
        if (patrol == null) {
            return answer(404, "Patrol not found", null);
        }
        JsonObject result = progressJson(patrol);
        result.add("patrol", patrolJson(patrol));
        return answer(200, "Patrol", result);
    }

    private JsonObject nextChecklist(User user, Map<String, String> p) {
        Patrol patrol = userPatrol(user, p.get("patrol_id"));
        if (patrol == null) {
            return answer(404, "Patrol not found", null);
        }
        for (Checkpoint checkpoint : patrol.checkpoints) {
            if (answerOf(patrol, checkpoint.id) == null) {
                JsonObject result = new JsonObject();
                result.add("chcklist", checkpointJson(patrol, checkpoint));
                return answer(200, "Next checkpoint", result);
            }
        }
        return answer(422, "Every checkpoint of this patrol is done", null);
    }

    private JsonObject scanCheckpoint(User user, Map<String, String> p) {
        Patrol patrol = userPatrol(user, p.get("patrol_id"));
        Checkpoint checkpoint = patrol == null ? null : checkpoint(patrol, number(p.get("checklist_id")));
        if (checkpoint == null) {
            return answer(404, "Checkpoint not found", null);
        }
        if (answerOf(patrol, checkpoint.id) != null) {
            return answer(422, "This checkpoint is already done", null);
        }
        if (!checkpoint.qrcode.equals(p.get("qrcode"))) {
            return answer(422, "This QR code does not belong to " + checkpoint.title, null);
        }
        JsonObject result = new JsonObject();
        result.add("chcklist", checkpointJson(patrol, checkpoint));
        return answer(200, "QR code verified", result);
    }

    private JsonObject submitCheckpoint(User user, Map<String, String> p, List<MultipartForm.FilePart> parts) {
        Patrol patrol = userPatrol(user, p.get("ticket_id"));
        Checkpoint checkpoint = patrol == null ? null : checkpoint(patrol, number(p.get("checklist_id")));
        if (checkpoint == null) {
            return answer(404, "Checkpoint not found", null);
        }
        if (answerOf(patrol, checkpoint.id) != null) {
            return answer(422, "This checkpoint is already done", null);
        }
        if (!"0".equals(p.get("answer")) && !"1".equals(p.get("answer"))) {
            return answer(422, "Answer is required", null);
        }
        Answer answer = new Answer();
        answer.checkpoint_id = checkpoint.id;
        answer.answer = number(p.get("answer"));
        answer.note = p.containsKey("note") ? p.get("note") : "";
        answer.latitude = p.get("latitude");
        answer.longitude = p.get("longitude");
        answer.user_id = user.id;
        answer.created_at = now();
        for (MultipartForm.FilePart part : parts) {
            if ("files[]".equals(part.name) && part.content.length > 0) {
                answer.photos.add(storeFile("upload-" + (++uploads) + "-" + part.filename, part.contentType, part.content));
            }
        }
        patrol.answers.add(answer);
        return answer(200, "Checkpoint submitted", progressJson(patrol));
    }

    // ---------------------------------------------------------------- JSON shapes

    private static JsonObject answer(int code, String messages, JsonObject data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("messages", messages);
        json.add("data", data == null ? new JsonObject() : data);
        return json;
    }

    /** One page of a list: current_page, last_page, per_page, total, data. Page numbers start at 1. */
    private static JsonObject page(List<JsonObject> items, int page, int size) {
        page = Math.max(1, page);
        JsonArray array = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            array.add(items.get(i));
        }
        JsonObject json = new JsonObject();
        json.addProperty("current_page", page);
        json.addProperty("last_page", Math.max(1, (items.size() + size - 1) / size));
        json.addProperty("per_page", size);
        json.addProperty("total", items.size());
        json.add("data", array);
        return json;
    }

    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("name", user.name);
        json.addProperty("full_name", user.full_name);
        json.addProperty("email", user.email);
        json.addProperty("phone_number", user.phone);
        json.addProperty("language", user.language);
        json.addProperty("_website_id", user.websites.get(0));
        json.addProperty("created_at_tz", user.created_at);
        return json;
    }

    private static JsonObject websiteJson(Website website) {
        JsonObject json = new JsonObject();
        json.addProperty("id", website.id);
        json.addProperty("name", website.name);
        return json;
    }

    private static JsonObject siteJson(Site site) {
        JsonObject json = new JsonObject();
        json.addProperty("id", site.id);
        json.addProperty("name", site.name);
        json.addProperty("_website_id", site.website_id);
        return json;
    }

    private JsonObject ticketJson(Ticket ticket) {
        Subject subject = subject(ticket.subject_id);
        Action last = ticket.actions.isEmpty() ? null : ticket.actions.get(ticket.actions.size() - 1);
        JsonObject json = new JsonObject();
        json.addProperty("id", ticket.id);
        json.addProperty("site_id", ticket.site_id);
        json.addProperty("user_id", ticket.user_id);
        json.addProperty("subject_id", ticket.subject_id);
        json.addProperty("subject_name", subject.name);
        json.addProperty("subject_type", subject.type);
        json.addProperty("content", ticket.content);
        json.addProperty("status", ticket.status);
        json.addProperty("created_at_tz", ticket.created_at);
        json.addProperty("created_tz", ticket.created_at);
        json.addProperty("last_action", last == null ? "Ticket created" : last.action_text);
        json.addProperty("last_action_time", last == null ? ticket.created_at : last.created_at);
        return json;
    }

    private static JsonObject actionJson(Action action) {
        JsonObject json = new JsonObject();
        json.addProperty("history_type", action.history_type);
        json.addProperty("action_text", action.action_text);
        json.addProperty("desc", action.desc == null ? "" : action.desc);
        json.addProperty("creator_name", action.creator_name);
        json.addProperty("created_at_tz", action.created_at);
        json.addProperty("created_tz", action.created_at);
        return json;
    }

    private JsonArray callersJson(Subject subject) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < subject.callers.size(); i++) {
            Person person = person(subject.callers.get(i));
            JsonObject json = new JsonObject();
            json.addProperty("id", person.id);
            json.addProperty("full_name", fullName(person));
            json.addProperty("first_name", person.first_name);
            json.addProperty("last_name", person.last_name);
            json.addProperty("phone_number_1", person.phone);
            json.addProperty("code_phone_number_1", person.country_code + person.phone);
            JsonObject pivot = new JsonObject();
            pivot.addProperty("priority", String.valueOf(i + 1));
            pivot.addProperty("subject_id", String.valueOf(subject.id));
            pivot.addProperty("people_id", String.valueOf(person.id));
            json.add("pivot", pivot);
            array.add(json);
        }
        return array;
    }

    private JsonObject patrolJson(Patrol patrol) {
        Subject subject = subject(patrol.subject_id);
        JsonObject json = progressJson(patrol);
        int percent = json.get("completion_status").getAsInt();
        json.addProperty("id", patrol.id);
        json.addProperty("site_id", String.valueOf(patrol.site_id));
        json.addProperty("subject_id", patrol.subject_id);
        json.addProperty("subject_name", subject.name);
        json.addProperty("subject_type", subject.type);
        json.addProperty("ticket_title", patrol.title);
        json.addProperty("content", patrol.content);
        json.addProperty("status", percent == 0 ? "new" : percent == 100 ? "finished" : "in progress");
        json.addProperty("process_status", percent);
        json.addProperty("created_at_tz", patrol.created_at);
        json.addProperty("created_tz", patrol.created_at);
        return json;
    }

    /** completion_status (percent), total_checkpoint and total_completion of a patrol. */
    private static JsonObject progressJson(Patrol patrol) {
        int total = patrol.checkpoints.size();
        int done = patrol.answers.size();
        JsonObject json = new JsonObject();
        json.addProperty("completion_status", total == 0 ? 100 : done * 100 / total);
        json.addProperty("total_checkpoint", total);
        json.addProperty("total_completion", done);
        return json;
    }

    private static JsonObject checkpointJson(Patrol patrol, Checkpoint checkpoint) {
        JsonObject json = new JsonObject();
        json.addProperty("id", checkpoint.id);
        json.addProperty("patrol_id", patrol.id);
        json.addProperty("checklist_type", "qrcode");
        json.addProperty("title", checkpoint.title);
        json.addProperty("address", checkpoint.address);
        json.addProperty("city", checkpoint.city);
        json.addProperty("country", checkpoint.country);
        json.addProperty("postcode", "");
        json.addProperty("note", checkpoint.note);
        json.addProperty("question", checkpoint.question);
        json.addProperty("latitude", checkpoint.latitude);
        json.addProperty("longitude", checkpoint.longitude);
        json.addProperty("created_at_tz", patrol.created_at);
        return json;
    }

    // ---------------------------------------------------------------- look-ups

    private User sessionUser(Map<String, String> p) {
        Integer id = sessions.get(p.get("api_token"));
        return id == null ? null : userById(id);
    }

    private User userByEmail(String email) {
        return first(data.users, u -> u.email.equalsIgnoreCase(String.valueOf(email).trim()));
    }

    private User userByQr(String qrcode) {
        return first(data.users, u -> u.login_qrcode.equals(qrcode));
    }

    private User userById(int id) {
        return first(data.users, u -> u.id == id);
    }

    private Website website(int id) {
        return first(data.websites, w -> w.id == id);
    }

    private Site site(int id) {
        return first(data.sites, s -> s.id == id);
    }

    private Person person(int id) {
        return first(data.people, p -> p.id == id);
    }

    private Subject subject(int id) {
        return first(data.subjects, s -> s.id == id);
    }

    private Ticket ticket(int id) {
        return first(data.tickets, t -> t.id == id);
    }

    private Patrol patrol(int id) {
        return first(data.patrols, p -> p.id == id);
    }

    private static <T> T first(List<T> list, Predicate<T> test) {
        for (T item : list) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    /** Tickets of a site, newest first. */
    private List<Ticket> siteTickets(int siteId) {
        List<Ticket> list = new ArrayList<>();
        for (Ticket ticket : data.tickets) {
            if (ticket.site_id == siteId) {
                list.add(ticket);
            }
        }
        list.sort(Comparator.comparingInt((Ticket t) -> t.id).reversed());
        return list;
    }

    private Patrol userPatrol(User user, String id) {
        Patrol patrol = patrol(number(id));
        return patrol != null && user.can_access_patrol == 1 && user.sites.contains(patrol.site_id) ? patrol : null;
    }

    private static Checkpoint checkpoint(Patrol patrol, int id) {
        return first(patrol.checkpoints, c -> c.id == id);
    }

    private static Answer answerOf(Patrol patrol, int checkpointId) {
        return first(patrol.answers, a -> a.checkpoint_id == checkpointId);
    }

    // ---------------------------------------------------------------- helpers

    private Action action(String type, String text, String desc, User user, String file) {
        Action action = new Action();
        action.history_type = type;
        action.action_text = text;
        action.desc = desc;
        action.creator_name = user.full_name;
        action.file = file;
        action.created_at = now();
        return action;
    }

    private static String fullName(Person person) {
        return person.first_name + " " + person.last_name;
    }

    private String newCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static boolean matches(String search, String... fields) {
        if (isEmpty(search)) {
            return true;
        }
        for (String field : fields) {
            if (field != null && field.toLowerCase().contains(search.trim().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private String fileUrl(String name) {
        return getBaseUrl() + "files/" + name;
    }

    /** Keeps a file for /api/files/; its type comes from the upload, else from the extension. */
    private String storeFile(String name, String type, byte[] content) {
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (type == null || type.isEmpty() || type.startsWith("application/octet-stream")) {
            String lower = name.toLowerCase();
            type = lower.endsWith(".png") ? "image/png"
                    : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                    : lower.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        }
        files.put(name, content);
        fileTypes.put(name, type);
        return name;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] content;
        String type;
        synchronized (this) {
            content = files.get(name);
            type = fileTypes.get(name);
        }
        if (content == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type, content);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
