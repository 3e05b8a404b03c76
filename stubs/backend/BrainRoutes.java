// Stands in for the backend's brain-question paths: strength (subject/strength) and question batches (subject/data).
package backend;

import backend.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.R;
import static backend.StandInServer.obj;

final class BrainRoutes {
    static final int BATCH = 5;

    /** Data row: clue, answer, and the option characters (each answer character once). */
    static final class Q {
        String q, a, o;
    }

    static void register(StandInServer s) {
        List<Q> all = StandInServer.list(StandInServer.json("brain.json"), Q.class);
        for (Q q : all) {
            for (char c : q.a.toCharArray()) {
                if (q.o.indexOf(c) < 0 || q.o.indexOf(c) != q.o.lastIndexOf(c)) throw new IllegalStateException("brain.json: " + q.a);
            }
        }
        s.route(R + "/subject/strength", q -> strength(q, "brain"));
        s.route(R + "/subject/data", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i : next(q.account, "brain", all.size(), BATCH)) {
                Q b = all.get(i);
                List<String> options = new ArrayList<>();
                for (char c : b.o.toCharArray()) options.add(String.valueOf(c));
                list.add(obj("subject", b.q, "answer", b.a, "answer_id", i + 1, "options", options));
            }
            return obj("per_question_num", BATCH, "list", list);
        });
    }

    /** is_sub 1 uses one play of strength (never below 0), 0 only reads it. */
    static Object strength(Req q, String area) {
        long now = System.currentTimeMillis();
        Account.Strength st = q.account.strength(area);
        if (q.num("is_sub", 0) == 1) st.consume(now);
        return obj("cur_strength", st.get(now), "countdown", st.countdown(now));
    }

    /** The account's next n question indexes of a game; the list starts over after its end. */
    static List<Integer> next(Account a, String game, int size, int n) {
        int from = a.next.getOrDefault(game, 0);
        List<Integer> out = new ArrayList<>();
        for (int k = 0; k < n; k++) out.add((from + k) % size);
        a.next.put(game, (from + n) % size);
        return out;
    }
}
