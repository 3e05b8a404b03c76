// Stands in for the backend's day-question (choice_question/*) and idiom-challenge (proverb/*) paths; the two games
// share one strength (area "answer"), as the app keeps one.
package backend;

import backend.StandInServer.Fail;
import backend.StandInServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.R;
import static backend.StandInServer.obj;

final class AnswerRoutes {
    static final int BATCH = 5;
    static final int ROUND = 4;
    static final int SCORE = 10;
    static final String LETTERS = "ABCDEF";

    /** Choice question: text, 2 to 6 options, answer letter. */
    static final class Choice {
        String q, a;
        List<String> o;
    }

    /** Idiom pair: horizontal and vertical idiom crossing at keyword k, options o (k among them). */
    static final class Pair {
        String h, v, k;
        List<String> o;
    }

    static void register(StandInServer s) {
        List<Choice> choices = StandInServer.list(StandInServer.json("choice.json"), Choice.class);
        List<Pair> pairs = StandInServer.list(StandInServer.json("idioms.json"), Pair.class);
        for (Pair p : pairs) {
            if (p.h.indexOf(p.k) < 0 || p.v.indexOf(p.k) < 0 || !p.o.contains(p.k)) throw new IllegalStateException("idioms.json: " + p.h);
        }
        s.route(R + "/choice_question/strength", q -> BrainRoutes.strength(q, "answer"));
        s.route(R + "/choice_question/data", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i : BrainRoutes.next(q.account, "answer", choices.size(), BATCH)) {
                Choice c = choices.get(i);
                Map<String, Object> m = obj();
                for (int k = 0; k < LETTERS.length(); k++) {
                    m.put(LETTERS.substring(k, k + 1), k < c.o.size() ? LETTERS.charAt(k) + "." + c.o.get(k) : "");
                }
                m.put("answer", c.a);
                m.put("answer_id", i + 1);
                m.put("subject", c.q);
                list.add(m);
            }
            return obj("per_question_num", BATCH, "list", list);
        });
        s.route(R + "/proverb/physical_strength", q -> {
            long now = System.currentTimeMillis();
            Account.Strength st = q.account.strength("answer");
            return obj("physicalStrength", st.get(now), "physical_time", st.countdown(now));
        });
        s.route(R + "/proverb/data", q -> round(q, pairs));
        s.route(R + "/proverb/answer", q -> answer(q, pairs));
        s.route(R + "/proverb/give_up", q -> {
            q.account.round = null;
            return null;
        });
    }

    /** Starts a round: takes one play of strength and hands out the next ROUND idiom pairs. */
    private static Object round(Req q, List<Pair> pairs) {
        Account a = q.account;
        long now = System.currentTimeMillis();
        Account.Strength st = a.strength("answer");
        if (st.get(now) < Account.Strength.STEP) throw new Fail(1005, "体力不足，请稍后再来");
        st.consume(now);
        a.round = BrainRoutes.next(a, "idiom", pairs.size(), ROUND);
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i : a.round) {
            Pair p = pairs.get(i);
            List<Object> idioms = Arrays.asList(idiom(p.h, p.k, 0, 2 * i + 1), idiom(p.v, p.k, 1, 2 * i + 2));
            data.add(obj("gameInfo", obj("cur_answer_id", i + 1, "keyWord", p.k, "options", p.o, "idioms", idioms)));
        }
        return obj("data", data, "physicalStrength", st.get(now), "physicalStrengthTotal", Account.Strength.MAX,
                "physical_time", st.countdown(now), "roundNum", ROUND, "user_score", a.idiomScore);
    }

    /** One idiom of a pair, its keyword cell left "" for the player to fill. */
    private static Map<String, Object> idiom(String text, String key, int direction, int id) {
        int pos = text.indexOf(key);
        List<String> chars = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) chars.add(i == pos ? "" : text.substring(i, i + 1));
        return obj("direction", direction, "id", id, "position", pos, "proverb", chars);
    }

    /** Scores the submitted answers ([{answer_word, cur_answer_id}] as JSON text) against the round's keywords. */
    private static Object answer(Req q, List<Pair> pairs) {
        Account a = q.account;
        if (a.round == null) throw new Fail(1006, "本轮挑战已结束");
        int right = 0;
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(q.str("answers"));
        } catch (RuntimeException e) {
            throw new Fail(1007, "答案格式错误");
        }
        JsonArray answers = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        List<Integer> open = new ArrayList<>(a.round);
        for (JsonElement e : answers) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("cur_answer_id")) continue;
            int id = e.getAsJsonObject().get("cur_answer_id").getAsInt() - 1;
            JsonElement word = e.getAsJsonObject().get("answer_word");
            if (open.remove((Integer) id) && word != null && pairs.get(id).k.equals(word.getAsString())) right++;
        }
        a.round = null;
        a.idiomScore += right * SCORE;
        return obj("user_score", a.idiomScore, "answer_right_num", right, "answer_right_score", right * SCORE);
    }
}
