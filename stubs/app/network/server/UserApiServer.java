package app.network.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Working replacement of the app's server (the real one can't be had): serves the UserApi paths on
 * this machine's loopback address. Its starting state (settings, offers, users) comes from a JSON
 * data file; every reply is computed from that state as requests change it. Replies carry "status"
 * 200 on success, else 400 with a "message".
 *
 * Run: UserApiServer PORT DATA_FILE
 */
public class UserApiServer {

    /** The data file's form: the settings, the offers and the users with their history. */
    public static class Data {
        public double coinsPerRupee = 10;
        public String currency = "INR";
        public int inviteAmount;
        public int threshold;
        public String miniText, transText, inviteText, shareUrl;
        public List<Offer> offers = new ArrayList<>();
        public List<User> users = new ArrayList<>();
    }

    public static class Offer {
        public int offerId;
        public String offerName, offerAmount, description, payoutType, offerType, imageUrl, actionUrl, detailSteps, descriptionLoc;
        public List<Map<String, String>> payoutSteps = new ArrayList<>();
    }

    public static class User {
        public int userId;
        public String securityToken, socialId, socialName, socialEmail, socialImgurl, deviceId, deviceName, advertisingId,
                fcmToken, utmSource, utmMedium, referalUrl, referralCode;
        public String userName, userEmail, mobileNumber, gender, location, occupation, birthDate;
        public int coins;
        public Set<Integer> clickedOffers = new HashSet<>();
        public List<Map<String, Object>> rewards = new ArrayList<>();
        public List<Map<String, Object>> payouts = new ArrayList<>();
        public List<Map<String, Object>> transactions = new ArrayList<>();
    }

    /** A refused request: its message goes back with status 400. */
    static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Data data;
    private final HttpServer http;

