// Stands in for the backend's learning card path (learning/list), cards per tag from data/learning.json.
package backend;

import backend.StandInServer.Fail;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.R;
import static backend.StandInServer.obj;

final class LearningRoutes {
    static void register(StandInServer s) {
        Map<String, List<List<String>>> tags = StandInServer.data("learning.json",
                new TypeToken<Map<String, List<List<String>>>>() {}.getType());
        // The app keeps one page counter for all tags, so any page is served (below 1 counts as 1): past the last page the cards start over.
        s.route(R + "/learning/list", q -> {
            String tag = q.str("tag");
            List<List<String>> cards = tags.get(tag);
            if (cards == null) throw new Fail(4001, "没有这个分类");
            int size = Math.max(1, q.num("pagesize", 10));
            int pages = (cards.size() + size - 1) / size;
            int from = (Math.max(q.num("page", 1), 1) - 1) % pages * size;
            List<Object> list = new ArrayList<>();
            for (int i = from; i < Math.min(cards.size(), from + size); i++) {
                List<String> c = cards.get(i);
                String url = q.img("l_" + tag + "_" + i);
                list.add(obj("content", c.get(0), "reference", c.size() > 1 ? c.get(1) : null, "tag", tag,
                        "pic_url", url, "thumb_url", url, "ratio", "0.75"));
            }
            return obj("list", list, "total", cards.size());
        });
    }
}
