/*
 * Serves the ICardClientManager calls over HTTP once start() has run, and getPort() needs start()
 * first because the server is created there. Cards are keyed by card number, and a lookup by card
 * id falls back to a scan of all cards; a card marked not valid counts as absent. Each interface
 * method is synchronized, so the card maps and the bookings list change under the instance lock.
 * Balances, consumed amounts and points are rounded to two decimals after each change. A cancel
 * removes every booking whose bill id or pay reference matches, and refuses when none does.
 */
package standin;

import com.elnolin.bo.Base;
import com.elnolin.card.bo.Card;
import com.elnolin.card.bo.Customer;
import com.elnolin.card.bo.KindCard;
import com.elnolin.card.service.ICardClientManager;
import com.elnolin.card.vo.CardDetail;
import com.elnolin.eatery.utils.MD5;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the cloud member-card service: {@link ICardClientManager} over Hessian at
 * {@code <root>remote/hessian/cardClientManager}, the URL RemoteCustomCardServiceImpl builds from
 * the card root URL. It keeps the cards of one card entity (loaded from a data file) with their
 * balances and points in memory:
 * <ul>
 * <li>every call must carry the card entity's token, MD5(cardEntityId + key);</li>
 * <li>getCard / findCard look cards up by card number or card id, or by the holder's mobile (the card's mobile);</li>
 * <li>pay and payByMoneyFlow take the amount off the balance (refused when the card is not normal
 * or the balance is short) and book it under the bill id and the pay reference (colType; the shop
 * server sends its pay record id there); cancelPay and cancelSignBillPay give back what was booked
 * under the id they name;</li>
 * <li>ratioDegree adds points for a consumption (amount times the card kind's exchange rate, 1 when
 * it has none); cancelRatioDegree takes back that bill's points;</li>
 * <li>updateCardPassword checks the old password (stored as MD5 of the upper-cased text) and stores
 * the new one.</li>
 * </ul>
 * Start: {@code mvn exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.CardServiceStandIn
 * -Dexec.args="--port=9330 --data=stubs/data/cards.json"}
 */
public class CardServiceStandIn implements ICardClientManager {

    private final InetSocketAddress address;
    private final String key;
    private String cardEntityId;
    private final Map<String, Card> cards = new LinkedHashMap<String, Card>();
    private final Map<String, Customer> customers = new LinkedHashMap<String, Customer>();
    private final Map<String, KindCard> kindCards = new LinkedHashMap<String, KindCard>();
    /** Bookings per card number: what each bill paid and what points it added. */
    private final List<Booking> bookings = new ArrayList<Booking>();
    private HttpServer http;

    static final class Booking {
        final String cardNo;
        final String signBillId;
        final String payRef;
        final boolean points;
        final double amount;

        Booking(String cardNo, String signBillId, String payRef, boolean points, double amount) {
            this.cardNo = cardNo;
            this.signBillId = signBillId;
            this.payRef = payRef;
            this.points = points;
            this.amount = amount;
        }
    }

    public CardServiceStandIn(String host, int port, File dataFile, String key) throws IOException {
        this.address = StandIns.loopback(host, port);
        this.key = key;
        load(dataFile);
    }

