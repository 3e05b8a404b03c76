// Stands in for the backend's per-user record: coins, binds, daily task use, cash-outs and game strength.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Account {
    final String token;
    final String deviceId;
    long coins;
    boolean newerRed = true;
    boolean wechat;
    boolean alipay;
    String wechatName = "";
    String alipayName = "";
    String avatar = "";
    /** Last auto-task claim (or creation); the header counter refills from then at 1 coin a second. */
    long autoSince = System.currentTimeMillis();
    private LocalDate day = LocalDate.now();
    private final Map<Integer, Integer> used = new HashMap<>();
    final Set<Integer> onceTaken = new HashSet<>();
    /** Cash-out records, newest first. */
    final List<Map<String, Object>> cashouts = new ArrayList<>();
    private final Map<String, Strength> strength = new HashMap<>();
    /** Next question index per game ("brain", "answer", "idiom"). */
    final Map<String, Integer> next = new HashMap<>();
    /** Answer ids of the idiom round in play, or null. */
    List<Integer> round;
    int idiomScore;

    Account(String token, String deviceId) {
        this.token = token;
        this.deviceId = deviceId;
    }

    /** Uses of a task today; the counts start over each day. */
    int used(int taskId) {
        if (!LocalDate.now().equals(day)) {
            day = LocalDate.now();
            used.clear();
        }
        return used.getOrDefault(taskId, 0);
    }

    void use(int taskId) {
        used.put(taskId, used(taskId) + 1);
    }

    Strength strength(String area) {
        return strength.computeIfAbsent(area, k -> new Strength());
    }

    /** Game strength: at most MAX, STEP per play, one point back every RECOVER_MS. */
    static final class Strength {
        static final int MAX = 20;
        static final int STEP = 5;
        static final long RECOVER_MS = 180_000;
        private int value = MAX;
        /** Start of the point now recovering. */
        private long since = System.currentTimeMillis();

        int get(long now) {
            settle(now);
            return value;
        }

        /** Seconds to the next point, 0 when full. */
        int countdown(long now) {
            settle(now);
            return value >= MAX ? 0 : (int) ((RECOVER_MS - (now - since) + 999) / 1000);
        }

        void consume(long now) {
            settle(now);
            value = Math.max(0, value - STEP);
        }

        void set(int v, long now) {
            value = Math.max(0, Math.min(MAX, v));
            since = now;
        }

        private void settle(long now) {
            long points = (now - since) / RECOVER_MS;
            if (value >= MAX || value + points >= MAX) {
                value = MAX;
                since = now;
            } else if (points > 0) {
                value += (int) points;
                since += points * RECOVER_MS;
            }
        }
    }
}