    public UserApiServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        UserApiServer server = new UserApiServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("UserApi server on http://127.0.0.1:" + server.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^.*/", "");
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Map<String, Object> reply;
        synchronized (this) {
            try {
                reply = "userRegistration".equals(path) ? register(form) : answer(path, form, signedIn(form));
                reply.put("status", 200);
            } catch (Refused refused) {
                reply = new LinkedHashMap<>();
                reply.put("status", 400);
                reply.put("message", refused.getMessage());
            }
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private Map<String, Object> register(Map<String, String> form) throws Refused {
        String socialId = form.get("socialId");
        if (socialId == null || socialId.isEmpty()) {
            throw new Refused("socialId is required");
        }
        User user = null;
        for (User existing : data.users) {
            if (socialId.equals(existing.socialId)) {
                user = existing;
            }
        }
        if (user == null) {
            user = new User();
            user.userId = data.users.stream().mapToInt(u -> u.userId).max().orElse(0) + 1;
            user.securityToken = UUID.randomUUID().toString();
            user.socialId = socialId;
            user.referralCode = "REF" + user.userId;
            user.userName = form.get("socialName");
            user.userEmail = form.get("socialEmail");
            data.users.add(user);
        }
        user.socialName = form.get("socialName");
        user.socialEmail = form.get("socialEmail");
        user.socialImgurl = form.get("socialImgurl");
        user.deviceId = form.get("deviceId");
        user.deviceName = form.get("deviceName");
        user.advertisingId = form.get("advertisingId");
        user.fcmToken = form.get("fcmToken");
        user.utmSource = form.get("utmSource");
        user.utmMedium = form.get("utmMedium");
        user.referalUrl = form.get("referalUrl");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("userId", user.userId);
        reply.put("securityToken", user.securityToken);
        return reply;
    }

    private User signedIn(Map<String, String> form) throws Refused {
        User user = findUser(form.get("userId"));
        if (user == null || !user.securityToken.equals(form.get("securityToken"))) {
            throw new Refused("Please sign in again");
        }
        return user;
    }

    private User findUser(String id) {
        for (User user : data.users) {
            if (String.valueOf(user.userId).equals(id)) {
                return user;
            }
        }
        return null;
    }

    private Offer findOffer(String id) throws Refused {
        for (Offer offer : data.offers) {
            if (String.valueOf(offer.offerId).equals(id)) {
                return offer;
            }
        }
        throw new Refused("No such offer");
    }

    private String rupees(double coins) {
        double amount = coins / data.coinsPerRupee;
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount);
    }

    private double totalEarned(User user) {
        return user.rewards.stream().mapToDouble(r -> Double.parseDouble(String.valueOf(r.get("amount")))).sum();
    }

    private static String now(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /** The fields of a user that the leaderboard and the activity feed show. */
    private static Map<String, Object> shownUser(User user) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userid", user.userId);
        entry.put("socialName", user.userName);
        entry.put("imageUrl", user.socialImgurl);
        entry.put("location", user.location);
        return entry;
    }

    private Map<String, Object> answer(String path, Map<String, String> form, User user) throws Refused {
        Map<String, Object> reply = new LinkedHashMap<>();
        switch (path) {
            case "userProfile":
                if ("update".equals(form.get("actionType"))) {
                    user.userName = form.get("userName");
                    user.userEmail = form.get("userEmail");
                    user.mobileNumber = form.get("mobileNumber");
                    user.gender = form.get("gender");
                    user.location = form.get("location");
                    user.occupation = form.get("occupation");
                    user.birthDate = form.get("birthDate");
                } else if (!"get".equals(form.get("actionType"))) {
                    throw new Refused("Unknown actionType");
                }
                reply.put("userName", user.userName);
                reply.put("userEmail", user.userEmail);
                reply.put("mobileNumber", user.mobileNumber);
                reply.put("gender", user.gender);
                reply.put("location", user.location);
                reply.put("occupation", user.occupation);
                reply.put("birthDate", user.birthDate);
                reply.put("socialImgurl", user.socialImgurl);
                return reply;
            case "userAppOpen":
                reply.put("userCoin", String.valueOf(user.coins));
                reply.put("userAmount", rupees(user.coins));
                reply.put("currency", data.currency);
                reply.put("inviteAmount", data.inviteAmount);
                return reply;
            case "offerList":
                List<Map<String, Object>> offers = new ArrayList<>();
                for (Offer offer : data.offers) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("offerId", offer.offerId);
                    item.put("offerName", offer.offerName);
                    item.put("offerAmount", offer.offerAmount);
                    item.put("description", offer.description);
                    item.put("payoutType", offer.payoutType);
                    item.put("imageUrl", offer.imageUrl);
                    offers.add(item);
                }
                reply.put("offers", offers);
                return reply;
            case "offerDetails":
                reply.put("offer_details", findOffer(form.get("offerId")));
                return reply;
            case "offerClicked":
                Offer clicked = findOffer(form.get("offerId"));
                user.clickedOffers.add(clicked.offerId);
                reply.put("actionUrl", clicked.actionUrl);
                reply.put("actionType", "url");
                return reply;
            case "addCoinsOfTask":
                return addCoins(form, user);
            case "redeemData":
                reply.put("userAmount", rupees(user.coins));
                reply.put("userCoin", String.valueOf(user.coins));
                reply.put("threshold", data.threshold);
                reply.put("miniText", data.miniText);
                reply.put("transText", data.transText);
                return reply;
            case "redeemSubmit":
                return redeem(form, user);
            case "inviteData":
                long invited = data.users.stream().filter(u -> u.referalUrl != null && u.referalUrl.contains(user.referralCode)).count();
                reply.put("referralCode", user.referralCode);
                reply.put("inviteText", data.inviteText.replace("{code}", user.referralCode));
                reply.put("inviteFbUrl", data.shareUrl + user.referralCode);
                reply.put("inviteTextUrl", data.inviteText.replace("{code}", user.referralCode) + " " + data.shareUrl + user.referralCode);
                reply.put("inviteCount", String.valueOf(invited));
                reply.put("totalEarn", String.valueOf(invited * data.inviteAmount));
                return reply;
            case "leaderBoard":
                List<User> ranked = new ArrayList<>(data.users);
                ranked.sort((a, b) -> Double.compare(totalEarned(b), totalEarned(a)));
                List<Map<String, Object>> leaders = new ArrayList<>();
                for (User leader : ranked) {
                    Map<String, Object> entry = shownUser(leader);
                    entry.put("amount", rupees(totalEarned(leader) * data.coinsPerRupee));
                    leaders.add(entry);
                }
                reply.put("leadersData", leaders);
                return reply;
            case "userActivities":
                List<Map<String, Object>> activities = new ArrayList<>();
                for (User member : data.users) {
                    for (Map<String, Object> reward : member.rewards) {
                        Map<String, Object> entry = shownUser(member);
                        entry.put("offerName", reward.get("company"));
                        entry.put("company", reward.get("company"));
                        entry.put("amount", reward.get("amount"));
                        entry.put("time", timeOf(reward));
                        activities.add(entry);
                    }
                }
                activities.sort((a, b) -> Long.compare((Long) b.get("time"), (Long) a.get("time")));
                for (Map<String, Object> entry : activities) {
                    entry.put("minutes", (System.currentTimeMillis() - (Long) entry.remove("time")) / 60000);
                }
                reply.put("userActivities", activities.subList(0, Math.min(20, activities.size())));
                return reply;
            case "accountDetails":
                User account = findUser(form.get("userid"));
                if (account == null) {
                    throw new Refused("No such user");
                }
                Map<String, Object> userData = new LinkedHashMap<>();
                userData.put("userName", account.userName);
                userData.put("userEmail", account.userEmail);
                userData.put("imageUrl", account.socialImgurl);
                userData.put("offerCount", String.valueOf(account.clickedOffers.size()));
                userData.put("totalEarn", rupees(totalEarned(account) * data.coinsPerRupee));
                reply.put("userData", userData);
                reply.put("payoutData", account.payouts);
                reply.put("rewardData", account.rewards);
                return reply;
            case "userTransactions":
                User owner = findUser(form.get("userid"));
                if (owner == null) {
                    throw new Refused("No such user");
                }
                reply.put("transactions", owner.transactions);
                return reply;
            default:
                throw new Refused("Unknown path " + path);
        }
    }

