// Stands in for the backend's cookbook paths (menus/*, health/*): recipes and health entries from data/cook.json.
package backend;

import backend.StandInServer.Fail;
import backend.StandInServer.Req;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.StandInServer.R;
import static backend.StandInServer.obj;

final class CookRoutes {
    /** Recipe: name, channel, likes, ingredients, steps. */
    static final class Recipe {
        String n, c;
        int l;
        List<String> s, t;
    }

    /** Health entry: channel, name, text. */
    static final class Health {
        String c, n, t;
    }

    private final List<List<String>> menuChannels;
    private final List<Recipe> recipes;
    private final List<List<String>> healthChannels;
    private final List<Health> health;

    private static final Type PAIRS = new TypeToken<List<List<String>>>() {}.getType();

    private CookRoutes() {
        JsonObject d = StandInServer.json("cook.json").getAsJsonObject();
        menuChannels = StandInServer.GSON.fromJson(d.get("menu_channels"), PAIRS);
        recipes = StandInServer.list(d.get("recipes"), Recipe.class);
        healthChannels = StandInServer.GSON.fromJson(d.get("health_channels"), PAIRS);
        health = StandInServer.list(d.get("health"), Health.class);
    }

    static void register(StandInServer s) {
        CookRoutes r = new CookRoutes();
        s.route(R + "/menus/channel_list", q -> obj("list", channels(r.menuChannels, "menu_channel")));
        s.route(R + "/menus/menu_list", r::menuList);
        s.route(R + "/menus/recommend", r::recommend);
        s.route(R + "/health/channel_list", q -> obj("list", channels(r.healthChannels, "health_channel")));
        s.route(R + "/health/data", r::healthData);
    }

    private static List<Object> channels(List<List<String>> from, String key) {
        List<Object> list = new ArrayList<>();
        for (List<String> c : from) list.add(obj(key, c.get(0), key + "_cn", c.get(1)));
        return list;
    }

    private static String name(List<List<String>> channels, String id) {
        for (List<String> c : channels) if (c.get(0).equals(id)) return c.get(1);
        throw new Fail(4002, "没有这个分类");
    }

    private Map<String, Object> recipe(Req q, int i) {
        Recipe r = recipes.get(i);
        StringBuilder stuff = new StringBuilder();
        for (String x : r.s) stuff.append("<p>").append(x).append("</p>");
        StringBuilder steps = new StringBuilder();
        for (int k = 0; k < r.t.size(); k++) steps.append("<p>").append(k + 1).append("、").append(r.t.get(k)).append("</p>");
        return obj("id", i + 1, "menu_channel", r.c, "menu_channel_cn", name(menuChannels, r.c), "menu_name", r.n,
                "menu_cover_url", q.img("r" + (i + 1)), "menu_like_num", r.l, "menu_stuff", stuff.toString(),
                "menu_content", steps.toString());
    }

    private Object menuList(Req q) {
        String ch = q.str("menu_channel");
        name(menuChannels, ch);
        List<Integer> in = new ArrayList<>();
        for (int i = 0; i < recipes.size(); i++) if (recipes.get(i).c.equals(ch)) in.add(i);
        List<Object> list = new ArrayList<>();
        for (int i : StandInServer.page(in, q.num("page", 1), q.num("page_size", 20))) list.add(recipe(q, i));
        return obj("list", list);
    }

    /** Recipes whose ids are not in used_id ("null" or "12,34,"), at most page_size of them. */
    private Object recommend(Req q) {
        Set<String> used = new HashSet<>(List.of(q.str("used_id").split(",")));
        List<Object> list = new ArrayList<>();
        int size = q.num("page_size", 20);
        for (int i = 0; i < recipes.size() && list.size() < size; i++) {
            if (!used.contains(String.valueOf(i + 1))) list.add(recipe(q, i));
        }
        return obj("list", list, "total", recipes.size());
    }

    private Object healthData(Req q) {
        String ch = q.str("health_channel");
        String cn = name(healthChannels, ch);
        List<Integer> in = new ArrayList<>();
        for (int i = 0; i < health.size(); i++) if (health.get(i).c.equals(ch)) in.add(i);
        List<Object> list = new ArrayList<>();
        for (int i : StandInServer.page(in, q.num("page", 1), q.num("page_size", 20))) {
            Health h = health.get(i);
            list.add(obj("health_channel", ch, "health_channel_cn", cn, "health_name", h.n, "health_content", h.t,
                    "health_cover_url", q.img("h" + (i + 1)), "id", i + 1));
        }
        return obj("list", list, "total", in.size());
    }
}