    private void load(File dataFile) throws IOException {
        JsonObject root;
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(in).getAsJsonObject();
        }
        cardEntityId = root.get("cardEntityId").getAsString();
        Gson gson = new Gson();
        for (JsonElement e : root.getAsJsonArray("kindCards")) {
            KindCard k = gson.fromJson(e, KindCard.class);
            kindCards.put(k.getId(), k);
        }
        for (JsonElement e : root.getAsJsonArray("customers")) {
            Customer c = gson.fromJson(e, Customer.class);
            customers.put(c.getId(), c);
        }
        for (JsonElement e : root.getAsJsonArray("cards")) {
            Card c = gson.fromJson(e, Card.class);
            if (c.getIsValid() == null) {
                c.setIsValid(Base.TRUE);
            }
            cards.put(c.getCode(), c);
        }
    }

    public void start() throws IOException {
        http = HttpServer.create(address, 0);
        http.createContext("/remote/hessian/cardClientManager", StandIns.hessian(this, ICardClientManager.class));
        http.start();
        log("listening on " + http.getAddress() + ", card entity " + cardEntityId + ", " + cards.size() + " cards");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    // ------------------------------------------------------------------ checks

    private void checkToken(String entityId, String token) {
        if (!cardEntityId.equals(entityId)) {
            throw new IllegalArgumentException("unknown card entity " + entityId);
        }
        if (token == null || !token.equals(MD5.encode(entityId + key))) {
            throw new IllegalArgumentException("bad token");
        }
    }

    private Card card(String cardNo) {
        Card card = cards.get(cardNo);
        if (card == null) {
            for (Card c : cards.values()) {
                if (c.getId().equals(cardNo)) {
                    card = c;
                }
            }
        }
        if (card == null || Base.FALSE.equals(card.getIsValid())) {
            throw new IllegalArgumentException("no card " + cardNo);
        }
        return card;
    }

    private Card normalCard(String cardNo) {
        Card card = card(cardNo);
        if (!Card.STATUS_NORMAL.equals(card.getStatus())) {
            throw new IllegalArgumentException("card " + cardNo + " is not in normal status");
        }
        return card;
    }

    private static double value(Double d) {
        return d == null ? 0d : d.doubleValue();
    }

    private static double round2(double d) {
        return Math.round(d * 100) / 100d;
    }

    private CardDetail detail(Card card) {
        Customer customer = card.getCustomerId() == null ? null : customers.get(card.getCustomerId());
        KindCard kindCard = card.getKindCardId() == null ? null : kindCards.get(card.getKindCardId());
        return new CardDetail(card, customer, null, kindCard);
    }

    // ------------------------------------------------------------------ ICardClientManager

    @Override
    public synchronized CardDetail getCard(String cardEntityId, String token, String cardAccount) {
        checkToken(cardEntityId, token);
        log("getCard " + cardAccount);
        return detail(card(cardAccount));
    }

    @Override
    public synchronized List<CardDetail> findCard(String cardEntityId, String token, String cardAccount, String mobile) {
        checkToken(cardEntityId, token);
        List<CardDetail> found = new ArrayList<CardDetail>();
        for (Card card : cards.values()) {
            if (Base.FALSE.equals(card.getIsValid())) {
                continue;
            }
            String cardMobile = card.getMobile();
            boolean byCode = cardAccount != null && !cardAccount.isEmpty() && cardAccount.equals(card.getCode());
            boolean byMobile = mobile != null && !mobile.isEmpty() && mobile.equals(cardMobile);
            if (byCode || byMobile) {
                found.add(detail(card));
            }
        }
        log("findCard " + cardAccount + "/" + mobile + " -> " + found.size());
        return found;
    }

    @Override
    public synchronized void pay(String cardEntityId, String token, String entityId, String cardNo, String signBillId,
            Double amount, String colType, String userId, String note) {
        checkToken(cardEntityId, token);
        debit(cardNo, signBillId, colType, amount);
    }

    @Override
    public synchronized void payByMoneyFlow(String cardEntityId, String token, String entityId, String cardNo,
            String signBillId, Double price, String colType, String userId, String note, Short payType) {
        checkToken(cardEntityId, token);
        debit(cardNo, signBillId, colType, price);
    }

    private void debit(String cardNo, String signBillId, String payRef, Double amount) {
        Card card = normalCard(cardNo);
        double a = value(amount);
        if (a <= 0) {
            throw new IllegalArgumentException("amount must be positive");
        }
        if (value(card.getBalance()) < a) {
            throw new IllegalArgumentException("balance " + value(card.getBalance()) + " is less than " + a);
        }
        card.setBalance(round2(value(card.getBalance()) - a));
        card.setConsumeAmount(round2(value(card.getConsumeAmount()) + a));
        bookings.add(new Booking(card.getCode(), signBillId, payRef, false, a));
        log("pay " + cardNo + " bill " + signBillId + ": -" + a + ", balance " + card.getBalance());
    }

    @Override
    public synchronized void cancelPay(String cardEntityId, String token, String entityId, String cardNo,
            String signBillId, String userId, String note) {
        checkToken(cardEntityId, token);
        credit(cardNo, signBillId);
    }

    @Override
    public synchronized void cancelSignBillPay(String cardEntityId, String token, String entityId, String cardNo,
            String signBillId, String userId, String note) {
        checkToken(cardEntityId, token);
        credit(cardNo, signBillId);
    }

    private void credit(String cardNo, String signBillId) {
        Card card = card(cardNo);
        double back = takeBookings(card.getCode(), signBillId, false);
        card.setBalance(round2(value(card.getBalance()) + back));
        card.setConsumeAmount(round2(value(card.getConsumeAmount()) - back));
        log("cancel pay " + cardNo + " bill " + signBillId + ": +" + back + ", balance " + card.getBalance());
    }

    /** Removes the bookings of one bill and returns their sum; refused when there are none. */
    private double takeBookings(String cardNo, String signBillId, boolean points) {
        double sum = 0;
        boolean any = false;
        for (Iterator<Booking> it = bookings.iterator(); it.hasNext();) {
            Booking b = it.next();
            if (b.cardNo.equals(cardNo) && b.points == points && signBillId != null
                    && (signBillId.equals(b.signBillId) || signBillId.equals(b.payRef))) {
                sum += b.amount;
                any = true;
                it.remove();
            }
        }
        if (!any) {
            throw new IllegalArgumentException("nothing booked on card " + cardNo + " for bill " + signBillId);
        }
        return sum;
    }

    @Override
    public synchronized void ratioDegree(String cardEntityId, String token, String entityId, String cardNo, Double ratio,
            String signBillId, String userId, String note) {
        checkToken(cardEntityId, token);
        Card card = normalCard(cardNo);
        KindCard kindCard = card.getKindCardId() == null ? null : kindCards.get(card.getKindCardId());
        double rate = kindCard != null && value(kindCard.getExchangeDegree()) > 0 ? kindCard.getExchangeDegree() : 1d;
        double points = round2(value(ratio) * rate);
        card.setDegree(round2(value(card.getDegree()) + points));
        card.setRatioAmount(round2(value(card.getRatioAmount()) + value(ratio)));
        bookings.add(new Booking(card.getCode(), signBillId, null, true, points));
        log("ratioDegree " + cardNo + " bill " + signBillId + ": +" + points + " points, now " + card.getDegree());
    }

    @Override
    public synchronized void cancelRatioDegree(String cardEntityId, String token, String entityId, String cardNo,
            String signBillId, String userId, String note) {
        checkToken(cardEntityId, token);
        Card card = card(cardNo);
        double points = takeBookings(card.getCode(), signBillId, true);
        card.setDegree(Math.max(0d, round2(value(card.getDegree()) - points)));
        log("cancelRatioDegree " + cardNo + " bill " + signBillId + ": -" + points + " points, now " + card.getDegree());
    }

    @Override
    public synchronized void updateCardPassword(String cardEntityId, String token, String entityId, String cardNo,
            String oldPassword, String newPassword, String userId, String note) {
        checkToken(cardEntityId, token);
        Card card = card(cardNo);
        String stored = card.getPwd();
        boolean noPassword = stored == null || stored.isEmpty();
        if (!(noPassword && (oldPassword == null || oldPassword.isEmpty()))
                && (oldPassword == null || !MD5.encode(oldPassword.toUpperCase()).equals(stored))) {
            throw new IllegalArgumentException("wrong password");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            throw new IllegalArgumentException("new password is empty");
        }
        card.setPwd(MD5.encode(newPassword.toUpperCase()));
        log("password changed for card " + cardNo);
    }

    static void log(String text) {
        System.out.println("[card-standin] " + text);
    }

    public static void main(String[] argv) throws Exception {
        Map<String, String> args = StandIns.args(argv);
        CardServiceStandIn service = new CardServiceStandIn(StandIns.arg(args, "host", "127.0.0.1"),
                StandIns.intArg(args, "port", 9330), new File(StandIns.arg(args, "data", "stubs/data/cards.json")),
                StandIns.arg(args, "key", "SIGNATURE_KEY_PLACEHOLDER"));
        service.start();
        Thread.currentThread().join();
    }
}
