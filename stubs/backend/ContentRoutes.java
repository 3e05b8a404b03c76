// Stands in for the backend's content paths (news, search, hot words, weather), data from data/news.json, data/weather.json.
/*
 * Paths (POST form or query; the app's package name may follow as a last segment):
 *   /api/v1/content/news      channel_id (1 推荐, 2 健康, 3 生活, 4 财经, as app.core.NewsChannelUtils), page (1-based), page_size (default 10)
 *                             -> {total, page, list:[{id, channel_id, title, source, summary, publish_time, image_url}]}
 *   /api/v1/content/search    words (space-separated terms, all must occur in title or summary), page, page_size
 *                             -> {words, total, page, list:[news item]}; a search equal to a hot word counts one hit for it
 *   /api/v1/content/hot_words -> [{word, rank, hits}], most hits first
 *   /api/v1/content/weather   area_code (e.g. 110000) -> {area_code, address, temperature (float), weather}
 */
package backend;

import backend.StandInServer.Fail;
import backend.StandInServer.Req;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.obj;

final class ContentRoutes {
    static final String C = "/api/v1/content";

    /** News item: channel, title, source, summary, hours since publishing. */
    static final class News {
        int c, h;
        String t, s, m;
    }

    static final class Weather {
        String area_code, address, weather;
        float temperature;
    }

    private final List<News> news;
    private final Map<String, Integer> hot = new LinkedHashMap<>();
    private final List<Weather> weather;

    private ContentRoutes() {
        JsonObject d = StandInServer.json("news.json").getAsJsonObject();
        news = StandInServer.list(d.get("items"), News.class);
        JsonObject h = d.getAsJsonObject("hot_words");
        for (String w : h.keySet()) hot.put(w, h.get(w).getAsInt());
        weather = StandInServer.list(StandInServer.json("weather.json"), Weather.class);
    }

    static void register(StandInServer s) {
        ContentRoutes r = new ContentRoutes();
        s.route(C + "/news", r::news);
        s.route(C + "/search", r::search);
        s.route(C + "/hot_words", q -> r.hotWords());
        s.route(C + "/weather", q -> {
            for (Weather w : r.weather) if (w.area_code.equals(q.str("area_code"))) return w;
            throw new Fail(4005, "暂无该地区天气");
        });
    }

    private Object news(Req q) {
        int ch = q.num("channel_id", 0);
        if (ch < 1 || ch > 4) throw new Fail(4004, "没有这个频道");
        List<Integer> in = new ArrayList<>();
        for (int i = 0; i < news.size(); i++) if (news.get(i).c == ch) in.add(i);
        return result(q, in, obj());
    }

    private Object search(Req q) {
        String words = q.str("words");
        if (words.isEmpty()) throw new Fail(4003, "请输入搜索内容");
        hot.computeIfPresent(words, (w, n) -> n + 1);
        List<Integer> in = new ArrayList<>();
        for (int i = 0; i < news.size(); i++) {
            boolean all = true;
            for (String term : words.split("\\s+")) all &= news.get(i).t.contains(term) || news.get(i).m.contains(term);
            if (all) in.add(i);
        }
        return result(q, in, obj("words", words));
    }

    private Map<String, Object> result(Req q, List<Integer> in, Map<String, Object> out) {
        int page = Math.max(1, q.num("page", 1));
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<Object> list = new ArrayList<>();
        for (int i : StandInServer.page(in, page, q.num("page_size", 10))) {
            News n = news.get(i);
            list.add(obj("id", i + 1, "channel_id", n.c, "title", n.t, "source", n.s, "summary", n.m,
                    "publish_time", fmt.format(new Date(System.currentTimeMillis() - n.h * 3_600_000L)),
                    "image_url", q.img("n" + (i + 1))));
        }
        out.put("total", in.size());
        out.put("page", page);
        out.put("list", list);
        return out;
    }

    private Object hotWords() {
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(hot.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sorted) list.add(obj("word", e.getKey(), "rank", list.size() + 1, "hits", e.getValue()));
        return list;
    }
}