    /** When a reward was given: its "time", or for one from the data file its "dateTime". */
    private static long timeOf(Map<String, Object> reward) throws Refused {
        if (reward.get("time") instanceof Number) {
            return ((Number) reward.get("time")).longValue();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(String.valueOf(reward.get("dateTime"))).getTime();
        } catch (java.text.ParseException e) {
            throw new Refused("Bad dateTime in the data file");
        }
    }

    private Map<String, Object> addCoins(Map<String, String> form, User user) throws Refused {
        String task = form.get("taskName");
        int coins = Integer.parseInt(form.get("taskCoin"));
        long time = System.currentTimeMillis();
        if ("DailyCheckIn".equals(task)) {
            String today = now(time).substring(0, 10);
            for (Map<String, Object> reward : user.rewards) {
                if (task.equals(reward.get("company")) && String.valueOf(reward.get("dateTime")).startsWith(today)) {
                    throw new Refused("You have already checked in today");
                }
            }
        }
        user.coins += coins;
        Map<String, Object> reward = new LinkedHashMap<>();
        reward.put("id", user.rewards.size() + 1);
        reward.put("company", task);
        reward.put("amount", rupees(coins));
        reward.put("dateTime", now(time));
        reward.put("status", "Credited");
        reward.put("time", time);
        user.rewards.add(reward);
        record(user, task, "Credit", rupees(coins), time);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("userCoin", String.valueOf(user.coins));
        reply.put("userAmount", rupees(user.coins));
        reply.put("taskCoin", String.valueOf(coins));
        reply.put("showMsg", "You earned " + coins + " points.");
        return reply;
    }

    private Map<String, Object> redeem(Map<String, String> form, User user) throws Refused {
        String number = form.get("paytmNumber");
        if (number == null || number.trim().isEmpty()) {
            throw new Refused("A Paytm number is needed");
        }
        double amount;
        try {
            amount = Double.parseDouble(form.get("payAmount"));
        } catch (RuntimeException e) {
            throw new Refused("Enter a valid amount");
        }
        double balance = user.coins / data.coinsPerRupee;
        if (amount < data.threshold || amount > balance) {
            throw new Refused("The amount must be between " + data.threshold + " and " + rupees(user.coins));
        }
        long time = System.currentTimeMillis();
        user.coins -= (int) Math.round(amount * data.coinsPerRupee);
        String paid = rupees(amount * data.coinsPerRupee);
        Map<String, Object> payout = new LinkedHashMap<>();
        payout.put("id", user.payouts.size() + 1);
        payout.put("amount", paid);
        payout.put("dateTime", now(time));
        payout.put("status", "Pending");
        user.payouts.add(payout);
        record(user, "Withdraw to Paytm " + number, "Debit", paid, time);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("userCoin", String.valueOf(user.coins));
        reply.put("userAmount", rupees(user.coins));
        reply.put("currency", data.currency);
        reply.put("showText", "Your withdrawal of ₹" + paid + " to " + number + " is pending.");
        return reply;
    }

    private static void record(User user, String name, String type, String amount, long time) {
        Map<String, Object> transaction = new LinkedHashMap<>();
        transaction.put("id", user.transactions.size() + 1);
        transaction.put("transName", name);
        transaction.put("transType", type);
        transaction.put("transDate", now(time).substring(0, 10));
        transaction.put("transTime", now(time).substring(11));
        transaction.put("amount", amount);
        user.transactions.add(transaction);
    }
}
