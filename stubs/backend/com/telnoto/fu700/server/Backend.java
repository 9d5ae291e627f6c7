// Stand-in for the app's backend server, which can't be had: a small in-memory HTTP server
// seeded from stubs/backend/seed.json, answering NetworkDao's calls with {code, msg, data}.
package com.telnoto.fu700.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    public static class User {
        public int userId;
        public String nickName;
        public Profile userInfo;
    }

    public static class Profile {
        public String constellation, liveProvinceName, liveCityName, homeProvinceName, homeCityName, personSign;
        public int age, sex;
        public List<String> interestLabel;
    }

    public static class Group {
        public int groupId, userId;
        public String groupName;
        public Map<Integer, String> members = new LinkedHashMap<>();
    }

    private static class Seed {
        List<User> users;
        Map<Integer, Map<Integer, String>> friends;
        List<Group> groups;
    }

    private static class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Group> groups = new LinkedHashMap<>();
    public final Map<Integer, Map<Integer, String>> friends = new HashMap<>();
    public final List<byte[]> vouchers = new ArrayList<>();
    private boolean paid;
    private final HttpServer server;
    private final Gson gson = new Gson();

    private Backend(int port) throws IOException {
        try (Reader in = new InputStreamReader(new java.io.FileInputStream("stubs/backend/seed.json"), StandardCharsets.UTF_8)) {
            Seed seed = gson.fromJson(in, Seed.class);
            for (User u : seed.users) users.put(u.userId, u);
            for (Group g : seed.groups) groups.put(g.groupId, g);
            for (Map.Entry<Integer, Map<Integer, String>> e : seed.friends.entrySet()) {
                friends.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a freshly seeded server on loopback; port 0 takes a free one. */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Billing answers unpaid until a test sets this. */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("avatar/")) {
            File file = new File("stubs/backend", path);
            reply(ex, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        if (!path.equals("sendVoucher")) p.putAll(form(new String(body, StandardCharsets.UTF_8)));
        int me = number(p.get("loginUserId"));
        JsonObject out = new JsonObject();
        try {
            out.add("data", gson.toJsonTree(answer(path, p, me, body)));
            out.addProperty("code", 0);
            out.addProperty("msg", path.equals("pay") ? "支付成功" : "成功");
        } catch (Refused r) {
            out.addProperty("code", 1);
            out.addProperty("msg", r.getMessage());
        }
        reply(ex, 200, gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private Object answer(String path, Map<String, String> p, int me, byte[] body) throws Refused {
        switch (path) {
            case "geteGroup": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<Integer, String> m : group(p).members.entrySet()) {
                    Map<String, Object> row = member(users.get(m.getKey()), false);
                    if (m.getValue() != null) row.put("nickName", m.getValue());
                    list.add(row);
                }
                return list;
            }
            case "friendList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<Integer, String> f : friendsOf(me).entrySet()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("friendId", f.getKey());
                    row.put("nickName", users.get(f.getKey()).nickName);
                    row.put("headImg", avatar(f.getKey()));
                    row.put("isAgree", f.getValue());
                    list.add(row);
                }
                return list;
            }
            case "pullphele": {
                Group g = group(p);
                for (String id : p.get("userIds").split(",")) {
                    if (!id.isEmpty() && users.containsKey(number(id)) && !g.members.containsKey(number(id))) {
                        g.members.put(number(id), null);
                    }
                }
                return null;
            }
            case "addGroup": {
                Group g = group(p);
                if (g.members.containsKey(me)) throw new Refused("你已经是群成员");
                g.members.put(me, null);
                return null;
            }
            case "updateGroup": {
                Group g = group(p);
                if (g.userId != me) throw new Refused("只有群主可以修改群名称");
                g.groupName = p.get("groupName");
                return null;
            }
            case "deleteGroup": {
                Group g = group(p);
                if (g.userId != me) throw new Refused("只有群主可以解散群组");
                groups.remove(g.groupId);
                return null;
            }
            case "goBackGroup": {
                Group g = memberGroup(p, me);
                g.members.remove(me);
                return null;
            }
            case "createGroup": {
                Group g = new Group();
                for (int id : groups.keySet()) g.groupId = Math.max(g.groupId, id);
                g.groupId++;
                g.groupName = p.get("groupName");
                g.userId = me;
                g.members.put(me, null);
                groups.put(g.groupId, g);
                return bean(g);
            }
            case "sreachGroup": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Group g : groups.values()) {
                    if (g.groupName.contains(p.get("groupName"))) list.add(bean(g));
                }
                return list;
            }
            case "sreachFriend": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (User u : users.values()) {
                    if (p.get("name").equals(u.userId + "") || u.nickName.contains(p.get("name"))) list.add(member(u, true));
                }
                return list;
            }
            case "updateReName": {
                memberGroup(p, me).members.put(me, p.get("nickName"));
                return null;
            }
            case "getUserInfo1": {
                User u = user(p.get("userId"));
                Map<String, Object> row = member(u, false);
                if (u.userInfo != null) {
                    Profile f = u.userInfo;
                    row.put("constellation", f.constellation);
                    row.put("age", f.age);
                    row.put("sex", f.sex);
                    row.put("liveAdress", f.liveProvinceName + " " + f.liveCityName);
                    row.put("homeAdress", f.homeProvinceName + " " + f.homeCityName);
                    row.put("personSign", f.personSign);
                    row.put("interest", String.join("   ", f.interestLabel));
                }
                return row;
            }
            case "addFriend": {
                User u = user(p.get("userId"));
                if (u.userId == me) throw new Refused("不能添加自己为好友");
                if ("1".equals(friendsOf(me).get(u.userId))) throw new Refused("对方已经是你的好友");
                friendsOf(me).put(u.userId, "1");
                friendsOf(u.userId).put(me, "1");
                return null;
            }
            case "pay":
                if (!paid) throw new Refused("支付未完成");
                return null;
            case "sendVoucher":
                vouchers.add(body);
                return null;
            default:
                throw new Refused("接口不存在");
        }
    }

    private Group group(Map<String, String> p) throws Refused {
        Group g = groups.get(number(p.get("groupId")));
        if (g == null) throw new Refused("群组不存在");
        return g;
    }

    private Group memberGroup(Map<String, String> p, int me) throws Refused {
        Group g = group(p);
        if (!g.members.containsKey(me)) throw new Refused("你不是该群成员");
        return g;
    }

    private User user(String id) throws Refused {
        User u = users.get(number(id));
        if (u == null) throw new Refused("用户不存在");
        return u;
    }

    private Map<Integer, String> friendsOf(int id) {
        return friends.computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    private Map<String, Object> member(User u, boolean withProfile) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", u.userId);
        row.put("nickName", u.nickName);
        row.put("headImg", avatar(u.userId));
        if (withProfile) row.put("userInfo", u.userInfo);
        return row;
    }

    private Map<String, Object> bean(Group g) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("groupId", g.groupId);
        row.put("groupName", g.groupName);
        row.put("userId", g.userId);
        return row;
    }

    private String avatar(int id) {
        return url() + "avatar/" + id + ".png";
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            int at = pair.indexOf('=');
            out.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
